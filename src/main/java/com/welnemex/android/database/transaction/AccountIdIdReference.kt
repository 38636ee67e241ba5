/*
 * Maps an AccountId to its id string, usable as a plain function value.
 */
package com.welnemex.android.database.transaction

import com.welnemex.android.account.model.AccountId

internal object AccountIdIdReference : (AccountId) -> String {
    override fun invoke(accountId: AccountId): String = accountId.id
}
