package com.welnemex.android.common.ui.view

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.welnemex.android.common.ui.R
import com.welnemex.android.common.ui.databinding.FragmentAddUserProfilePhotoBinding
import com.welnemex.android.common.ui.dialog.BaseDialogFragment
import com.welnemex.android.common.ui.setOnSingleClickListener

/**
 * This dialog fragment allows the user to select from stock options on how to add a User Profile photo to their account.
 * Supports selection from an option to either choose a photo from the photo library, or take a new photo.
 */
class AddPhotoDialogFragment : BaseDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // No frame is drawn around the dialog, so AppTheme_Dialog and the layout alone decide how
        // it looks.
        setStyle(STYLE_NO_FRAME, R.style.AppTheme_Dialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_add_user_profile_photo, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentAddUserProfilePhotoBinding.bind(view).apply {
            photoLibrary.setOnSingleClickListener {
                callbacks.onChoosePhoto()
            }
            takePhoto.setOnSingleClickListener {
                callbacks.onTakePhoto()
            }
        }
    }

    /**
     * Only back presses and outside touches reach here. A dismiss() call, like the one in
     * renderAddPhotoDialogFragment, does not notify the parent.
     */
    override fun onCancel(dialog: DialogInterface) {
        callbacks.onAddUserProfilePhotoDialogDismissed()
    }

    /**
     * Looked up on every use from parentFragment. Showing this dialog other than from a fragment
     * that implements Callbacks makes the cast fail at the first click or cancel.
     */
    private val callbacks get() = (parentFragment as Callbacks)

    interface Callbacks {

        fun onChoosePhoto()

        fun onTakePhoto()

        fun onAddUserProfilePhotoDialogDismissed()
    }
}
