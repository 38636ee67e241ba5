/*
 * Light or dark color mode, parsed from a theme string attribute by toColorModeAttribute.
 */
package com.welnemex.android.common.ui

enum class ColorModeAttribute {
    LIGHT, DARK
}
