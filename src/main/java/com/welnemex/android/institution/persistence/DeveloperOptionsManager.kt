/*
 * Holds developer-option switches as mutable Boolean properties. Only the developer-options switch
 * and the account-threshold switch can also be observed as coroutine Flows.
 */
package com.welnemex.android.institution.persistence

import kotlinx.coroutines.flow.Flow

interface DeveloperOptionsManager {
    var developerOptionsEnabled: Boolean
    fun observeDeveloperOptionsEnabled(): Flow<Boolean>

    var transactionListV2Enabled: Boolean
    var transactionSyncV2Enabled: Boolean

    var accountThresholdChangesEnabled: Boolean
    fun observeAccountThresholdChangesEnabled(): Flow<Boolean>

    var achBatchListEnabled: Boolean

    var addYourFiToAddAccount: Boolean
}
