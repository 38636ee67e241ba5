/*
 * Supplies a loader with the user's enabled display accounts. It blocks to fetch the primary
 * institution and the accounts, orders the accounts with a comparator keyed on that institution's
 * id, then turns each one into a RenderableAccount.
 */
package com.welnemex.grip.loader.dataprovider

import com.welnemex.android.account.AccountComparator
import com.welnemex.android.account.model.RenderableAccount
import com.welnemex.android.account.usecase.GetEnabledDisplayAccountsUseCase
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase
import com.welnemex.grip.GripApplication
import com.welnemex.grip.account.AccountUtil
import com.welnemex.grip.loader.DataProvidedLoader
import javax.inject.Inject
import kotlinx.coroutines.runBlocking

class AccountListProvider: DataProvidedLoader.DataProvider<List<RenderableAccount>> {
    @Inject
    lateinit var getEnabledDisplayAccountsUseCase: GetEnabledDisplayAccountsUseCase

    @Inject
    lateinit var requirePrimaryInstitutionUseCase: RequirePrimaryInstitutionUseCase

    @Inject
    lateinit var accountUtil: AccountUtil

    init {
        // Fields are injected in the constructor, so they are set before any provideData call
        // reads them.
        GripApplication.getInjectableComponent().inject(this)
    }


    override fun provideData(): List<RenderableAccount> {
        // runBlocking holds the calling thread until the use case finishes. The institution is
        // fetched first because both ordering and rendering need it.
        val institution = runBlocking { requirePrimaryInstitutionUseCase.run() }
        val comparator = AccountComparator(institution.id)
        val accounts = runBlocking { getEnabledDisplayAccountsUseCase.getEnabledDisplayAccounts() }
        // Sorting happens on the plain accounts before mapping, so the comparator never sees
        // RenderableAccount values.
        return accounts
                .sortedWith(comparator)
                .map { accountUtil.toRenderableAccount(it, institution) }
    }
}
