/*
 * Turns the user's phone numbers into recycler rows for the profile screen. Both inputs are held
 * by RebuildProperty, starting as an empty list and false. Each row gets the same edit listener,
 * but only the first row can show the edit button.
 */
package com.welnemex.android.settings.presentation.coreuserprofile

import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.user.model.UserPhoneNumber

class PhoneNumberController(
    val editPhoneNumberClickListener: () -> Unit,
) : RecyclerController() {

    var phoneNumbers: List<UserPhoneNumber> by RebuildProperty(emptyList())
    var showEditButton: Boolean by RebuildProperty(false)

    override fun createModels(): List<RecyclerModel<*>> {
        // An empty list yields no rows; each phone number becomes one row, in list order.
        return phoneNumbers.mapIndexed { index, phoneNumber ->
            PhoneNumberRecyclerModel(
                userPhoneNumber = phoneNumber,
                showEditButton = showEditButton && index == 0,
                editPhoneNumberClickListener = editPhoneNumberClickListener,
            ).id(phoneNumber.label) // Maybe this needs to be index?
        }
    }
}
