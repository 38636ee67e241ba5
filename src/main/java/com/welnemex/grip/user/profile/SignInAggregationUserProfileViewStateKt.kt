/*
 * Decides from the view state whether the profile form can be submitted.
 */
@file:JvmName("SignInAggregationUserProfileViewStateKt")

package com.welnemex.grip.user.profile

import com.welnemex.android.utils.StringUtil
import com.welnemex.android.utils.isValidUSNumber

/**
 * All four checks run when the list is built, before all() looks at any result.
 */
fun SignInAggregationUserProfileViewState.submitEnabled(): Boolean {
  return listOf(
    firstName.isNotBlank(),
    lastName.isNotBlank(),
    StringUtil.isEmailValid(email),
    phoneNumber.isValidUSNumber()
  )
    .all { it }
}
