/*
 * Closed set of outcomes for bill pay enrollment, so a when over it can cover every case without
 * an else branch.
 */
package com.welnemex.android.payment.network

import com.welnemex.android.payment.model.BillPayEnrolledAccount

sealed class PostBillPayEnrollmentResult {
    data class Success(val accounts: List<BillPayEnrolledAccount>) : PostBillPayEnrollmentResult()
    data class NoEligibleAccounts(val userFriendlyMessage: String) : PostBillPayEnrollmentResult()
    /**
     * UserNotFound and Error carry no userFriendlyMessage, unlike the other failure cases, so
     * callers must supply their own text.
     */
    object UserNotFound : PostBillPayEnrollmentResult()
    data class AttemptedCallWithoutAbility(val userFriendlyMessage: String) : PostBillPayEnrollmentResult()
    data class InadequateUserInfo(val userFriendlyMessage: String) : PostBillPayEnrollmentResult()
    data class BillPayError(val userFriendlyMessage: String) : PostBillPayEnrollmentResult()
    object Error : PostBillPayEnrollmentResult()
}
