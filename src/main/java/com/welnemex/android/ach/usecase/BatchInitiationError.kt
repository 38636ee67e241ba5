/*
 * Batch initiation failures: one carrying a message, one carrying nothing.
 */
package com.welnemex.android.ach.usecase

sealed class BatchInitiationError {
    data class Unsuccessful(val message: String) : BatchInitiationError()
    object Generic : BatchInitiationError()
}
