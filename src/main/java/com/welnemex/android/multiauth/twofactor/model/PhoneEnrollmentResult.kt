/*
 * Sealed outcome of a phone enrollment attempt: Success carries the new EnrollmentId, and six
 * data-free objects each name one kind of failure, so an exhaustive when covers seven cases.
 */
package com.welnemex.android.multiauth.twofactor.model

sealed class PhoneEnrollmentResult {
    data class Success(val enrollmentId: EnrollmentId) : PhoneEnrollmentResult()
    object InvalidPhoneNumber : PhoneEnrollmentResult()
    object UnableToEnroll : PhoneEnrollmentResult()
    object DoSError : PhoneEnrollmentResult()
    object GenericFailure : PhoneEnrollmentResult()
    object NeedsHighRisk : PhoneEnrollmentResult()
    object UnauthorizedUser : PhoneEnrollmentResult()
}
