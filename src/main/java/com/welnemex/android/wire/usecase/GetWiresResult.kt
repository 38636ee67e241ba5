/*
 * The outcome of a wire fetch: either the mapped list or a payload-less error.
 */
package com.welnemex.android.wire.usecase

import com.welnemex.android.wire.model.Wire

sealed class GetWiresResult {
    data class Success(val wires: List<Wire>) : GetWiresResult()
    object Error : GetWiresResult()
}
