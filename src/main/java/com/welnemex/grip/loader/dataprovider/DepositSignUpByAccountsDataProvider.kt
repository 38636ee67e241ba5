/*
 * Builds the deposit sign-up widget data by loading the given accounts and then the primary
 * institution, pairing the accounts with the institution's rdcSignUpMessage. Both use cases are
 * field-injected when the object is built, and each load blocks the calling thread.
 */
package com.welnemex.grip.loader.dataprovider

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.usecase.GetAccountsByIdUseCase
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase
import com.welnemex.grip.GripApplication
import com.welnemex.grip.loader.DataProvidedLoader
import com.welnemex.grip.widget.deposit.DepositSignUpByAccountData
import javax.inject.Inject
import kotlinx.coroutines.runBlocking

class DepositSignUpByAccountsDataProvider(
    private val accountIds: List<AccountId>
) : DataProvidedLoader.DataProvider<DepositSignUpByAccountData> {

    @Inject
    lateinit var getAccountsByIdUseCase: GetAccountsByIdUseCase

    @Inject
    lateinit var requirePrimaryInstitutionUseCase: RequirePrimaryInstitutionUseCase

    init {
        // Injection runs in init so that both lateinit fields are set before provideData reads
        // them.
        GripApplication.getInjectableComponent().inject(this)
    }

    override fun provideData(): DepositSignUpByAccountData {
        // The account load finishes before the institution load starts, so provideData waits for
        // both in turn.
        val accountList = runBlocking { getAccountsByIdUseCase.run(accountIds) }
        val portalConfig = runBlocking { requirePrimaryInstitutionUseCase.run() }
        return DepositSignUpByAccountData(accountList, portalConfig.messages.rdcSignUpMessage)
    }

}
