/*
 * Decides whether the phone edit form may be submitted, based on its current numbers, its original
 * numbers and its submitting flag.
 */
package com.welnemex.android.settings.presentation.phone

import com.welnemex.android.utils.StringUtil
import com.welnemex.android.utils.isValidUSNumber

fun EditPhoneViewState.submitEnabled(): Boolean {
    // An all-empty list fails here, so submit stays disabled.
    val isAtLeastOneNumberValid =
        phoneNumbers.any { isValidUSNumber(it.phoneNumber) }

    /*
        Empty phone numbers are valid, every non empty number must also be a valid US number.
     */
    val doAllNumbersMeetCriteria = phoneNumbers.all {
        it.phoneNumber.isEmpty() || isValidUSNumber(it.phoneNumber)
    }

    // zip stops at the shorter list, so extra entries are never compared, and the numbers are
    // compared after sanitizing rather than as typed.
    val hasAtLeastOneNumberChanged = phoneNumbers.zip(originalNumbers)
        .any { (new, old) ->
            StringUtil.sanitizeUSPhoneNumber(new.phoneNumber) !=
                StringUtil.sanitizeUSPhoneNumber(old.phoneNumber)
        }

    return isAtLeastOneNumberValid &&
        doAllNumbersMeetCriteria &&
        hasAtLeastOneNumberChanged &&
        !submitting
}
