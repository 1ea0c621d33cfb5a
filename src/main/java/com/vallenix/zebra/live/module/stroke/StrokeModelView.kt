/*
 * Turns the view model's stroke actions into drawing on a StrokePad that wraps the handwriting,
 * shape and textbox layers. init builds the pad, keeps the listener and starts collecting
 * strokeActionFlow in lifecycleScope. Each (type, payload) pair goes to the matching pad call only
 * when the payload has the expected class; otherwise it is dropped. Subclasses choose which
 * activity-scoped view model feeds the flow. init must run before any action arrives, because
 * strokePad and onStrokeListener are lateinit.
 */
package com.vallenix.zebra.live.module.stroke

import android.view.View
import com.vallenix.tutor.live.module.stroke.widget.strokepad.ShapeStrokePadView
import com.vallenix.zebra.live.common.mvvm.BaseModelView
import com.vallenix.zebra.live.module.stroke.widget.strokepad.TextboxStrokePadView
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import unnamed.HandwritingStrokePadView
import unnamed.OnStrokeListener
import unnamed.RealTimeStroke
import unnamed.RealTimeStrokeHeader
import unnamed.RealTimeStrokeListener
import unnamed.StrokeItem
import unnamed.StrokePad

abstract class StrokeModelView : BaseModelView(), RealTimeStrokeListener {

    abstract val viewModel: StrokeViewModel

    lateinit var strokePad: StrokePad

    private lateinit var onStrokeListener: OnStrokeListener

    /**
     * 设置笔触层 ShapeStrokePadView 和 HandwritingStrokePadView 的view
     * */
    fun init(
        strokePadViewContainer: View,
        handwritingStrokePadView: HandwritingStrokePadView,
        shapeStrokePadView: ShapeStrokePadView,
        textBoxStrokePadView: TextboxStrokePadView,
        onStrokeListener: OnStrokeListener
    ) {
        strokePad = StrokePad(
            strokePadViewContainer,
            handwritingStrokePadView,
            shapeStrokePadView,
            textBoxStrokePadView
        )
        this.onStrokeListener = onStrokeListener

        // Collection ends with lifecycleScope, and the flow does not replay actions that were
        // emitted while nobody was collecting.
        viewModel.strokeActionFlow
            .onEach { (type, action) ->
                when (type) {
                    StrokeViewModel.StrokeAction.ApplyStroke -> {
                        if (action is StrokeItem) {
                            applyStroke(action)
                        }
                    }
                    StrokeViewModel.StrokeAction.StrokeBegin -> {
                        if (action is RealTimeStrokeHeader) {
                            onRealTimeStrokeBegin(action)
                        }
                    }
                    StrokeViewModel.StrokeAction.StrokeProgress -> {
                        if (action is RealTimeStroke) {
                            onRealTimeStrokeProgress(action)
                        }
                    }
                    StrokeViewModel.StrokeAction.ClearStroke -> {
                        clearStrokes()
                    }
                    StrokeViewModel.StrokeAction.SetComposerSize -> {
                        if (action is Pair<*, *>) {
                            val (width, height) = action
                            // The payload is the Pair built by StrokeViewModel.setComposerSize, so
                            // both parts are Ints.
                            setComposerSize(width as Int, height as Int)
                        }
                    }
                }
            }
            .launchIn(lifecycleScope)
    }

    /**
     * The listener hears about the stroke before the pad draws it.
     */
    private fun applyStroke(stroke: StrokeItem) {
        onStrokeListener.onStrokeStart()
        strokePad.applyStroke(stroke)
    }

    // 实时笔走初始化
    override fun onRealTimeStrokeBegin(header: RealTimeStrokeHeader) {
        // Sends the same start notification as a whole stroke does, before the pad begins the live
        // stroke.
        onStrokeListener.onStrokeStart()
        strokePad.onRealTimeStrokeBegin(header)
    }

    /**
     * Progress does not notify the listener; only the pad is updated.
     */
    override fun onRealTimeStrokeProgress(rtStroke: RealTimeStroke) {
        strokePad.onRealTimeStrokeProgress(rtStroke)
    }

    override fun onRealTimeStrokeEnd() {

    }

    // 清屏
    private fun clearStrokes() {
        strokePad.clear()
    }

    private fun setComposerSize(width: Int, height: Int) {
        strokePad.setComposerSize(width, height)
    }
}
