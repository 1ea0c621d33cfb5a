// Stand-in for the live engine's replay media types (com.vallenix.zebra.live.engine): what the
// replay controller is opened with and what it tells of the media.
package com.vallenix.zebra.live.engine

import unnamed.LiveReplayInfo

/** The media of a replay. */
class MediaInfo(val duration: Long)

/** Opens a replay's recording: the room's messages at their times. */
class Ticket(val messages: List<LiveReplayInfo.TimedUserData>)

/** The replay's media settings: its length. */
class ReplayConfig(val duration: Long)
