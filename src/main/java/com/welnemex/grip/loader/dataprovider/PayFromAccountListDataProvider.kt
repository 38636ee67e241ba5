/*
 * Produces the enabled payment accounts sorted by an AccountComparator built from the primary
 * institution's id. Two use cases run one after the other, each inside its own runBlocking, so the
 * calling thread waits for both.
 */
package com.welnemex.grip.loader.dataprovider

import com.welnemex.android.account.AccountComparator
import com.welnemex.android.account.model.Account
import com.welnemex.android.account.usecase.GetEnabledPaymentAccountsUseCase
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase
import com.welnemex.grip.GripApplication
import com.welnemex.grip.loader.DataProvidedLoader
import javax.inject.Inject
import kotlinx.coroutines.runBlocking

class PayFromAccountListDataProvider : DataProvidedLoader.DataProvider<List<Account>> {

    init {
        GripApplication.getInjectableComponent().inject(this)
    }

    @Inject lateinit var getEnabledPaymentAccountsUseCase: GetEnabledPaymentAccountsUseCase
    @Inject lateinit var requirePrimaryInstitutionUseCase: RequirePrimaryInstitutionUseCase

    override fun provideData(): List<Account> {
        // The institution id is fetched first because the comparator needs it before any sorting
        // can happen.
        val mainInstId = runBlocking { requirePrimaryInstitutionUseCase.run().id }
        val accountComparator = AccountComparator(mainInstId)
        // sortedWith returns a new ordered list, and an empty account list gives an empty result.
        return runBlocking { getEnabledPaymentAccountsUseCase.run() }.sortedWith(accountComparator)
    }
}
