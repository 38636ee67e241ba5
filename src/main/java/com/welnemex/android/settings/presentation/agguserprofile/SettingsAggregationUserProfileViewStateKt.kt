/*
 * Decides whether the profile form can be submitted: every required field must be valid and at
 * least one field must differ from originalUser.
 */
@file:JvmName("SettingsAggregationUserProfileViewStateKt")

package com.welnemex.android.settings.presentation.agguserprofile

import com.welnemex.android.utils.StringUtil
import com.welnemex.android.utils.isValidUSNumber

fun SettingsAggregationUserProfileViewState.submitEnabled(): Boolean {
    val requiredFieldsValid = listOf(
        !firstName.isBlank(),
        !lastName.isBlank(),
        StringUtil.isEmailValid(email),
        isValidUSNumber(phoneNumber)
    ).all { it == true }
    // When originalUser is null, each comparison is against null, so the non-null name and email
    // fields always count as changed.
    val userInputChanged = listOf(
        firstName != originalUser?.firstName,
        lastName != originalUser?.lastName,
        email != originalUser?.email,
        StringUtil.sanitizeUSPhoneNumber(phoneNumber) != StringUtil.sanitizeUSPhoneNumber(
            originalUser?.phoneNumber
        )
    ).any { it == true }
    return requiredFieldsValid && userInputChanged
}
