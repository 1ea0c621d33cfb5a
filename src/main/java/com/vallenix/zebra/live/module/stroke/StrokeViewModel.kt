/*
 * Keeps a per-page cache of strokes taken from room user data and turns it into StrokeAction
 * events on strokeActionFlow for a StrokeModelView to draw. Incoming messages update the cache,
 * but they are passed on for drawing only while shouldShowCurrentStroke is true. applyPageStrokes
 * resets that flag, clears the pad, sets the composer size from the page type and replays the
 * page's cached strokes. The flow has no replay, so actions emitted before a collector subscribes
 * are lost.
 */
package com.vallenix.zebra.live.module.stroke

import android.util.SparseArray
import androidx.lifecycle.viewModelScope
import com.vallenix.zebra.live.common.mvvm.BaseViewModel
import com.vallenix.zebra.live.conan.BaseRoom
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData
import com.vallenix.zebra.live.engine.conan.PageState
import com.vallenix.zebra.live.engine.conan.Stroke
import com.vallenix.zebra.live.engine.conan.StrokeInfo
import com.vallenix.zebra.live.engine.conan.large.RoomInfo
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import unnamed.PageType
import unnamed.RoomInjectable
import unnamed.StrokeResourceManager

abstract class StrokeViewModel : BaseViewModel(), RoomInjectable {

    companion object {
        /**
         * Composer size for ordinary pages; pronunciation pages use the PRONUNCIATION pair below
         * instead.
         */
        protected const val SCALE_WIDTH = 1052

        protected const val SCALE_HEIGHT = 789

        protected const val SCALE_WIDTH_PRONUNCIATION = 1661

        protected const val SCALE_HEIGHT_PRONUNCIATION = 789
    }

    enum class StrokeAction {
        ApplyStroke,
        StrokeBegin,
        StrokeProgress,
        ClearStroke,
        SetComposerSize,
    }

    val strokeActionFlow = MutableSharedFlow<Pair<StrokeAction, Any?>>()

    /**
     * Maps page id to that page's strokes in arrival order; a page with no entry has never
     * received strokes.
     */
    private val pageStrokeInfoCache: SparseArray<MutableList<Stroke>> = SparseArray()

    // 当前页的笔触，就应该在同步的时候判断
    private var shouldShowCurrentStroke: Boolean = true

    fun setShouldShowCurrentStroke(shouldShowCurrentStroke: Boolean) {
        this.shouldShowCurrentStroke = shouldShowCurrentStroke
    }

    fun appendStrokeToCache(stroke: Stroke) {
        val pageId: Int = stroke.currentPageId
        // Creates the page's list on its first stroke, so later strokes append to the same list.
        var strokeInfo = pageStrokeInfoCache.get(pageId)
        if (strokeInfo == null) {
            strokeInfo = mutableListOf()
            pageStrokeInfoCache.put(pageId, strokeInfo)
        }
        strokeInfo.add(stroke)
    }

    /**
     * 设置当前页笔触
     * */
    fun applyPageStrokes(pageId: Int) {
        // 新的一页，初始化为true，表示为当前页
        shouldShowCurrentStroke = true

        clearStrokes()
        // 设置当前的stroke画笔的大小
        val currentPage = (roomInterface.room as BaseRoom).currentPage!!
        if (currentPage.page.pageType == PageType.PRONUNCIATION) {
            setComposerSize(SCALE_WIDTH_PRONUNCIATION, SCALE_HEIGHT_PRONUNCIATION)
        } else {
            setComposerSize(SCALE_WIDTH, SCALE_HEIGHT)
        }
        // Replays the strokes in cache order, after the clear and size actions above have been
        // launched.
        getStrokeInfoFromCache(pageId)?.forEach {
            onStrokeAction(StrokeAction.ApplyStroke, it)
        }
    }

    /*
    * 这页是否有笔触
    * */
    fun hasStrokes(pageId: Int): Boolean = getStrokeInfoFromCache(pageId)?.isNotEmpty() ?: false

    override fun onCleared() {
        super.onCleared()
        // Releases StrokeResourceManager's resources once this view model is cleared.
        StrokeResourceManager.release()
    }

    override fun onUserData(data: IUserData?) {
        if (data == null) return
        when (data.type) {
            // 全量消息
            130001 -> {
                // Only the nested strokeInfo is used. It is fed back through onUserData, so it
                // reaches the 130400 branch when its type matches.
                data as PageState
                // 若strokeInfo为空则忽略
                data.strokeInfo?.let { onUserData(it) }
            }
            130400 -> {
                data as StrokeInfo
                // Replaces the whole cached list for that page rather than merging into it.
                setStrokeInfoToCache(data)
            }
            // 新笔画
            130401 -> {
                data as Stroke
                // Cached whatever the flag says, so applyPageStrokes can redraw the page later.
                appendStrokeToCache(data)
                // 如果是当前页的
                if (shouldShowCurrentStroke) {
                    onStrokeAction(StrokeAction.ApplyStroke, data)
                    logger
                        .put("strokeType", data.strokeType)
                        .put("pageId", data.currentPageId)
                        .log("新stroke事件")
                }
            }
            // 实时笔画初始化
            130403 -> if (shouldShowCurrentStroke) {
                // Live stroke messages are never cached, so applyPageStrokes does not replay them.
                onStrokeAction(StrokeAction.StrokeBegin, data)
            }
            // 实时笔画
            130404 -> if (shouldShowCurrentStroke) {
                onStrokeAction(StrokeAction.StrokeProgress, data)
            }
            // room info
            130600 -> {
                data as RoomInfo
                // Unwraps the page state and handles it as a message of its own.
                onUserData(data.pageState)
            }
        }
    }

    fun setStrokeInfoToCache(strokeInfo: StrokeInfo) {
        pageStrokeInfoCache.put(strokeInfo.pageId, strokeInfo.strokes)
    }

    private fun getStrokeInfoFromCache(pageId: Int) : MutableList<Stroke>? {
        return pageStrokeInfoCache.get(pageId)
    }

    private fun onStrokeAction(type: StrokeAction, action: Any?) {
        // Each action is emitted from its own coroutine, so callers never suspend while waiting
        // for collectors.
        viewModelScope.launch {
            strokeActionFlow.emit(Pair(type, action))
        }
    }

    fun clearCurrentStrokes() {
        clearStrokes()
    }

    fun clearStrokeInfoCache() {
        pageStrokeInfoCache.clear()
    }

    fun clearStrokes() {
        onStrokeAction(StrokeAction.ClearStroke, null)
    }

    fun setComposerSize(width: Int, height: Int) {
        onStrokeAction(StrokeAction.SetComposerSize, Pair(width, height))
    }
}
