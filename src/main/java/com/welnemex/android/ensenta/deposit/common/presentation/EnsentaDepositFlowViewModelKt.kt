/*
 * Looks up a check by id in a check map and throws NoSuchElementException naming the id when it is
 * absent.
 */
@file:JvmName("EnsentaDepositFlowViewModelKt")

package com.welnemex.android.ensenta.deposit.common.presentation

import java.util.NoSuchElementException

internal fun Map<Int, Check>.getOrException(key: Int): Check {
    return get(key) ?: throw NoSuchElementException("Check with ID $key does not exist in the current state")
}
