/*
 * Immutable screen state, starting at Loading and changed via copy.
 */
package com.welnemex.grip.startup

data class StartupViewState(
    val startupState: StartupState = StartupState.Loading
)
