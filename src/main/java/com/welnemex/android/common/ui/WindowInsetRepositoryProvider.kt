package com.welnemex.android.common.ui

/**
 * Provide access to [WindowInsetRepository].
 */
interface WindowInsetRepositoryProvider {
    /**
     * Return one instance: each new repository replaces rootView's insets listener.
     */
    val windowInsetRepository: WindowInsetRepository
}
