/*
 * Shows a vertical list of five fixed replay speeds and keeps it in step with the playSpeed value
 * held by the activity-scoped ReplayEngineManager. init stores the parent view before building the
 * list, so it must run before anything touches binding. The row that matches the current speed
 * starts selected. Tapping a row writes its speed back and moves the selection to that row.
 */
package com.vallenix.zebra.live.module.replay.speed

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vallenix.zebra.live.common.mvvm.BaseModelView
import com.vallenix.zebra.live.databinding.ConanliveReplaySpeedPopwindowBinding
import com.vallenix.zebra.live.room.ReplayEngineManager
import unnamed.DimenUtils
import unnamed.ItemClickAdapter
import unnamed.MultiTypeRegistry
import unnamed.SpeedConfig
import unnamed.SpeedConfigItemBinder

class ReplaySpeedModelView: BaseModelView() {

    private lateinit var parentView: ViewGroup
    /**
     * Inflated on first access and attached straight into parentView, which is why parentView has
     * to be set first.
     */
    private val binding by lazy {
        ConanliveReplaySpeedPopwindowBinding.inflate(fragmentActivity.layoutInflater, parentView, true)
    }

    /**
     * Row index equals list index, so tapping row 3 picks 1.5f.
     */
    private val speedConfigSets : List<SpeedConfig> = floatArrayOf(0.8f, 1f, 1.25f, 1.5f, 2f).map {
        SpeedConfig(it)
    }

    private val replayEngineManager by lazy {
        ViewModelProvider(fragmentActivity).get(ReplayEngineManager::class.java)
    }

    fun init(parentView: ViewGroup) {
        this.parentView = parentView

        initView()
    }

    fun initView() {
        val adapter = object : ItemClickAdapter(MultiTypeRegistry().register(SpeedConfig::class.java, SpeedConfigItemBinder())) {
            override fun onItemClick(v: View, holder: RecyclerView.ViewHolder, itemIdx: Int) {
                // Writes the speed first, then redraws every row so that only the tapped row shows
                // as selected.
                replayEngineManager.playSpeed.value = speedConfigSets[itemIdx].speed
                clearSelection()
                setItemSelected(itemIdx, true)
                notifyDataSetChanged()
            }
        }
        adapter.setItems(speedConfigSets)

        // Uses an exact float match, and gives -1 when the current speed is none of the five.
        val idx: Int = speedConfigSets.indexOfFirst {
            it.speed == replayEngineManager.playSpeed.value
        }
        adapter.setItemSelected(idx, true)

        binding.liveSpeedsView.apply {
            this.layoutManager = LinearLayoutManager(fragmentActivity)
            this.addItemDecoration(object : RecyclerView.ItemDecoration() {
                private val verticalSpacing = DimenUtils.dp2px(16, fragmentActivity)
                private val sideSpacing = DimenUtils.dp2px(65, fragmentActivity)

                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    // Every row gets 16dp below it, and only the first row also gets 16dp above
                    // it, so rows are 16dp apart rather than 32dp.
                    outRect.top = if (parent.getChildAdapterPosition(view) == 0) verticalSpacing else 0
                    outRect.bottom = verticalSpacing
                    outRect.right = sideSpacing
                    outRect.left = sideSpacing
                }
            })
            this.adapter = adapter
        }
    }
}
