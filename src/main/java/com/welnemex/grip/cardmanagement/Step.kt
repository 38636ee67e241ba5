/*
 * Three stages, LOADING, CARD_LIST and CONFIGURATION, with ordinals 0 to 2.
 */
package com.welnemex.grip.cardmanagement

internal enum class Step {
    LOADING,
    CARD_LIST,
    CONFIGURATION
}
