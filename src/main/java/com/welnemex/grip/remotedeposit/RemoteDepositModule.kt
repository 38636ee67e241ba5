/*
 * Dagger module that builds RemoteDepositViewModel.Factory from the deposit service, the account
 * observation use case and the scheduler provider; @Singleton yields one factory per component
 * that includes this module.
 */
package com.welnemex.grip.remotedeposit

import com.welnemex.android.account.usecase.ObserveAccountsUseCase
import com.welnemex.android.deposit.usecase.RemoteDepositService
import com.welnemex.android.utils.SchedulerProvider

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class RemoteDepositModule {
    @Provides
    @Singleton
    fun remoteDepositViewModelFactory(
        remoteDepositService: RemoteDepositService,
        accountsUseCase: ObserveAccountsUseCase,
        schedulers: SchedulerProvider
    ) =
        RemoteDepositViewModel.Factory(
            remoteDepositService,
            accountsUseCase,
            schedulers
        )
}
