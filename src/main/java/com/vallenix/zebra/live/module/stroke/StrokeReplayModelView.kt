/*
 * Stroke view bound to the activity-scoped StrokeReplayViewModel, with all drawing inherited from
 * StrokeModelView.
 */
package com.vallenix.zebra.live.module.stroke

import androidx.lifecycle.ViewModelProvider

class StrokeReplayModelView: StrokeModelView() {

    override val viewModel: StrokeViewModel by lazy {
        ViewModelProvider(fragmentActivity).get(StrokeReplayViewModel::class.java)
    }
}
