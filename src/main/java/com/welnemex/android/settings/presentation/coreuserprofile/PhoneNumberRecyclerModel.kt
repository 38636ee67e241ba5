/*
 * One phone number row that inflates RowUserProfilePhoneNumberBinding. On bind it fills in the
 * label and the formatted number, and it hooks the edit button to the listener passed down by
 * PhoneNumberController.
 */
package com.welnemex.android.settings.presentation.coreuserprofile

import android.view.View
import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.android.settings.databinding.RowUserProfilePhoneNumberBinding
import com.welnemex.android.user.model.UserPhoneNumber
import com.welnemex.android.utils.formatUSPhoneNumber

/**
 * As a data class, its equality covers all three fields, including the listener instance.
 */
data class PhoneNumberRecyclerModel(
    val userPhoneNumber: UserPhoneNumber,
    val showEditButton: Boolean,
    val editPhoneNumberClickListener: () -> Unit,
) : ViewBindingRecyclerModel<RowUserProfilePhoneNumberBinding>(
    RowUserProfilePhoneNumberBinding::inflate
) {
    override fun bind(holder: ViewBindingRecyclerHolder<RowUserProfilePhoneNumberBinding>) {
        holder.views.phoneNumberLabel.text = userPhoneNumber.label
        holder.views.phoneNumber.text = formatUSPhoneNumber(userPhoneNumber.phoneNumber)
        // The listener is attached on every bind, even when the button is hidden.
        holder.views.editPhone.setOnClickListener { editPhoneNumberClickListener() }
        // GONE rather than INVISIBLE, so a hidden button takes up no space in the row.
        holder.views.editPhone.visibility = if (showEditButton) View.VISIBLE else View.GONE
    }
}
