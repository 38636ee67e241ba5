/*
 * Enumerates exactly two values, checking and savings.
 */
package com.welnemex.android.externaltransferaccount.ui.viewmodel

public enum class Type {
    CHECKING,
    SAVINGS
}
