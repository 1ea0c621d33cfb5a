// Stand-in for the live engine's class-room messages (com.vallenix.zebra.live.engine.conan), each a
// user-data message with its type code.
package com.vallenix.zebra.live.engine.conan

import com.vallenix.zebra.live.engine.common.userdata.base.IUserData
import unnamed.PageType
import unnamed.StrokeItem

/** The room's whole page state: the page shown and the strokes on it. */
class PageState(val pageId: Int, val pageType: PageType?, val strokeInfo: StrokeInfo?) : IUserData {
    override val type: Int get() = 130001
}

/** All strokes of one page. */
class StrokeInfo(val pageId: Int, val strokes: MutableList<Stroke>) : IUserData {
    override val type: Int get() = 130400
}

/** One new stroke on a page: a line through its points (x, y, x, y, ...). */
class Stroke(val currentPageId: Int, override val strokeType: Int, override val points: List<Float>) :
    IUserData, StrokeItem {
    override val type: Int get() = 130401
}

/** The stage of the class changed. */
class ActiveStage(val stageId: Int) : IUserData {
    override val type: Int get() = 130100
}
