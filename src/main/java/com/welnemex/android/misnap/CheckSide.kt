package com.welnemex.android.misnap

/**
 * Which side of the check a capture is for.
 */
enum class CheckSide {
    FRONT,
    BACK,
}
