/*
 * Fetches the bill-pay configuration for the current user, and is run through the SingleUseCase
 * base with the injected dispatchers.
 */
package com.welnemex.android.payment.usecase

import com.welnemex.android.payment.network.BillPayConfigurationNetworkService
import com.welnemex.android.payment.network.GetBillPayConfigurationResult
import com.welnemex.android.user.persistence.UserDao
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase

class GetBillPayConfigurationUseCase(
    private val userDao: UserDao,
    private val networkService: BillPayConfigurationNetworkService,
    dispatchers: DispatcherProvider,
) : SingleUseCase<Unit, GetBillPayConfigurationResult>(dispatchers) {

    /**
     * Takes Unit because the user id comes from the DAO, not the caller. The id is read first and
     * then passed to the network call, whose result is returned unchanged.
     */
    override suspend fun run(params: Unit): GetBillPayConfigurationResult {
        val currentUserId = userDao.readCurrentUserId()
        return networkService.getBillPayConfiguration(currentUserId)
    }
}
