package com.welnemex.android.common.ui.activitycontract

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract
import com.welnemex.android.common.ui.R
import com.welnemex.android.common.ui.getImageChooserIntent

/**
 * Same behavior as [getImageChooserIntent], except wrapped in a AndroidX ActivityResultContract.
 *
 * Returns null if user cancels the operation.
 */
class ChooseFromGalleryActivityResultContract : ActivityResultContract<Unit, Uri?>() {

    override fun createIntent(context: Context, input: Unit): Intent =
        context.getImageChooserIntent(context.getString(R.string.choose_photo))

    /**
     * A cancelled pick, or an OK result with no intent, both yield null; otherwise the chosen
     * image is the intent's data Uri.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Uri? =
        if (resultCode == Activity.RESULT_OK && intent != null) {
            intent.data
        } else {
            null
        }
}
