/*
 * Passes through the local data source's stream of ACH entitlements. The nullable element type
 * lets observers receive a value with no entitlements.
 */
package com.welnemex.android.ach.usecase

import com.welnemex.android.ach.model.AchEntitlements
import com.welnemex.android.ach.persistence.AchEntitlementsLocalDataSource
import kotlinx.coroutines.flow.Flow

class ObserveAchEntitlementsUseCase(
    private val achEntitlementsLocalDataSource: AchEntitlementsLocalDataSource
) {
    fun observe(): Flow<AchEntitlements?> =
        achEntitlementsLocalDataSource.observeAchEntitlements()
}
