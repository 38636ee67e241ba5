/*
 * Converts a NetworkWire into the domain Wire by wrapping the id and parsing the amount and
 * status.
 */
package com.welnemex.android.wire.network.mappers

import com.welnemex.android.wire.model.Wire
import com.welnemex.android.wire.model.WireId
import com.welnemex.android.wire.network.NetworkWire
import java.math.BigDecimal

fun NetworkWire.toDomain(): Wire {
  // BigDecimal(amount) throws NumberFormatException for a non-numeric string and keeps the written
  // scale, so "12.50" stays 12.50; an unknown status string does not fail.
  return Wire(
    wireId = WireId(wireId),
    name = name,
    debitAccountName = debitAccountName,
    creditAccountNumber = creditAccountNumber,
    receivingFi = receivingFi,
    amount = BigDecimal(amount),
    status = status.toWireStatus(),
    repeats = repeats
  )
}
