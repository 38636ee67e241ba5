/*
 * Holds an app version as a display name plus an integer code.
 */
package com.welnemex.grip.versioninfo

data class AppVersion(val name: String, val code: Int)
