/*
 * Declares local storage for ACH entitlements: a suspend call writes them, and a Flow of nullable
 * values lets callers observe them.
 */
package com.welnemex.android.ach.persistence

import com.welnemex.android.ach.model.AchEntitlements
import kotlinx.coroutines.flow.Flow

interface AchEntitlementsLocalDataSource {

    suspend fun setAchEntitlements(achEntitlements: AchEntitlements)
    fun observeAchEntitlements(): Flow<AchEntitlements?>
}
