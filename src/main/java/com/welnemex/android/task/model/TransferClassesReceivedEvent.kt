/*
 * Posted by TransferClasses; @JvmField exposes both values as public Java fields without getters.
 */
package com.welnemex.android.task.model

import com.welnemex.android.aggtransfer.model.TransferClass
import com.welnemex.android.utils.GripBus

data class TransferClassesReceivedEvent(@JvmField val taskId:String, @JvmField val classes: List<TransferClass>): GripBus.GripBusReplayEvent
