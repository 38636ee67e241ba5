/*
 * Either a server-reported rejection with its message, or a generic failure without detail.
 */
package com.welnemex.android.wire.usecase

sealed class WireTransmissionError {
    data class Unsuccessful(val message: String) : WireTransmissionError()
    object Generic : WireTransmissionError()
}
