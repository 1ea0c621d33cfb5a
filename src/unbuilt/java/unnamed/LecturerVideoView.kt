/*
 * Wraps a LiveVideoView for the lecturer and forwards every member to the wrapped view except
 * three setters. The mic-info, username and volume setters go to an overlay inflated into the
 * wrapped view's layer container. A camera-flip icon shows only while the local cameraOpenedState
 * flag is true and the delegate's cameraState is Opened. A coroutine in the context's lifecycle
 * scope checks this again whenever either flow emits. Callers change the flag with setCameraOpened
 * and can position the icon, set its click handler and add an optional action button.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.vallenix.zebra.live.databinding.ConanliveLayoutLecturerVideoViewBinding
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class LecturerVideoView(
    videoView: LiveVideoView
) : LiveVideoView by videoView {

    private val binding = ConanliveLayoutLecturerVideoViewBinding.inflate(
        LayoutInflater.from(videoView.getView().context), videoView.layerContainer()
    )

    val delegate: LiveVideoView = videoView

    private val cameraOpenedState = MutableStateFlow<Boolean>(true)

    fun setCameraOpened(opened: Boolean) {
        cameraOpenedState.value = opened
    }

    // 设置摄像头翻转图标上下位置调整
    fun setCameraOrientationYOffset(offset: Int) {
        binding.ivCameraOrientation.apply {
            // Assigning layoutParams back makes the view lay itself out again with the new offset.
            layoutParams = layoutParams.also { setYOffset(offset) }
        }
    }

    // 设置翻转摄像头的点击回调
    fun setCameraOrientationClickListener(onClickListener: View.OnClickListener) {
        binding.ivCameraOrientation.setThrottledClickListener(onClickListener)
    }

    fun setUserActionButton(text: String?, listener: View.OnClickListener?) {
        binding.btnUserAction.text = text
        // Null or blank text, such as "  ", hides the button.
        binding.btnUserAction.isVisible = !text.isNullOrBlank()
        binding.btnUserAction.setThrottledClickListener(listener)
    }

    init {
        binding.voiceView.reset()
        // Hides the wrapped view's own mic info, because the override below now drives the
        // overlay's mic info.
        videoView.setMicInfoVisible(false)
        videoView.getView().context.toLifecycleOwner().lifecycleScope.launch {
            // 摄像头开关或摄像头状态变化时, 刷新翻转图标的显示
            listOf(cameraOpenedState, delegate.cameraState()).merge().onEach {
                // With the flag true, any camera state other than Opened hides the icon. With the
                // flag false, the icon is hidden whatever the camera state.
                if (cameraOpenedState.value) {
                    binding.ivCameraOrientation.isGone =
                        delegate.cameraState().value != CameraState.Opened
                } else {
                    binding.ivCameraOrientation.isGone = true
                }
            }.collect()
        }
    }

    override fun setMicInfoVisible(visible: Boolean) {
        binding.micInfoContainer.isVisible = visible
    }

    override fun setUserName(name: String?) {
        binding.tvUsername.text = name ?: ""
    }

    override fun setUserVolumeInTen(volume: Int?) {
        binding.voiceView.setVolume(volume)
    }
}
