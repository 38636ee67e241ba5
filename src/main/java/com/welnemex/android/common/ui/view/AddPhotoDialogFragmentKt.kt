/*
 * Shows or hides the add-photo dialog as a child fragment, so the host, required to implement
 * Callbacks, is the parent the dialog calls back.
 */
@file:JvmName("AddPhotoDialogFragmentKt")

package com.welnemex.android.common.ui.view

import androidx.fragment.app.Fragment
import com.welnemex.android.common.ui.dialog.BaseDialogFragment

fun <T> T.renderAddPhotoDialogFragment(showDialog: Boolean, tag: String)
    where T : Fragment, T : AddPhotoDialogFragment.Callbacks {
    when (showDialog) {
        // Only shows when the tag is free, so repeated renders never stack dialogs.
        true -> if (childFragmentManager.findFragmentByTag(tag) == null) {
            (childFragmentManager.fragmentFactory.instantiate(requireActivity().classLoader, AddPhotoDialogFragment::class.java.name) as AddPhotoDialogFragment)
                .show(childFragmentManager, tag)
        }
        false -> (childFragmentManager.findFragmentByTag(tag) as? BaseDialogFragment)?.dismiss()
    }
}
