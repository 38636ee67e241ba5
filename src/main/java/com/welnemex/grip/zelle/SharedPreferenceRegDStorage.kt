/*
 * Records, for each user, which accounts should not see a prompt again by storing their ID strings
 * in a set-valued preference entry. doNotShowAgain adds an ID, and shouldBeShownAgain returns true
 * while that ID is absent.
 */
package com.welnemex.grip.zelle

import android.content.Context

import com.welnemex.android.sharedpreferences.framework.SharedPreferenceEntry
import com.welnemex.android.sharedpreferences.framework.UserScopedSharedPreferencesManager
import com.welnemex.zelle.core.common.model.AccountId
import com.welnemex.zelle.core.sendmoney.domain.RegDUserSettingsDataSource

import java.util.UUID

internal class SharedPreferenceRegDStorage(
    appContext: Context,
    userId: UUID
) : UserScopedSharedPreferencesManager(appContext, userId), RegDUserSettingsDataSource {

    val regDAccountsEntry: SharedPreferenceEntry<Set<String>> = createEntry("zelle.regd", emptySet<String>())

    override fun doNotShowAgain(accountId: AccountId) {
        // The read-then-write is locked on this instance so two concurrent adds on one object
        // cannot overwrite each other; reads are not locked.
        synchronized(this) {
            val current = regDAccountsEntry.get()
            // Adding an ID that is already present leaves the set's contents unchanged.
            regDAccountsEntry.set(current + accountId.id)
        }
    }

    override fun shouldBeShownAgain(accountId: AccountId): Boolean {
        val current = regDAccountsEntry.get()
        // For example, after doNotShowAgain for an account, this returns false for that account.
        return accountId.id !in current
    }

}
