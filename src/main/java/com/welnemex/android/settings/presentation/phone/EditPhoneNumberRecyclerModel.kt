/*
 * Binds one labelled phone-number row: it shows the label as the hint, fills the field with the
 * formatted number, and reports edits and IME submits through the two listener lambdas. bind
 * relies on the holder's phoneInput having been created in bindView, and unbind clears both
 * listeners so that a recycled holder stops calling into this model.
 */
package com.welnemex.android.settings.presentation.phone

import android.view.inputmethod.EditorInfo

import com.welnemex.android.common.ui.CustomViewBindingRecyclerModel
import com.welnemex.android.common.ui.setIMEActionDoneListener
import com.welnemex.android.common.ui.setTextIfChangedAndSetCursorAtEnd
import com.welnemex.android.settings.databinding.RowEditPhoneNumberBinding
import com.welnemex.android.utils.StringUtil

/**
 * Recycler Model for a single textInput phone number item on the Edit Phone Number Screen.
 */
data class EditPhoneNumberRecyclerModel(
    val label: String,
    val number: String,
    val isLastEditText: Boolean,
    val phoneNumberChangedListener: (label: String, phone: String) -> Unit,
    val submitListener: () -> Unit
):
        CustomViewBindingRecyclerModel<RowEditPhoneNumberBinding, EditPhoneNumberRecyclerHolder>(RowEditPhoneNumberBinding::inflate) {


    override fun createNewHolder(): EditPhoneNumberRecyclerHolder =
            EditPhoneNumberRecyclerHolder()

    override fun bind(holder: EditPhoneNumberRecyclerHolder) {
        super.bind(holder)

        holder.views.phoneInputLayout.hint = label

        holder.phoneInput.afterTextChangedListener = null //detach while the text is set programmatically
        holder.phoneInput.editText.setTextIfChangedAndSetCursorAtEnd(StringUtil.formatUSPhoneNumber(number))

        // Attached only after the formatted text is in place, so it reports later edits paired
        // with this row's label.
        holder.phoneInput.afterTextChangedListener = { phoneNumberChangedListener(label, it) }

        with(holder.phoneInput.editText) {
            // Only the row flagged as last gets Done; every other row gets Next.
            imeOptions = if (isLastEditText) EditorInfo.IME_ACTION_DONE else EditorInfo.IME_ACTION_NEXT
            setIMEActionDoneListener { submitListener() }
        }
    }

    override fun unbind(holder: EditPhoneNumberRecyclerHolder) {
        super.unbind(holder)
        with(holder.phoneInput) {
            afterTextChangedListener = null
            editText.setOnEditorActionListener(null)
        }
    }
}
