/*
 * Turns the current list of user phone numbers into one editable row model each, in list order,
 * and hands every row the same change and submit callbacks. Each model's id is its label.
 */
package com.welnemex.android.settings.presentation.phone

import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.user.model.UserPhoneNumber

/**
 * Recycler view controller for the items for the Edit Phone Numbers Screen
 */
class EditPhoneNumbersController(
        private val onPhoneNumberChangedListener: (label: String, newPhoneNumber: String) -> Unit,
        private val onIMESubmitListener: () -> Unit
    ) : RecyclerController() {

    var phoneNumbers: List<UserPhoneNumber> by RebuildProperty(listOf()) //gets rebuilt when this changes

    override fun createModels(): List<RecyclerModel<*>> {
        // Only the final index is flagged: with three numbers, lastIndex is 2, so only idx 2 is
        // true, and an empty list yields no models.
        return phoneNumbers.mapIndexed { idx, phoneNumber ->
            val isLastEditText = idx == (phoneNumbers.lastIndex)
            EditPhoneNumberRecyclerModel(
                label = phoneNumber.label,
                number = phoneNumber.phoneNumber,
                isLastEditText = isLastEditText,
                phoneNumberChangedListener = onPhoneNumberChangedListener,
                submitListener = onIMESubmitListener
            ).id(phoneNumber.label)
        }
    }
}
