/*
 * Runs a started Android service that syncs one user per intent. onCreate stores the application;
 * onStartCommand reads the user id and, for an active session, passes the start id and that user's
 * SyncRunner to one shared SyncServiceLogic, which calls stop when syncing ends.
 */
package com.welnemex.grip.sync

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import com.welnemex.grip.GripLibApplication
import java.util.UUID

class SyncService : Service() {
    var gripLibApplication: GripLibApplication? = null
    var logic: SyncServiceLogic? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        gripLibApplication = application as GripLibApplication
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        // Intents must come from newIntentForUser; a missing extra fails this non-null cast.
        val localUserId = intent.getSerializableExtra(KEY_LOCAL_USER_ID) as UUID
        gripLibApplication?.let { libApplication ->
            if (libApplication.isUserSessionActive(localUserId)) {
                val userComponent = libApplication.requireUserComponent(localUserId)
                // Built once from the first active user's dispatchers and reused for every later
                // user.
                if (logic == null) {
                    logic = SyncServiceLogic(dispatchers = userComponent.dispatchers, service = this)
                }

                logic?.onStartSync(
                    localUserId = localUserId,
                    startId = startId,
                    syncRunner = userComponent.syncRunner
                )
            } else {
                // Nothing to sync: stop now, unless a running sync stops the service when it ends.
                logic?.onStartSync(localUserId = localUserId, startId = startId, syncRunner = null)
                    ?: stop(startId)
            }
        }

        return START_NOT_STICKY
    }

    /**
     * stopSelf(startId) only stops when startId is the latest start, so a stale id leaves newer
     * starts running.
     */
    fun stop(startId: Int) {
        stopSelf(startId)
    }

    companion object {
        private const val KEY_LOCAL_USER_ID = "SyncService.localUserId"

        fun newIntentForUser(context: Context, localUserId: UUID): Intent =
            Intent(context, SyncService::class.java).apply {
                putExtra(KEY_LOCAL_USER_ID, localUserId)
            }
    }
}
