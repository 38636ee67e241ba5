package com.welnemex.android.common.ui

/**
 * Build time configuration of this library.
 */
interface BuildTimeLibraryConfiguration {
    /**
     * Whether or not Ensenta features are enabled
     */
    val isEnsentaEnabled: Boolean
}
