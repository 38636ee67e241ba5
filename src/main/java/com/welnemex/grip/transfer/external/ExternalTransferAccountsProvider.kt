/*
 * Loads every stored external transfer account and sorts the result by name, ignoring case, for a
 * DataProvidedLoader.
 */
package com.welnemex.grip.transfer.external

import com.welnemex.android.transferaccount.model.ExternalTransferAccount
import com.welnemex.android.transferaccount.persistence.TransferAccountLocalDataSource
import com.welnemex.grip.GripApplication
import com.welnemex.grip.loader.DataProvidedLoader
import kotlinx.coroutines.runBlocking
import javax.inject.Inject

class ExternalTransferAccountsProvider @Inject constructor() :
    DataProvidedLoader.DataProvider<List<ExternalTransferAccount>> {

    @Inject
    lateinit var transferAccountLocalDataSource: TransferAccountLocalDataSource

    /**
     * Field injection runs during construction, so transferAccountLocalDataSource is set before
     * provideData can read it.
     */
    init {
        GripApplication.getInjectableComponent().inject(this)
    }

    /**
     * runBlocking blocks the calling thread until the local query and the sort finish.
     */
    override fun provideData(): List<ExternalTransferAccount> = runBlocking {
        transferAccountLocalDataSource
            .allExternalTransferAccounts()
            .sortedWith(byAccountName())
    }

    private fun byAccountName() =
        Comparator<ExternalTransferAccount> { ext1, ext2 ->
            ext1.accountName.compareTo(ext2.accountName, ignoreCase = true)
        }
}
