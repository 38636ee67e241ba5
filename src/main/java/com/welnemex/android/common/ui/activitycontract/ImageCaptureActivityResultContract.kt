/*
 * Wraps the image-capture intent in an ActivityResultContract whose input is the target file and
 * whose output is whether capture succeeded. The launcher consults getSynchronousResult first, so
 * a null file returns false without starting any activity, and createIntent only receives non-null
 * files.
 */
package com.welnemex.android.common.ui.activitycontract

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.welnemex.android.common.ui.getImageCaptureIntent
import java.io.File

/**
 * Same behavior as [getImageCaptureIntent], except wrapped in a AndroidX ActivityResultContract.
 */
class ImageCaptureActivityResultContract : ActivityResultContract<File?, Boolean>() {

    override fun createIntent(context: Context, input: File?): Intent =
        context.getImageCaptureIntent(
            requireNotNull(input) { "Input was null even though synchronous result should imply that it's not null" },
            true
        )

    /**
     * The returned intent is ignored: only RESULT_OK counts, so a cancelled capture gives false.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Boolean =
        resultCode == Activity.RESULT_OK

    // Without a target file the capture fails at once
    override fun getSynchronousResult(context: Context, input: File?): SynchronousResult<Boolean>? =
        if (input != null) null else SynchronousResult(false)

}
