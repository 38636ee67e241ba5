/*
 * Adapts the app's SyncUtil to the Zelle module's sync interface by forwarding each sync call.
 */
package com.welnemex.grip.zelle

import com.welnemex.android.sync.usecase.SyncUtil

class ZelleSyncUtil(val syncUtil: SyncUtil) : com.welnemex.zelle.core.common.persistence.ZelleSyncUtil {

    override fun sync() = syncUtil.sync()

}
