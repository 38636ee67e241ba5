/*
 * Shows a two-choice dialog for a photo's source, gallery or camera, and forwards the tapped
 * choice to its parent fragment through Callbacks before closing itself. The parent fragment must
 * implement Callbacks, because both click handlers cast parentFragment to it.
 */
package com.welnemex.android.transaction.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.welnemex.android.common.ui.setOnNavigationClickListener
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.common.ui.dialog.BaseDialogFragment
import com.welnemex.android.transaction.R
import com.welnemex.android.transaction.databinding.FragmentChooseImageSourceBinding

/**
 * Prompts the user for where they would like to get a photo: Camera or Gallery
 */
class ChooseImageSourceDialogFragment : BaseDialogFragment() {

    private val views by viewBindings(FragmentChooseImageSourceBinding::bind)

    interface Callbacks {
        fun onChooseFromGallery()
        fun onTakeAPhoto()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_choose_image_source, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The parent is told first and the dialog dismissed second; a null or non-Callbacks parent
        // makes the cast throw before dismiss runs.
        views.chooseFromGallery.setOnNavigationClickListener {
            (parentFragment as Callbacks).onChooseFromGallery()
            dismiss()
        }
        views.takeAPhoto.setOnNavigationClickListener {
            (parentFragment as Callbacks).onTakeAPhoto()
            dismiss()
        }
    }
}
