/*
 * Keys the amount input reacts to: a digit, the decimal separator, or back.
 */
package com.welnemex.android.common.ui

sealed class KeyboardInput {
    data class Digit(val number: Int) : KeyboardInput()
    object DecimalSeparator : KeyboardInput()
    object Back : KeyboardInput()
}
