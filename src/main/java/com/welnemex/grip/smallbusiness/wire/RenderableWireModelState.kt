/*
 * Bundles one wire's display fields with its WireStatus so the wire can be rendered through
 * RenderableWireViewState.
 */
package com.welnemex.grip.smallbusiness.wire

import com.welnemex.android.wire.model.WireId
import com.welnemex.android.wire.model.WireStatus

/**
 * Status is the only field outside the interface.
 */
data class RenderableWireModelState(
    override val id: WireId,
    override val name: String,
    override val debitAccountName: String,
    override val amount: String,
    override val creditAccountNumber: String,
    override val receivingInstitution: String,
    override val recurring: Boolean,
    val status: WireStatus,
): RenderableWireViewState
