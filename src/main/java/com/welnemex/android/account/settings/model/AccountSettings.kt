/*
 * Immutable per-account settings snapshot gathering identity, visibility flags, alert and
 * documents state, and rename permission.
 */
package com.welnemex.android.account.settings.model

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.model.AccountType
import com.welnemex.android.institution.model.InstitutionLink

/**
 * Being a data class, equality and copy cover every field; the documents and overdraft links are
 * nullable, so either may be absent.
 */
data class AccountSettings(
    val accountId: AccountId,
    val accountName: String,
    val accountNumber: String,
    val accountType: AccountType,
    val showAccountInApp: Boolean,
    val showAccountBalanceAndActivity: Boolean,
    val alertFeature: AccountAlertFeature,
    val documentsStatus: AccountDocumentsStatus,
    val canRenameAccount: Boolean,
    val documentsLink: DocumentsSettingsLink?,
    val overdraftProtectionLink: InstitutionLink?,
)
