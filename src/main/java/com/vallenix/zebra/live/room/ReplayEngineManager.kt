/*
 * Drives replay playback for a room: it builds a replay controller from the injected room bundle's
 * replay info and exposes play status, position ticks and speed as state flows. inject must come
 * before initEngine, or the roomBundle getter throws. init should also run before initEngine, so
 * that this manager's own callback is in the list copied into the controller. Once media info
 * arrives through that callback, progress and percentage seeks work, and a count timer polls the
 * controller's position while playing. Lifecycle events pause, resume, save progress and release
 * the controller.
 */
package com.vallenix.zebra.live.room

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.vallenix.zebra.live.common.mvvm.BaseViewModel
import com.vallenix.zebra.live.engine.MediaInfo
import com.vallenix.zebra.live.engine.Ticket
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData
import com.vallenix.zebra.live.engine.conan.ActiveStage
import com.vallenix.zebra.live.engine.conan.large.RoomSnapshot
import com.vallenix.zebra.live.engine.conan.large.TeacherInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import unnamed.AppContextProvider
import unnamed.CountTimer
import unnamed.LiveReplayInfo
import unnamed.NetworkUtils
import unnamed.PlayStatus
import unnamed.PlayTick
import unnamed.ReplayConfigFactory
import unnamed.ReplayController
import unnamed.ReplayControllerImpl
import unnamed.ReplayEngineCallback
import unnamed.ReplayEngineCallbackAdapter
import unnamed.ReplayEngineCtrlClaimer
import unnamed.ReplayEngineCtrlClaimerStash
import unnamed.ReplayProgressReporter
import unnamed.RoomBundle
import unnamed.RoomInjectable
import unnamed.RoomInterface
import unnamed.RoomModel
import unnamed.TicketFactory

class ReplayEngineManager : BaseViewModel(), RoomInjectable, DefaultLifecycleObserver {
    private var replayCtrl: ReplayController? = null
    private var mediaInfo: MediaInfo? = null
    private var roomInterface: RoomInterface<*>? = null
    private var episodeId: Int = 0
    private val callbacks: MutableList<ReplayEngineCallback> = ArrayList()
    private val replayEngineCtrlClaimerStash = ReplayEngineCtrlClaimerStash()
    private var liveReplayInfo: LiveReplayInfo? = null
    /**
     * Records in onStop whether playback was already paused, so onStart resumes only playback that
     * onStop itself paused.
     */
    private var pausedBeforeOnStop = false
    /**
     * Exposed read-only; this class writes it by casting back to MutableStateFlow.
     */
    val playStatus: StateFlow<PlayStatus> = MutableStateFlow(PlayStatus.Pause)
    val playTick: StateFlow<PlayTick?> = MutableStateFlow<PlayTick?>(null)
    val playSpeed: MutableStateFlow<Float> = MutableStateFlow(1f)
    private var ticket: Ticket? = null
    var isProgressEnd: Boolean = false
        private set
    /**
     * Forwards media info and sync events from the controller into this manager; init puts it at
     * the front of the callback list.
     */
    val replayEngineCallback: ReplayEngineCallback = object : ReplayEngineCallbackAdapter() {
        override fun onMediaInfo(mediaInfo: MediaInfo?) {
            this@ReplayEngineManager.onMediaInfo(mediaInfo)
        }

        override fun onSyncMedia() {
            this@ReplayEngineManager.onSyncMedia()
        }
    }

    /**
     * Throws a NullPointerException through !! if read before inject.
     */
    private val roomBundle: RoomBundle get() = roomInterface!!.roomBundle

    override fun <T : RoomModel> inject(roomInterface: RoomInterface<T>) {
        this.roomInterface = roomInterface
        this.episodeId = roomInterface.roomBundle.episodeId
    }

    override fun <T : RoomModel> getRoomInterface(): RoomInterface<T> = roomInterface as RoomInterface<T>

    /**
     * Does nothing beyond storing liveReplayInfo when no ticket can be built from the replay info,
     * leaving replayCtrl null so every control method returns false.
     */
    fun initEngine(scope: CoroutineScope, liveReplayInfo: LiveReplayInfo?) {
        this.liveReplayInfo = liveReplayInfo
        val ticket = TicketFactory.create(roomBundle.replayInfo)
        this.ticket = ticket
        if (ticket == null) {
            return
        }
        val replayCtrl = ReplayControllerImpl(roomInterface)
        this.replayCtrl = replayCtrl
        replayCtrl.setConfig(ReplayConfigFactory.create(roomBundle.replayInfo))
        // Only callbacks already in the list at this point are attached to the new controller.
        callbacks.forEach { replayCtrl.addCallback(it) }
        replayCtrl.setTicket(ticket)
        replayEngineCtrlClaimerStash.claim(replayCtrl)
        onEngineReady()

        // Each speed change also rescales the tick interval; at speed 2, for example, 1000 / 2
        // gives ticks every 500 ms.
        playSpeed
            .onEach { speed ->
                val currentCtrl = this@ReplayEngineManager.replayCtrl
                if (currentCtrl != null) {
                    currentCtrl.setPlaySpeed(speed)
                    countTimer.setInterval((1000 / speed).toLong())
                }
            }
            .launchIn(scope)
    }

    fun init() {
        addSelfInFirstPosition()
    }

    /**
     * Succeeds only after both media info and the controller exist, and clears the end flag so a
     * later resume does not seek back to 0.
     */
    fun startOrUpdateProgress(): Boolean {
        if (mediaInfo == null || replayCtrl == null) {
            return false
        }
        isProgressEnd = false
        return true
    }

    val durationInMs: Long
        get() = mediaInfo?.duration ?: 0L

    val playProgressInMs: Long
        get() = replayCtrl?.currentPosition ?: 0L

    /**
     * Stops position ticks while the user drags, so the published tick does not fight the drag;
     * returns false before media info arrives.
     */
    fun onDrag(): Boolean {
        if (replayCtrl == null || mediaInfo == null) {
            return false
        }
        countTimer.stop()
        return true
    }

    /**
     * Maps a fraction of the duration to milliseconds, for example 0.25 of 600000 ms seeks to
     * 150000 ms.
     */
    fun seekTo(percent: Float): Boolean {
        return mediaInfo?.let {
            innerSeekTo((it.duration * percent).toLong())
        } ?: false
    }

    /**
     * Marks the replay as ended, so the next resumePlay restarts from 0.
     */
    fun endProgress(): Boolean {
        replayCtrl?.let { // do not judge mediaInfo here.
            isProgressEnd = true
            pausePlay()
            return true
        }
        return false
    }

    fun seekTo(npt: Long): Boolean {
        return innerSeekTo(npt)
    }

    private fun innerSeekTo(milliSeconds: Long): Boolean {
        replayCtrl?.let {
            it.seekTo(milliSeconds)
            return true
        }
        return false
    }

    /**
     * Stops ticks together with the controller, so no stale Play status is republished by onTick.
     */
    fun pausePlay(): Boolean {
        replayCtrl?.let {
            it.pause()
            countTimer.stop()
            (playStatus as MutableStateFlow<PlayStatus>).value = PlayStatus.Pause
            return true
        }
        return false
    }

    fun resumePlay(): Boolean {
        replayCtrl?.let {
            if (isProgressEnd) {
                innerSeekTo(0)
            }
            it.play()
            countTimer.start()
            (playStatus as MutableStateFlow<PlayStatus>).value = PlayStatus.Play
            return true
        }
        return false
    }

    fun togglePlay() {
        if (playStatus.value == PlayStatus.Pause) {
            // Resumes only once both media info and the controller exist. The end flag is read
            // first, as startOrUpdateProgress clears it, so a replay at its end restarts from 0.
            val atEnd = isProgressEnd
            if (startOrUpdateProgress()) {
                if (atEnd) innerSeekTo(0)
                resumePlay()
            }
        } else {
            pausePlay()
        }
    }

    /**
     * Enables or disables the teacher's audio track by the bundle's teacher id; it is a no-op
     * before the controller exists.
     */
    fun updateReceiveTeacherAudio(receiveTeacherAudio: Boolean) {
        val teacherAudioController = replayCtrl ?: return
        if (receiveTeacherAudio) {
            teacherAudioController.enableTeacherAudio(roomBundle.teacherId)
        } else {
            teacherAudioController.disableTeacherAudio(roomBundle.teacherId)
        }
    }

    /**
     * Ignores duplicates; a callback added after initEngine is kept only in the list and is not
     * attached to the current controller.
     */
    fun addCallback(callback: ReplayEngineCallback) {
        if (callbacks.contains(callback)) {
            return
        }
        callbacks.add(callback)
    }

    /**
     * Detaches the callback from the list and, if present, from the live controller.
     */
    fun removeCallback(callback: ReplayEngineCallback?) {
        callback ?: return
        callbacks.remove(callback)
        val replayCtrl = replayCtrl ?: return
        replayCtrl.removeCallback(callback)
    }

    /**
     * Detaches every listed callback before stopping, then drops the controller so all control
     * methods return false afterwards.
     */
    fun releaseReplayCtrl() {
        val replayCtrl = replayCtrl ?: return
        callbacks.forEach { replayCtrl.removeCallback(it) }
        replayCtrl.stop()
        countTimer.stop()
        this.replayCtrl = null
    }

    override fun onDestroy(owner: LifecycleOwner) {
        releaseReplayCtrl()
    }

    override fun onPause(owner: LifecycleOwner) {
        savePlayProgress()
    }

    override fun onStart(owner: LifecycleOwner) {
        if (!pausedBeforeOnStop) {
            resumePlay()
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        // Pauses only when playing, remembering the state for onStart.
        pausedBeforeOnStop = playStatus.value == PlayStatus.Pause
        if (!pausedBeforeOnStop) {
            pausePlay()
        }
    }


    private fun onEngineReady() {
        updateReceiveTeacherAudio(true)
    }

    /**
     * Snapshot, stage and teacher info messages each re-enable teacher audio; all other user data
     * is ignored.
     */
    override fun onUserData(data: IUserData?) {
        when (data) {
            is ActiveStage, is RoomSnapshot, is TeacherInfo -> {
                updateReceiveTeacherAudio(true)
            }
            else -> {
            }
        }
    }

    /**
     * Each tick republishes Play plus the current position and duration; ticks are skipped until
     * both controller and media info exist.
     */
    private val countTimer: CountTimer = object : CountTimer() {
        override fun onTick() {
            replayCtrl ?: return
            mediaInfo ?: return
            val currentPositionInMs = replayCtrl!!.currentPosition
            val durationInMs: Long = mediaInfo!!.duration
            (playStatus as MutableStateFlow<PlayStatus>).value = PlayStatus.Play
            (playTick as MutableStateFlow<PlayTick?>).value = PlayTick(currentPositionInMs, durationInMs)
        }
    }

    /**
     * Set by reconnect and cleared by the next onSyncMedia, which may resume playback.
     */
    private var isReconnecting: Boolean = false
    fun reconnect() {
        replayCtrl?.let {
            isReconnecting = true
            it.reconnect()
        }
    }

    /**
     * Puts this manager's callback at index 0 so it is the first one added to the controller in
     * initEngine.
     */
    private fun addSelfInFirstPosition() {
        if (callbacks.contains(replayEngineCallback)) {
            return
        }
        callbacks.add(0, replayEngineCallback)
    }

    private fun onMediaInfo(mediaInfo: MediaInfo?) {
        this.mediaInfo = mediaInfo
        restorePlayProgress()
    }

    /**
     * Seeks to the controller's current position when it is past 0, and to 0 otherwise; nothing
     * happens without replay info or a controller.
     */
    private fun restorePlayProgress() {
        roomBundle.replayInfo ?: return
        if (replayCtrl != null) {
            if (replayCtrl!!.currentPosition > 0) {
                innerSeekTo(replayCtrl!!.currentPosition)
            } else {
                innerSeekTo(0)
            }
        }
    }

    fun savePlayProgress() {
        roomBundle.replayInfo ?: return
        // Integer division truncates, so 125900 ms is reported as 125 seconds.
        val durationInSeconds = (this.durationInMs / 1000).toInt()
        val currentPositionInSeconds = (this.playProgressInMs / 1000).toInt()
        ReplayProgressReporter.report(episodeId, currentPositionInSeconds, durationInSeconds)
    }

    fun stopCountTimer() {
        countTimer.stop()
    }

    private fun onSyncMedia() {
        // The pause state is captured before any change, so ticks restart only when playback was
        // running.
        val isPause = playStatus.value == PlayStatus.Pause
        val syncRet: Boolean = startOrUpdateProgress()
        if (syncRet) {
            (playTick as MutableStateFlow<PlayTick?>).value = PlayTick(playProgressInMs, durationInMs)
        }
        if (!isPause) {
            countTimer.start()
        }
        // After a reconnect, playback resumes only if it was playing and the network is reachable;
        // the flag is cleared either way.
        if (isReconnecting) {
            if (!isPause) {
                if (NetworkUtils.isNetworkAvailable(AppContextProvider.get())) {
                    resumePlay()
                }
            }
            isReconnecting = false
        }
    }

    fun addReplayEngineCtrlClaimer(claimer: ReplayEngineCtrlClaimer?) {
        // A null claimer throws a NullPointerException through !!.
        replayEngineCtrlClaimerStash.addClaimer(claimer!!)
    }
}
