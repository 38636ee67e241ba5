package com.welnemex.grip.alert

/**
 * The navigation events of alert configuration; Exit is the only one.
 */
sealed class AlertConfigurationNavigation {

    object Exit : AlertConfigurationNavigation()
}
