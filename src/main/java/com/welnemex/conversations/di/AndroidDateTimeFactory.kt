/*
 * Supplies SystemClock's milliseconds since boot, which keep counting during sleep and ignore
 * wall-clock changes.
 */
package com.welnemex.conversations.di

import android.os.SystemClock
import com.welnemex.conversations.common.util.DateTimeFactory

class AndroidDateTimeFactory : DateTimeFactory {
    override fun elapsedRealtime(): Long {
        return SystemClock.elapsedRealtime()
    }
}
