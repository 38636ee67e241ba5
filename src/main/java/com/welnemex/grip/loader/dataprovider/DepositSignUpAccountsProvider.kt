/*
 * Lists the enabled deposit accounts as UserAccountResultVo values, each labelled with its
 * institution's name. It blocks on the use case to fetch them.
 */
package com.welnemex.grip.loader.dataprovider

import com.welnemex.android.account.usecase.GetEnabledDepositAccountsUseCase
import com.welnemex.grip.GripApplication
import com.welnemex.grip.loader.DataProvidedLoader
import com.welnemex.grip.vo.UserAccountResultVo
import javax.inject.Inject
import kotlinx.coroutines.runBlocking

class DepositSignUpAccountsProvider : DataProvidedLoader.DataProvider<List<@JvmSuppressWildcards UserAccountResultVo>> {
    @Inject
    lateinit var getEnabledDepositAccountsUseCase: GetEnabledDepositAccountsUseCase

    init {
        GripApplication.getInjectableComponent().inject(this)
    }

    /**
     * The return type is nullable, yet this body always returns a list, which is empty when the
     * use case gives no accounts.
     */
    override fun provideData(): List<UserAccountResultVo>? =
        runBlocking { getEnabledDepositAccountsUseCase.run() }.map {
            UserAccountResultVo(
                it.institution.name,
                it
            )
        }
}
