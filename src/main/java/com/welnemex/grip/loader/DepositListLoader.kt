/*
 * Loads the deposits from the past 30 days, each paired with its display account, through an
 * Android loader; the loader is restarted whenever a DepositsUpdatedEvent arrives on the bus, and
 * its id comes from the attached view.
 */
package com.welnemex.grip.loader

import androidx.loader.content.Loader

import com.welnemex.android.deposit.DisplayDeposit
import com.welnemex.android.deposit.persistence.DepositsUpdatedEvent
import com.welnemex.android.deposit.usecase.ReadDepositsFromPast30DaysUseCase
import com.welnemex.android.depositaccount.CreateDisplayDepositAccountUseCase
import com.welnemex.android.utils.GripBus
import com.squareup.otto.Subscribe

import javax.inject.Inject

import kotlinx.coroutines.runBlocking

class DepositListLoader @Inject constructor(bus: GripBus) :
    StandardViewLoader<List<DisplayDeposit>, DepositListLoader.LoaderView>(bus) {

    @Inject lateinit var createDisplayDepositAccountUseCase: CreateDisplayDepositAccountUseCase
    @Inject lateinit var readDepositsFromPast30DaysUseCase: ReadDepositsFromPast30DaysUseCase

    @Subscribe
    fun onDepositsUpdated(event: DepositsUpdatedEvent) {
        restartLoader()
    }

    override fun getLoader(): Loader<List<DisplayDeposit>> {
        return DataProvidedLoader(loaderContext, RecentDepositsDataProvider())
    }

    private inner class RecentDepositsDataProvider : DataProvidedLoader.DataProvider<List<DisplayDeposit>> {
        override fun provideData(): List<DisplayDeposit> {
            // provideData is synchronous, so runBlocking blocks the calling thread for each use
            // case and the calls run one after another, e.g. 3 deposits take 1 list read plus 3
            // account lookups.
            val deposits = runBlocking { readDepositsFromPast30DaysUseCase.run() }
            return deposits.map {
                DisplayDeposit(
                    it,
                    runBlocking { createDisplayDepositAccountUseCase.run(it.depositAccount) }
                )
            }
        }
    }

    override fun getLoaderId(): Int {
        // Throws NullPointerException if no loader view is attached when the id is requested.
        return loaderView!!.provideLoaderIdProvider().provideDepositsRecentActivityLoaderId()
    }

    interface LoaderView : StandardViewLoader.ViewCallbacks<List<@JvmSuppressWildcards DisplayDeposit>> {
        fun provideLoaderIdProvider(): LoaderIdProvider
    }

    interface LoaderIdProvider {
        fun provideDepositsRecentActivityLoaderId(): Int
    }
}
