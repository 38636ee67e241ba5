/*
 * Records through the RegD settings data source, keyed by the account id, that the RegD notice
 * should not be shown again for that account.
 */
package com.welnemex.zelle.core.account.domain

import com.welnemex.zelle.core.common.domain.SuspendUseCase
import com.welnemex.zelle.core.common.model.Account
import com.welnemex.zelle.core.sendmoney.domain.RegDUserSettingsDataSource

class DoNotShowRegDAgainUseCase(
    private val regDUserSettingsDataSource: RegDUserSettingsDataSource
) : SuspendUseCase<Account, Unit> {

    override suspend fun run(params: Account) {
        regDUserSettingsDataSource.doNotShowAgain(params.id)
    }
}
