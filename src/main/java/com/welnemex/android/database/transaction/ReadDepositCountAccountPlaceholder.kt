/*
 * Turns any AccountId into the text "?"; the account's id is never read.
 */
package com.welnemex.android.database.transaction

import com.welnemex.android.account.model.AccountId

internal object ReadDepositCountAccountPlaceholder : (AccountId) -> CharSequence {
    override fun invoke(it: AccountId): CharSequence = "?"
}
