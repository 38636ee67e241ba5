/*
 * Enrolls the current user in bill pay: run reads the current user ID from the UserDao and passes
 * it to the enrollment network service, returning that result unchanged. The DispatcherProvider is
 * only handed to the SingleUseCase superclass.
 */
package com.welnemex.android.payment.usecase

import com.welnemex.android.payment.network.BillPayEnrollmentNetworkService
import com.welnemex.android.payment.network.PostBillPayEnrollmentResult
import com.welnemex.android.user.persistence.UserDao
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase

class PostBillPayEnrollmentUseCase(
    private val userDao: UserDao,
    private val networkService: BillPayEnrollmentNetworkService,
    dispatchers: DispatcherProvider,
) : SingleUseCase<Unit, PostBillPayEnrollmentResult>(dispatchers) {
    override suspend fun run(params: Unit): PostBillPayEnrollmentResult {
        return networkService.enrollUser(userDao.readCurrentUserId())
    }
}
