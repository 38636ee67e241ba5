package com.welnemex.grip.smallbusiness.wire

// A state transformation applied to the wires screen model.
typealias WiresModelStateEndo = (WiresModelState) -> WiresModelState
