package com.welnemex.zelle.core.sendmoney.domain

import com.welnemex.zelle.core.common.model.AccountId

/**
 * A low-level abstraction for a data source that stores user preferences
 * regarding the Reg D confirmation dialog.
 */
interface RegDUserSettingsDataSource {
    /**
     * Whether or not the Reg D warning for the given [accountId] should be shown again.
     */
    fun shouldBeShownAgain(accountId: AccountId): Boolean

    /**
     * Update the settings to indicate that the Reg D warning for [accountId] should not be shown again.
     */
    fun doNotShowAgain(accountId: AccountId)
}
