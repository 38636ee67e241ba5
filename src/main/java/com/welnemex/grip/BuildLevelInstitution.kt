/*
 * Holds the fixed settings for the institution this build targets: app name, id, display name, an
 * optional online domain, a push app id and the library feature flags.
 */
package com.welnemex.grip

import com.welnemex.android.common.ui.BuildTimeLibraryConfiguration

object BuildLevelInstitution {
    const val appName = "ExampleApp"
    const val id = "00000000-0000-0000-0000-000000000000"
    const val name = "Example Institution"
    /**
     * Declared as val rather than const because Kotlin const properties cannot be nullable.
     */
    val welnemexOnlineDomain: String? = null
    const val oneSignalAppId = "ONESIGNAL_APP_ID_PLACEHOLDER"

    val buildTimeLibraryConfiguration: BuildTimeLibraryConfiguration = object : BuildTimeLibraryConfiguration {
        override val isEnsentaEnabled = false
        override val responsivePayments = true
    }
}
