/*
 * These are the screen's stages, chosen by the WireStateUpdates transitions.
 */
package com.welnemex.grip.smallbusiness.wire

enum class WireStep {
    WIRE_LIST,
    WIRE_DETAIL,
    SUCCESS,
}
