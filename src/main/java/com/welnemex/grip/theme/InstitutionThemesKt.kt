/*
 * Looks up themes in allThemes by style resource, throwing if it is absent, or by name, falling
 * back to that default.
 */
@file:JvmName("InstitutionThemesKt")

package com.welnemex.grip.theme

import com.welnemex.android.common.ui.theme.InstitutionTheme
import com.welnemex.grip.R

val InstitutionThemes.default: InstitutionTheme
    get() = allThemes.first { it.styleRes == R.style.AppTheme_Default }

fun InstitutionThemes.withNameOrDefault(name: String): InstitutionTheme =
    allThemes.firstOrNull { it.name == name } ?: default
