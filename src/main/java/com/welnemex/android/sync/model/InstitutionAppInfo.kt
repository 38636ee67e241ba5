package com.welnemex.android.sync.model

/**
 * Model object holding the minimum app version and migration info of an app.
 *
 * This JSON:
 * {
 *   "minimumVersions": {
 *     "android": 372
 *   },
 *   "migration": {
 *     "androidApp": "com.example.bankapp",
 *     "message": "Test copy",
 *     "blockLevel": "soft"
 *   }
 *
 * }
 *
 * would result in this object:
 * {
 *   minimumVersions = { android : 372 },
 *   migration = {
 *     androidApp = "com.example.bankapp",
 *     message = "Test copy",
 *     blockLevel = "soft"
 *   }
 * }
 */
data class InstitutionAppInfo(
    val minimumVersions: MinimumAppVersion?, // minimum app version required
    val migration: Migration?
)
