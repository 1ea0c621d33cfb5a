/*
 * Stroke view bound to the activity-scoped StrokeLiveViewModel, leaving all stroke handling to
 * StrokeModelView.
 */
package com.vallenix.zebra.live.module.stroke

import androidx.lifecycle.ViewModelProvider

class StrokeLiveModelView : StrokeModelView() {

    override val viewModel: StrokeViewModel by lazy {
        ViewModelProvider(fragmentActivity).get(StrokeLiveViewModel::class.java)
    }
}
