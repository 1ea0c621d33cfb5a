/*
 * Once the audio controller arrives, samples the lecturer's own mic level every 200 ms on
 * Dispatchers.Default. It buffers 300 samples (one minute), then logs them as per-second averages
 * and empties the buffer. init separately starts two 30-second loops on viewModelScope that log
 * the music stream volume and the network speeds. onCleared flushes whatever partial minute is
 * buffered before the scope is cancelled, which also stops all loops. The buffer is shared between
 * the sampling flow and that final flush.
 */
package com.vallenix.zebra.live.module.large.monitor

import android.content.Context
import android.media.AudioManager
import androidx.lifecycle.viewModelScope
import com.vallenix.zebra.live.common.mvvm.BaseViewModel
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import unnamed.AppContextProvider
import unnamed.JsonUtils
import unnamed.NetworkSpeedMonitor
import unnamed.RoomInjectable
import unnamed.TeacherAudioController
import unnamed.UserDataListener

class RoomMonitorViewModel : BaseViewModel(), RoomInjectable, UserDataListener {

    private var liveEngineCtrl: TeacherAudioController? = null
    private var selfMicLoopJob: Job? = null

    private val lecturerMicLevelListForLog = ArrayList<Int>()
    private val sampleTimeMillis = 200L

    // Averages the samples of each second and logs them as one JSON field
    private fun doLogSelfMicLevel() {
        // Five samples go in each chunk, so 300 samples give 60 averages; for example, [3,4,4,5,5]
        // averages 4.2 and rounds up to 5. A flush from onCleared may end in a shorter chunk.
        val averagedList = lecturerMicLevelListForLog
                .chunked((1000L / sampleTimeMillis).toInt(), AverageLevelMapper)
        logger.put("micLevels", JsonUtils.toJson(averagedList, Int::class.java))
                .log("本人最近1分钟输入音量")
        lecturerMicLevelListForLog.clear()
    }

    private fun logSelfMicLevel(micLevel: Int?) {
        // A missing controller records -1, so the slot still counts toward the 300.
        val level = micLevel ?: -1
        lecturerMicLevelListForLog.add(level)
        if (lecturerMicLevelListForLog.size == (60000 / sampleTimeMillis).toInt()) {
            doLogSelfMicLevel()
        }
    }


    private fun loopSelfMicLevel() {
        // Cancelling first keeps a repeated controller callback from running two loops at double
        // the rate.
        selfMicLoopJob?.cancel()
        // The empty catch ends sampling quietly on any exception, and sampling isn't restarted
        // until the controller is delivered again.
        selfMicLoopJob = flow<Unit> {
            delay(sampleTimeMillis)
            while (true) {
                val micLevel = liveEngineCtrl?.getMicLevel()
                logSelfMicLevel(micLevel)
                delay(sampleTimeMillis)
            }
        }.catch { }
                .flowOn(Dispatchers.Default)
                .launchIn(viewModelScope)
    }

    fun init() {
        monitorAudio()
        monitorNetSpeed()
    }

    override fun onCleared() {
        doLogSelfMicLevel()
        super.onCleared()
    }

    override fun onLiveEngineCtrlReady(liveEngineCtrl: TeacherAudioController) {
        this.liveEngineCtrl = liveEngineCtrl
        loopSelfMicLevel()
    }

    //每隔 30s 打印一次音频输出音量，最大值，最小值
    private fun monitorAudio() {
        viewModelScope.launch {
            val application = AppContextProvider.getApplication()
            val audioManager = application.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
                ?: return@launch
            val streamType = AudioManager.STREAM_MUSIC
            val maxLevel = audioManager.getStreamMaxVolume(streamType)
            val minLevel = audioManager.getStreamMinVolume(streamType)
            val curLevel = audioManager.getStreamVolume(streamType)
            logger.log("当前音频输出音量${curLevel}，最大输出音量${maxLevel}，最小输出音量${minLevel}")
            delay(30000)
            // Each pass launches a fresh coroutine after the delay, and cancelling viewModelScope
            // ends the chain.
            monitorAudio()
        }
    }

    //每隔 30s 打印一次网络上下行速度
    private fun monitorNetSpeed() {
        viewModelScope.launch {
            val application = AppContextProvider.getApplication()
            val downLoadSpeed = NetworkSpeedMonitor.downloadSpeed(application)
            val upLoadSpeed = NetworkSpeedMonitor.uploadSpeed(application)
            logger.log("网络上下行速度", "上行速度${upLoadSpeed}Kbps，下行速度${downLoadSpeed}Kbps")
            delay(30000)
            monitorNetSpeed()
        }
    }

    override fun onUserData(userData: IUserData?) {
        
    }
}
