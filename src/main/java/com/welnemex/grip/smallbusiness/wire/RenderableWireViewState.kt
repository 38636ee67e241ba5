/*
 * Read-only contract for wire fields a screen can display, with amount and account values already
 * as strings.
 */
package com.welnemex.grip.smallbusiness.wire

import com.welnemex.android.wire.model.WireId

interface RenderableWireViewState {
    val id: WireId
    val name: String
    val debitAccountName: String
    val amount: String
    val creditAccountNumber: String
    val receivingInstitution: String
    val recurring: Boolean
}
