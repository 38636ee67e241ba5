/*
 * Settings that span an institution rather than one account: feature flags, a running-balance
 * choice and an account character limit.
 */
package com.welnemex.android.account.settings.model

data class InstitutionLevelAccountSettings(
    val name: String,
    val isPrimaryInstitution: Boolean,
    val requireUserProfile: Boolean,
    val runningBalanceSetting: RunningBalanceSetting,
    val addExternalTransferAccountsEnabled: Boolean,
    val accountCharacterLimit: Int,
)
