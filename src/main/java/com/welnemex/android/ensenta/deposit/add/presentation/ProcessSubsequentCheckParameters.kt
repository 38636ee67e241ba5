/*
 * Inputs for adding a check to an existing batch: amount text and both image byte arrays.
 */
package com.welnemex.android.ensenta.deposit.add.presentation

import com.welnemex.android.ensenta.model.Batch

data class ProcessSubsequentCheckParameters(
    val batch: Batch,
    val checkAmount: String,
    val checkFrontBytes: ByteArray,
    val checkBackBytes: ByteArray
)
