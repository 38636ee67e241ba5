/*
 * GripBus replay event holding a migration's update-required flag, message and new package name.
 */
package com.welnemex.android.sync.event

import com.welnemex.android.utils.GripBus

class AppMigrationDetectedEvent(
    val isUpdateRequired: Boolean,
    val message: String,
    val newPackageName: String
) : GripBus.GripBusReplayEvent
