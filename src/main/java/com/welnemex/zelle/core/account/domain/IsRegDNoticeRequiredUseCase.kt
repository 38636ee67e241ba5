/*
 * Decides whether the RegD notice is needed for an account: only when the account is RegD and the
 * settings data source says to show it again for that account id.
 */
package com.welnemex.zelle.core.account.domain

import com.welnemex.zelle.core.common.domain.SuspendUseCase
import com.welnemex.zelle.core.common.model.Account
import com.welnemex.zelle.core.sendmoney.domain.RegDUserSettingsDataSource

class IsRegDNoticeRequiredUseCase(
    private val regDUserSettingsDataSource: RegDUserSettingsDataSource
) : SuspendUseCase<Account, Boolean> {

    override suspend fun run(params: Account): Boolean {
        // && short-circuits, so the settings are read only for RegD accounts.
        return params.isRegD && regDUserSettingsDataSource.shouldBeShownAgain(params.id)
    }
}
