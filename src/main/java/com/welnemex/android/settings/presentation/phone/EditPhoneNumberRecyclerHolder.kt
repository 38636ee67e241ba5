/*
 * Holds the views of one phone-number row, wrapping its input field in a RecyclableEditText once
 * the row view is bound and switching the input layout to a filled box background.
 */
package com.welnemex.android.settings.presentation.phone

import android.view.View

import com.welnemex.android.common.ui.CustomViewBindingRecyclerHolder
import com.welnemex.android.common.ui.recyclerview.RecyclableEditText
import com.welnemex.android.settings.databinding.RowEditPhoneNumberBinding
import com.google.android.material.textfield.TextInputLayout

class EditPhoneNumberRecyclerHolder : CustomViewBindingRecyclerHolder<RowEditPhoneNumberBinding>() {
    lateinit var phoneInput: RecyclableEditText

    override fun bindView(itemView: View) {
        super.bindView(itemView)
        phoneInput = RecyclableEditText(views.phoneInput)
        views.phoneInputLayout.setBoxBackgroundMode(TextInputLayout.BOX_BACKGROUND_FILLED)
    }
}
