/*
 * Fetches one user's bill pay configuration through a suspending call.
 */
package com.welnemex.android.payment.network

import com.welnemex.android.user.model.UserId

interface BillPayConfigurationNetworkService {
  suspend fun getBillPayConfiguration(userId: UserId): GetBillPayConfigurationResult
}
