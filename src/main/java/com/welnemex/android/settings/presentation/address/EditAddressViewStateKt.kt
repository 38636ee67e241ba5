/*
 * Derives two screen decisions from EditAddressViewState: whether a high-risk challenge comes
 * before submission, and whether submit is enabled.
 */
@file:JvmName("EditAddressViewStateKt")

package com.welnemex.android.settings.presentation.address

import com.welnemex.android.institution.model.ChangeAddressMethod
import com.welnemex.android.utils.formatZipCode

/** Will a high risk challenge be required before submission? */
public fun EditAddressViewState.highRiskRequired(): Boolean =
  when (changeAddressMethod) {
    ChangeAddressMethod.DIRECT -> true
    // A missing method is treated like NONE and CONVERSATIONS, so only DIRECT needs the challenge.
    null,
    ChangeAddressMethod.NONE,
    ChangeAddressMethod.CONVERSATIONS,
    -> false
  }

public fun EditAddressViewState.submitEnabled(): Boolean {
  // State must be exactly two characters and zip 5 or 10, e.g. "12345" or "12345-6789".
  val validationPassed = listOf(
    streetAddressLineOne.isNotBlank(),
    city.isNotBlank(),
    state.length == 2,
    zip.length in listOf(5, 10),
  ).all { it }
  // A null second line matches an empty field, and the zip is compared with the original in its
  // formatted form.
  val addressChanged = listOf(
    originalAddress == null,
    streetAddressLineOne != originalAddress?.streetAddress,
    streetAddressLineTwo != (originalAddress?.streetAddress2 ?: ""),
    city != originalAddress?.city,
    state != originalAddress?.state,
    zip != originalAddress?.zip?.formatZipCode(),
  ).any { it }

  return validationPassed && addressChanged && !submitting
}
