/*
 * Picks the profile help message from how many of three edit abilities are on: phone, email and
 * address.
 */
@file:JvmName("CoreUserProfileViewStateKt")

package com.welnemex.android.settings.presentation.coreuserprofile

import android.content.Context
import com.welnemex.android.institution.model.ChangeAddressMethod
import com.welnemex.android.settings.R

fun CoreUserProfileViewState.helpText(context: Context): String? {
    // Address counts as an ability for any method other than NONE.
    val abilities = listOf(
        changePhoneNumberEnabled,
        changeEmailEnabled,
        changeAddressMethod != ChangeAddressMethod.NONE,
    )
    // With phone and email enabled and address NONE the count is 2, so the partial text is
    // returned; with all three enabled the result is null and no help text is shown.
    return when (abilities.count { it == true }) {
        0 -> context.getString(R.string.update_profile_info_help_text_no_abilities)
        1, 2 -> context.getString(R.string.update_profile_info_help_text_some_not_all_abilities)
        else -> null
    }
}
