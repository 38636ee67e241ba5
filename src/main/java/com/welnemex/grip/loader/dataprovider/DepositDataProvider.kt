/*
 * Loads one deposit by its id for a loader and, when it is found, pairs a display form of it with
 * the current user's id. The local read and the account conversion both block the calling thread.
 * A missing deposit gives null instead of data.
 */
package com.welnemex.grip.loader.dataprovider

import arrow.core.Some
import com.welnemex.android.deposit.DisplayDeposit
import com.welnemex.android.deposit.model.DepositId
import com.welnemex.android.deposit.persistence.DepositLocalDataSource
import com.welnemex.android.depositaccount.CreateDisplayDepositAccountUseCase
import com.welnemex.android.user.persistence.UserDao
import com.welnemex.grip.GripApplication
import com.welnemex.grip.loader.DataProvidedLoader
import javax.inject.Inject
import kotlinx.coroutines.runBlocking

class DepositDataProvider(private val depositId: DepositId) : DataProvidedLoader.DataProvider<DepositDataProvider.DepositDetailsData> {
    @Inject
    lateinit var depositLocalDataSource: DepositLocalDataSource
    @Inject
    lateinit var createDisplayDepositAccountUseCase: CreateDisplayDepositAccountUseCase
    @Inject
    lateinit var userDao: UserDao

    init {
        GripApplication.getInjectableComponent().inject(this)
    }

    override fun provideData(): DepositDetailsData? {
        val deposit = runBlocking { depositLocalDataSource.readDeposit(depositId) }
        // readDeposit returns an arrow Option. Any case other than Some, namely None, ends in
        // null.
        return when (deposit) {
            is Some -> {
                // The deposit account is resolved only once a deposit exists, so a missing id
                // costs a single read.
                val displayAccount = runBlocking { createDisplayDepositAccountUseCase.run(deposit.value.depositAccount) }
                DepositDetailsData(DisplayDeposit(deposit.value, displayAccount), userDao.requireCurrentUserWelnemexId())
            }
            else -> null
        }
    }

    /**
     * Result bundle for the loader. userId holds whatever requireCurrentUserWelnemexId returned
     * when the data was built.
     */
    data class DepositDetailsData(val displayDeposit: DisplayDeposit,
                                  val userId: String)

}
