/*
 * Declares one non-suspending sync entry point taking no arguments and returning nothing.
 */
package com.welnemex.android.sync.usecase

interface SyncUtil {
    fun sync()
}
