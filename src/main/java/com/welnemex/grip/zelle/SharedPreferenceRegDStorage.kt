package com.welnemex.grip.zelle

import android.content.Context

import com.welnemex.android.sharedpreferences.framework.SharedPreferenceEntry
import com.welnemex.android.sharedpreferences.framework.UserScopedSharedPreferencesManager
import com.welnemex.zelle.core.sendmoney.domain.RegDUserSettingsDataSource

import java.util.UUID

internal class SharedPreferenceRegDStorage(
    appContext: Context,
    userId: UUID
) : UserScopedSharedPreferencesManager(appContext, userId), RegDUserSettingsDataSource {

    val regDAccountsEntry: SharedPreferenceEntry<Set<String>> = createEntry<Set<String>>("zelle.regd", emptySet())

    override fun doNotShowAgain_FmbdADI(accountId: String) {
        // Locks read-add-write so concurrent calls on this instance keep every id; reads elsewhere
        // take no lock.
        synchronized(this) {
            val current = regDAccountsEntry.get()
            // Adding an id already present leaves the stored set unchanged.
            regDAccountsEntry.set(current + accountId)
        }
    }

    override fun shouldBeShownAgain_FmbdADI(accountId: String): Boolean {
        val current = regDAccountsEntry.get()
        return accountId !in current
    }

}
