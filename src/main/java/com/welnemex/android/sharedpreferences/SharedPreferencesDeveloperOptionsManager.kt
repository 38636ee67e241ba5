/*
 * Holds one user's developer feature flags. Two flags use entries that can be read, written and
 * observed as a Flow. Four more use BooleanSharedPreferenceProperty delegates and offer only get
 * and set here. The developer-options flag defaults to isDebugBuild, so debug builds start with it
 * on and other builds with it off, until a value is stored.
 */
package com.welnemex.android.sharedpreferences

import android.content.Context
import com.welnemex.android.institution.persistence.DeveloperOptionsManager
import com.welnemex.android.sharedpreferences.framework.BooleanSharedPreferenceProperty
import com.welnemex.android.sharedpreferences.framework.UserScopedSharedPreferencesManager
import java.util.UUID
import kotlinx.coroutines.flow.Flow

class SharedPreferencesDeveloperOptionsManager(
    context: Context,
    localUserId: UUID,
    isDebugBuild: Boolean
) : UserScopedSharedPreferencesManager(context, localUserId), DeveloperOptionsManager {

    /**
     * The default is isDebugBuild, so until a value is stored this reads true on debug builds and
     * false otherwise.
     */
    private val developerOptionsEnabledEntry = createEntry(KEY_DEVELOPER_OPTIONS, isDebugBuild)
    private val accountThresholdChangesEnabledEntry = createEntry(KEY_ACCOUNT_THRESHOLD_CHANGES, false)

    /**
     * Only the two entry-backed flags have observe methods; the delegated flags below can't be
     * observed through this class.
     */
    override fun observeDeveloperOptionsEnabled(): Flow<Boolean> = developerOptionsEnabledEntry.observeFlow()

    override fun observeAccountThresholdChangesEnabled(): Flow<Boolean> = accountThresholdChangesEnabledEntry.observeFlow()

    /**
     * The !! in the getter depends on the entry's non-null Boolean default.
     */
    override var developerOptionsEnabled: Boolean
        get() = developerOptionsEnabledEntry.get()!!
        set(value) {
            developerOptionsEnabledEntry.set(value)
        }

    override var accountThresholdChangesEnabled: Boolean
        get() = accountThresholdChangesEnabledEntry.get()!!
        set(value) {
            accountThresholdChangesEnabledEntry.set(value)
        }

    /**
     * Delegated flag stored under KEY_ACH_BATCH_LIST, default false.
     */
    override var achBatchListEnabled: Boolean by BooleanSharedPreferenceProperty(KEY_ACH_BATCH_LIST, false)

    override var addYourFiToAddAccount: Boolean by BooleanSharedPreferenceProperty(KEY_ADD_YOUR_FI_TO_ADD_ACCOUNT, false)

    override var transactionListV2Enabled: Boolean by BooleanSharedPreferenceProperty(KEY_TRANSACTION_LIST_V2, false)

    override var transactionSyncV2Enabled: Boolean by BooleanSharedPreferenceProperty(KEY_TRANSACTION_SYNC_V2, false)

    /**
     * All keys share the "developerOptionsManager." prefix; changing a key leaves any value stored
     * under the old key unread.
     */
    companion object {
        private const val KEY_DEVELOPER_OPTIONS = "developerOptionsManager.optionsEnabled"
        private const val KEY_ACCOUNT_THRESHOLD_CHANGES = "developerOptionsManager.accountThresholdChangesEnabled"
        private const val KEY_ADD_YOUR_FI_TO_ADD_ACCOUNT = "developerOptionsManager.addYourFiToAddAccount"
        private const val KEY_TRANSACTION_LIST_V2 = "developerOptionsManager.transactionListV2Enabled"
        private const val KEY_TRANSACTION_SYNC_V2 = "developerOptionsManager.transactionSyncV2Enabled"
        private const val KEY_ACH_BATCH_LIST = "developerOptionsManager.achBatchListEnabled"
    }

}
