/*
 * Enrolls one user in bill pay through a suspending call.
 */
package com.welnemex.android.payment.network

import com.welnemex.android.user.model.UserId

interface BillPayEnrollmentNetworkService {
  suspend fun enrollUser(userId: UserId): PostBillPayEnrollmentResult
}
