/*
 * Groups NetworkWire entries into a single list-holding value.
 */
package com.welnemex.android.wire.network

data class NetworkWires(
  val wires: List<NetworkWire>
)
