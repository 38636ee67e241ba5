package com.welnemex.grip.sync

import com.welnemex.android.sync.usecase.SyncRunner
import com.welnemex.android.utils.DispatcherProvider
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SyncServiceLogic(val dispatchers: DispatcherProvider, val service: SyncService) {

    private val scope by lazy { CoroutineScope(dispatchers.ui + SupervisorJob()) }

    private var mostRecentStartId = 0

    private val runningSyncs = mutableSetOf<UUID>()

    fun onStartSync(localUserId: UUID, startId: Int, syncRunner: SyncRunner?) {
        // Recorded before the runner check so the final stop uses the latest start id, including
        // starts that launch nothing. A start that launches nothing while no sync runs stops here.
        mostRecentStartId = startId
        if (syncRunner == null) {
            if (runningSyncs.isEmpty()) service.stop(startId)
            return
        }
        // At most one sync per user runs at a time, and a repeat start only updates the start id.
        if (!runningSyncs.contains(localUserId)) {
            runningSyncs.add(localUserId)
            scope.launch {
                withContext(dispatchers.io) {
                    syncRunner.executeSync()
                }

                // Stop the service once no user sync is left running
                runningSyncs.remove(localUserId)
                if (runningSyncs.isEmpty()) {
                    service.stop(mostRecentStartId)
                }
            }
        }
    }
}
