/*
 * Maps the two wires tabs to positions 0 and 1 and back, and any other position throws.
 */
package com.welnemex.grip.smallbusiness.wire

enum class WiresTabSelection(val position: Int) {
    READY(0),
    APPROVE(1);

    companion object {
        fun forPosition(position: Int): WiresTabSelection =
            when (position) {
                0 -> READY
                1 -> APPROVE
                else -> throw IllegalStateException("Invalid tab position: $position")
            }
    }
}
