/*
 * Carries a transfer for review to subscribers as a replayable bus event. @JvmField exposes each
 * property to Java as a public field with no getter.
 */
package com.welnemex.android.task.model

import com.welnemex.android.aggtransfer.model.InteractiveTransferAccountVo
import com.welnemex.android.aggtransfer.model.InteractiveTransferType
import com.welnemex.android.utils.GripBus
import java.math.BigDecimal

data class ReviewAccountToAccountTransferEvent(
    @JvmField val taskId: String,
    @JvmField val fromTransferAccount: InteractiveTransferAccountVo,
    @JvmField val toTransferAccount: InteractiveTransferAccountVo,
    @JvmField val amount: BigDecimal,
    @JvmField val transferType: InteractiveTransferType?
) : GripBus.GripBusReplayEvent
