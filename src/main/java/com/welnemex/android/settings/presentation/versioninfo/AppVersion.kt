/*
 * Pairs an app's version name with its numeric version code.
 */
package com.welnemex.android.settings.presentation.versioninfo

data class AppVersion(
    val name: String,
    val code: Int
)
