/*
 * Turns a ChooseFileRequest into a Matisse picker launch and reads the picked files back.
 * createIntent configures Matisse's selection spec from the request, then returns an Intent for
 * MatisseActivity. parseResult returns the chosen paths with their Uris.
 */
package com.bramenia.android.metislive.pickmedia.pick.custom.matisse

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

import com.bramenia.android.metislive.pickmedia.starter.AbstractStartResultContract
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.SelectionCreator
import com.zhihu.matisse.ui.MatisseActivity

import kotlinx.android.parcel.Parcelize

import unnamed.ChooseFileRequest
import unnamed.ChooseFileType

/**
 * 通过 Matisse 选择图片/视频
 */
@Parcelize
class MatisseChooseFileResultContract :
    AbstractStartResultContract<ChooseFileRequest, Pair<List<String>, List<Uri>>>() {


    /**
     * The context must be an Activity because it is cast to one for Matisse.from; any other
     * Context throws ClassCastException.
     */
    override fun createIntent(context: Context, activityInput: ChooseFileRequest): Intent {
        val types = when (activityInput.mediaType) {
            ChooseFileType.IMAGE -> MimeType.ofImage()
            ChooseFileType.VIDEO -> MimeType.ofVideo()
            // The two sets are merged, so the picker offers every image and video MIME type.
            ChooseFileType.IMAGE_OR_VIDEO -> MimeType.ofImage() + MimeType.ofVideo()
        }
        // Matisse keeps the selection spec globally; the activity reads it on start
        val specBuilder: SelectionCreator = Matisse.from(context as Activity)
            .choose(types)
            .showSingleMediaType(activityInput.showSingleMediaType)
            .g(1)
            .theme(activityInput.theme)
            .h(true)
            .originalEnable(activityInput.originalEnabled)
            .imageEngine(activityInput.imageEngine)
        // A value of zero or less leaves Matisse's own limit in place.
        if (activityInput.maxSelectable > 0) {
            specBuilder.maxSelectable(activityInput.maxSelectable)
        }
        // Per-type limits apply only when both are positive; for example, 9 images with 0 videos
        // skips this call.
        if (activityInput.maxImageSelectable > 0 && activityInput.maxVideoSelectable > 0) {
            specBuilder.maxSelectablePerMediaType(activityInput.maxImageSelectable, activityInput.maxVideoSelectable)
        }
        for (filter in activityInput.filters) {
            specBuilder.addFilter(filter)
        }
        if (activityInput.gridExpectedSize > 0) {
            specBuilder.gridExpectedSize(activityInput.gridExpectedSize)
        }
        // The Intent carries no extras; the options reach the activity only through the spec
        // configured above.
        return Intent(context, MatisseActivity::class.java)
    }

    /**
     * The pair holds the file paths first and the Uris second, both read from the same result
     * Intent.
     */
    override fun parseResult(intent: Intent?): Pair<List<String>, List<Uri>> {
        return Pair(Matisse.obtainPathResult(intent), Matisse.obtainResult(intent))
    }
}
