package com.welnemex.android.common.ui

/**
 * Build time configuration of this library.
 */
interface BuildTimeLibraryConfiguration {
    /**
     * Whether or not Ensenta features are enabled
     */
    val isEnsentaEnabled: Boolean

    /**
     * Whether the drawer offers the Payments screens (bill pay, Zelle and P2P in one place)
     */
    val responsivePayments: Boolean
}
