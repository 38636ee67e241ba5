/*
 * Declares the suspending enrollment network calls. Each call returns an Either: the left side
 * holds a failure type specific to that call, and the right side holds its result. The lookup,
 * enroll and validate calls return Unit on success.
 */
package com.welnemex.android.enrollment.network

import arrow.core.Either
import com.welnemex.android.device.model.DeviceId
import com.welnemex.android.device.model.DeviceInfo
import com.welnemex.android.enrollment.model.CredentialRules
import com.welnemex.android.enrollment.model.CredentialValidationFailure
import com.welnemex.android.enrollment.model.EnrollmentCredentials
import com.welnemex.android.enrollment.model.EnrollmentFailure
import com.welnemex.android.enrollment.model.GetCredentialRulesFailure
import com.welnemex.android.enrollment.model.UserLookupFailure
import com.welnemex.android.enrollment.model.UserLookupInfo

interface EnrollmentNetworkService {
    /**
     * The device is passed as a pair of its id and info, along with a non-null nuData payload
     * string.
     */
    suspend fun lookupUser(userLookupInfo: UserLookupInfo, device: Pair<DeviceId, DeviceInfo>, nuDataPayload: String): Either<UserLookupFailure, Unit>
    suspend fun enrollUser(enrollmentCredentials: EnrollmentCredentials): Either<EnrollmentFailure, Unit>
    suspend fun validateCredentials(enrollmentCredentials: EnrollmentCredentials): Either<CredentialValidationFailure, Unit>
    /**
     * This is the only call whose success carries data, the CredentialRules.
     */
    suspend fun getCredentialRules(): Either<GetCredentialRulesFailure, CredentialRules>
}
