@file:JvmName("DisplayTransferAccountStateKt")

package com.welnemex.grip.transfer.scheduled.data

/** Adapts to an [AdaptedDisplayFromAccount] */
internal fun DisplayTransferAccountState.Valid.asAdaptedFromAccount(): AdaptedDisplayFromAccount =
    AdaptedDisplayFromAccount(displayTransferAccount)

/** Adapts to an [AdaptedDisplayToAccount] */
internal fun DisplayTransferAccountState.Valid.asAdaptedToAccount(): AdaptedDisplayToAccount =
    AdaptedDisplayToAccount(displayTransferAccount)
