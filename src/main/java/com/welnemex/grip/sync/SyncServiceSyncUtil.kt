/*
 * Implements sync by starting SyncService with an intent carrying the user id held by this
 * instance.
 */
package com.welnemex.grip.sync

import android.content.Context
import com.welnemex.android.sync.usecase.SyncUtil
import java.util.UUID

class SyncServiceSyncUtil(private val applicationContext: Context, private val localUserId: UUID) : SyncUtil {

    override fun sync() {
        applicationContext.startService(SyncService.newIntentForUser(applicationContext, localUserId))
    }
}
