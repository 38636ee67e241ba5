/*
 * Network form of account entitlements. The conversion keeps the account id and zelle flag and
 * drops the institution links.
 */
package com.welnemex.android.account.network

import com.welnemex.android.account.model.AccountEntitlements
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.institution.model.InstitutionLink

data class NetworkAccountEntitlements(val accountId: AccountId, val zelle: Boolean, val links: List<InstitutionLink>) {
    fun toAccountEntitlements() = AccountEntitlements(accountId, zelle)
}
