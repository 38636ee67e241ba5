/*
 * Closed set of outcomes for email enrollment; only Success carries data, the enrollment id, while
 * each failure is a singleton object.
 */
package com.welnemex.android.multiauth.twofactor.model

sealed class EmailEnrollmentResult {
    data class Success(val enrollmentId: EnrollmentId): EmailEnrollmentResult()
    object InvalidEmail: EmailEnrollmentResult()
    object DoSError: EmailEnrollmentResult()
    object GenericFailure: EmailEnrollmentResult()
    object HighRiskError: EmailEnrollmentResult()
    object UnauthorizedUser: EmailEnrollmentResult()

}
