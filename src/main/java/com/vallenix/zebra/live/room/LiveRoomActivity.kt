/*
 * Builds a class room from the intent's JSON and runs it either as a replay or as a live class.
 * onCreate parses the input into a RoomBundle, gets the view models from a ViewModelProvider,
 * injects them all with one RoomInterface, attaches and initialises the model views, then starts
 * either the replay engine manager or a LiveControllerImpl fed the decoded messages. Engine
 * messages reach onUserData through the room's listener. It forwards each one to the
 * RoomInjectable view models and, when a page state names a new page, updates the room's current
 * page and asks each stroke view model for that page's strokes.
 */
package com.vallenix.zebra.live.room

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.vallenix.zebra.live.R
import com.vallenix.zebra.live.common.base.BaseActivity
import com.vallenix.zebra.live.common.mvvm.BaseModelView
import com.vallenix.zebra.live.common.mvvm.BaseViewModel
import com.vallenix.zebra.live.conan.BaseRoom
import com.vallenix.zebra.live.engine.LiveControllerImpl
import com.vallenix.zebra.live.engine.UserDataCodec
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData
import com.vallenix.zebra.live.engine.conan.PageState
import com.vallenix.zebra.live.engine.conan.large.RoomInfo
import com.vallenix.zebra.live.module.large.monitor.RoomMonitorViewModel
import com.vallenix.zebra.live.module.large.network.NetworkChangeNotifyModelView
import com.vallenix.zebra.live.module.large.report.LiveReportViewModel
import com.vallenix.zebra.live.module.large.resource.LiveResourceInfoModelView
import com.vallenix.zebra.live.module.large.resource.LiveResourceInfoViewModel
import com.vallenix.zebra.live.module.replay.speed.ReplaySpeedModelView
import com.vallenix.zebra.live.module.stroke.StrokeLiveModelView
import com.vallenix.zebra.live.module.stroke.StrokeLiveViewModel
import com.vallenix.zebra.live.module.stroke.StrokeModelView
import com.vallenix.zebra.live.module.stroke.StrokeReplayModelView
import com.vallenix.zebra.live.module.stroke.StrokeReplayViewModel
import com.vallenix.zebra.live.module.stroke.StrokeViewModel
import unnamed.LiveReplayInfo
import unnamed.OnStrokeListener
import unnamed.PageType
import unnamed.ReplayEngineCallbackAdapter
import unnamed.ReplayEngineCallbackProvider
import unnamed.RoomBundle
import unnamed.RoomInjectable
import unnamed.RoomInterface
import unnamed.TeacherAudioController

/**
 * The class room. Its intent's "input" extra is the room, a JSON object: episodeId, teacherId, and
 * for a replay `replay: {duration, messages: [{timeMs, type, ...}]}`, for a live class
 * `messages: [{type, ...}]` (the engine's messages, which the live engine pushes in order).
 */
class LiveRoomActivity : BaseActivity() {
    companion object {
        const val EXTRA_INPUT = "input"
    }

    /**
     * Set in onCreate before any engine starts; read by the room interface and by onUserData.
     */
    private lateinit var room: BaseRoom

    /** The room's view models, each injected with the room; the RoomInjectable ones hear the engine. */
    val viewModels: MutableList<BaseViewModel> = ArrayList()

    /**
     * Only the live path sets this; in a replay it stays null.
     */
    private var liveCtrl: LiveControllerImpl? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.conanlive_activity_live_room)
        // A missing extra parses as an empty object, which gives episode and teacher 0 and the
        // live path with no messages.
        val input = JsonParser.parseString(intent.getStringExtra(EXTRA_INPUT) ?: "{}").asJsonObject
        // A replay object needs duration and messages, and each message needs timeMs, or this
        // throws; each message keeps its whole JSON object.
        val replayInfo = input.getAsJsonObject("replay")?.let { replay ->
            LiveReplayInfo(replay.get("duration").asLong, replay.getAsJsonArray("messages").map {
                LiveReplayInfo.TimedUserData(it.asJsonObject.get("timeMs").asLong, it.asJsonObject)
            })
        }
        // A missing ID becomes 0, e.g. {"episodeId": 12} gives RoomBundle(12, 0, null).
        val bundle = RoomBundle(input.get("episodeId")?.asInt ?: 0, input.get("teacherId")?.asInt ?: 0, replayInfo)
        room = BaseRoom()
        // getRoomInfo and getRoomBundle return the same bundle; getRoom reads the room field at
        // call time.
        val roomInterface = object : RoomInterface<RoomBundle> {
            override fun getRoom(): Any = this@LiveRoomActivity.room
            override fun getRoomInfo(): RoomBundle = bundle
            override fun getRoomBundle(): RoomBundle = bundle
        }
        val isReplay = replayInfo != null

        // A replay adds ReplayEngineManager and the replay stroke view model, a live class only
        // the live stroke view model; both then get the three shared view models.
        val viewModelClasses = if (isReplay) {
            listOf(ReplayEngineManager::class.java, StrokeReplayViewModel::class.java)
        } else {
            listOf(StrokeLiveViewModel::class.java)
        }
        val provider = ViewModelProvider(this)
        // A ViewModelProvider tied to this activity returns the stored instances after a
        // recreation, so their state survives while this list is rebuilt.
        viewModelClasses.mapTo(viewModels) { provider.get(it) }
        listOf(LiveResourceInfoViewModel::class.java, RoomMonitorViewModel::class.java, LiveReportViewModel::class.java).mapTo(viewModels) { provider.get(it) }
        // Injection runs before any init below, so each view model has the room when it starts.
        viewModels.forEach { it.inject(roomInterface) }
        // Set before either engine is started below.
        room.userDataListener = ::onUserData

        val strokeModelView: StrokeModelView = if (isReplay) StrokeReplayModelView() else StrokeLiveModelView()
        val replaySpeedModelView = ReplaySpeedModelView()
        val modelViews = mutableListOf<BaseModelView>(strokeModelView)
        // Only a replay attaches the speed model view.
        if (isReplay) modelViews.add(replaySpeedModelView)
        val resourceModelView = LiveResourceInfoModelView()
        val networkModelView = NetworkChangeNotifyModelView()
        modelViews.addAll(listOf(resourceModelView, networkModelView))
        // Attaching comes before every init, so each model view has the activity, and any
        // lifecycle observer is registered first.
        modelViews.forEach { it.attach(this) }
        resourceModelView.init()
        networkModelView.init()
        // provider.get returns the instances already injected above.
        provider.get(LiveResourceInfoViewModel::class.java).init()
        provider.get(RoomMonitorViewModel::class.java).init()
        // Nothing else on the screen waits for a stroke to start.
        strokeModelView.init(
            findViewById(R.id.strokePadContainer),
            findViewById(R.id.handwritingStrokePadView),
            findViewById(R.id.shapeStrokePadView),
            findViewById(R.id.textboxStrokePadView),
            OnStrokeListener { }
        )
        if (isReplay) {
            replaySpeedModelView.init(findViewById(R.id.replaySpeedContainer))
            // replayInfo is non-null here, since isReplay came from it.
            startReplay(replayInfo)
        } else {
            val ctrl = LiveControllerImpl(roomInterface)
            liveCtrl = ctrl
            // The view models get the controller before connect feeds it the messages.
            onLiveEngineCtrlReady(ctrl)
            // Messages that UserDataCodec.decode returns null for are dropped by mapNotNull; a
            // missing messages array connects with none.
            ctrl.connect((input.getAsJsonArray("messages") ?: JsonArray()).mapNotNull { UserDataCodec.decode(it.asJsonObject) })
        }
    }

    private fun startReplay(replayInfo: LiveReplayInfo?) {
        // first() throws when no ReplayEngineManager is listed; the replay path always adds one.
        val replayEngineManager = viewModels.filterIsInstance<ReplayEngineManager>().first()
        replayEngineManager.init()
        // Callbacks from view models that provide one are added before the room-reset callback and
        // before the engine starts.
        viewModels.filterIsInstance<ReplayEngineCallbackProvider>().forEach { provider ->
            provider.replayEngineCallback?.let { replayEngineManager.addCallback(it) }
        }
        // The simulated room starts over with no page, so its first page state draws that page again.
        replayEngineManager.addCallback(object : ReplayEngineCallbackAdapter() {
            override fun onSimulatedRoomStart() {
                room.currentPage = null
            }
        })
        // Each controller the replay engine hands out goes to the RoomInjectable view models, as
        // the live path does directly.
        replayEngineManager.addReplayEngineCtrlClaimer { onLiveEngineCtrlReady(it) }
        replayEngineManager.initEngine(lifecycleScope, replayInfo)
        // Added after initEngine, so the manager then follows the activity's lifecycle.
        lifecycle.addObserver(replayEngineManager)
    }


    private fun onLiveEngineCtrlReady(ctrl: TeacherAudioController) {
        // Every view model implementing RoomInjectable gets the controller, in list order.
        viewModels.filterIsInstance<RoomInjectable>().forEach { it.onLiveEngineCtrlReady(ctrl) }
    }

    private fun onUserData(data: IUserData) {
        viewModels.filterIsInstance<RoomInjectable>().forEach { it.onUserData(data) }
        // Only a PageState or a RoomInfo's page state can change the page; other messages, or a
        // RoomInfo without one, stop here.
        val pageState = when (data) {
            is PageState -> data
            is RoomInfo -> data.pageState
            else -> null
        } ?: return
        // Pages are compared by ID only; a repeated state for the same page changes nothing, and a
        // null current page always counts as different, e.g. after a simulated room start.
        if (room.currentPage?.page?.id != pageState.pageId) {
            // A missing page type defaults to NORMAL.
            room.currentPage = BaseRoom.CurrentPage(BaseRoom.Page(pageState.pageId, pageState.pageType ?: PageType.NORMAL))
            viewModels.filterIsInstance<StrokeViewModel>().forEach { it.applyPageStrokes(pageState.pageId) }
        }
    }

    override fun onDestroy() {
        // Disconnects the live engine as the activity goes; a replay has no controller here.
        liveCtrl?.disconnect()
        super.onDestroy()
    }
}
