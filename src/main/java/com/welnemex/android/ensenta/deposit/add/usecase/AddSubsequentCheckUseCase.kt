/*
 * Defines the suspend operation that adds another check, with its amount text and both images, to
 * a batch.
 */
package com.welnemex.android.ensenta.deposit.add.usecase

import com.welnemex.android.ensenta.model.Batch

interface AddSubsequentCheckUseCase {
    suspend fun addSubsequentCheck(
        batch: Batch,
        checkAmount: String,
        checkFrontBytes: ByteArray,
        checkBackBytes: ByteArray
    ): AddSubsequentCheckResult
}
