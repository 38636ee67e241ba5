/*
 * Supplies the installed app's version number, which AppUpdateCheck compares with the server
 * minimum.
 */
package com.welnemex.android.sync.persistence

interface AppVersionProvider {
    val currentAppVersion: Int
}
