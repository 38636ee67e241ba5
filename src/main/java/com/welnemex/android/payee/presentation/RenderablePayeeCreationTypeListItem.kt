/*
 * Maps a payee creation type to the label, icon and optional subtitle resource ids that a list row
 * shows. For a Person, showSubTypes chooses between the specific delivery method and one generic
 * person entry; Company always gets its own label and icon and no subtitle. All three values are
 * computed once when the object is built, and as a data class its equality and hash use only type
 * and showSubTypes.
 */
package com.welnemex.android.payee.presentation

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.welnemex.android.payee.R
import com.welnemex.android.payee.navigation.PayeeSelectionType

data class RenderablePayeeCreationTypeListItem(
    val type: PayeeSelectionType,
    val showSubTypes: Boolean = false
) {
    @StringRes
    val name = when (type) {
        is PayeeSelectionType.Person -> if (showSubTypes) {
            // A when used as a value must cover every case, so a new Person kind has to be added
            // to each of these inner branches.
            when (type) {
                PayeeSelectionType.Person.P2PEmail -> R.string.email
                PayeeSelectionType.Person.P2PSMS -> R.string.text_message_sms
                PayeeSelectionType.Person.PersonCheck -> R.string.capital_check
                PayeeSelectionType.Person.PersonElectronic -> R.string.direct_deposit
            }
        } else {
            R.string.person
        }
        PayeeSelectionType.Company -> R.string.company
    }

    @DrawableRes
    val icon: Int = when (type) {
        is PayeeSelectionType.Person -> if (showSubTypes) {
            when (type) {
                PayeeSelectionType.Person.P2PEmail -> R.drawable.icon_outline_mail_24
                PayeeSelectionType.Person.P2PSMS -> R.drawable.icon_mobile_24
                PayeeSelectionType.Person.PersonCheck -> R.drawable.icon_outline_check_24
                PayeeSelectionType.Person.PersonElectronic -> R.drawable.icon_outline_deposit_24
            }
        } else {
            R.drawable.icon_circle_user_24
        }
        PayeeSelectionType.Company -> R.drawable.icon_circle_business_24
    }

    @StringRes
    val subText: Int? = when (type) {
        is PayeeSelectionType.Person -> {
            val paidByMail = when (type) {
                PayeeSelectionType.Person.PersonCheck -> R.string.paid_by_mail
                PayeeSelectionType.Person.P2PEmail,
                PayeeSelectionType.Person.P2PSMS,
                PayeeSelectionType.Person.PersonElectronic -> R.string.paid_electronically
            }
            // Example: PersonCheck with showSubTypes true gives paid_by_mail; with false the
            // subtitle is null even though paidByMail was still computed.
            if (showSubTypes) paidByMail else null
        }
        PayeeSelectionType.Company -> null
    }
}
