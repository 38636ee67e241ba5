/*
 * Bundles a string source, a theme color attribute and a typeface into one value for setThemedText
 * to apply to a TextView. The secondary constructors wrap a string resource or plain string in a
 * StringProvider and build the typeface from a style flag or a font family name. When no typeface
 * is given, the primary constructor's default is used, which is the default family in normal
 * style.
 */
package com.welnemex.android.common.ui

import android.graphics.Typeface
import androidx.annotation.AttrRes
import androidx.annotation.StringRes

/**
 * Text for a [TextView], with [color] as a theme attribute for the text color and [typeface] for its font.
 */
data class ThemedText(val string: StringProvider, val color: Int, val typeface: Typeface? = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)) {
  companion object {
    /**
     * Family name for the weight parameter, which Typeface.create(String, Int) reads as a font
     * family.
     */
    const val MEDIUM = "sans-serif-medium"
  }

  constructor(@StringRes string: Int, @AttrRes color: Int, typeface: Typeface?): this(StringProvider.stringProviderForResource(string), color, typeface)
  constructor(string: String, @AttrRes color: Int, typeface: Typeface?): this(StringProvider.stringProviderForString(string), color, typeface)
  constructor(string: StringProvider, @AttrRes color: Int, typefaceStyle: Int): this(string, color, Typeface.create(Typeface.DEFAULT, typefaceStyle))
  constructor(string: StringProvider, @AttrRes color: Int, weight: String, typefaceStyle: Int): this(string, color, Typeface.create(weight, typefaceStyle))
  constructor(@StringRes string: Int, @AttrRes color: Int, typefaceStyle: Int): this(StringProvider.stringProviderForResource(string), color, Typeface.create(Typeface.DEFAULT, typefaceStyle))
  constructor(string: String, @AttrRes color: Int, typefaceStyle: Int): this(StringProvider.stringProviderForString(string), color, Typeface.create(Typeface.DEFAULT, typefaceStyle))
  /**
   * Omits the typeface, so the default family in normal style applies.
   */
  constructor(@StringRes string: Int, @AttrRes color: Int)
          : this(StringProvider.stringProviderForResource(string), color)
  constructor(string: String, @AttrRes color: Int): this(StringProvider.stringProviderForString(string), color)
  constructor(string: String, @AttrRes color: Int, weight: String): this(StringProvider.stringProviderForString(string), color, Typeface.create(weight, Typeface.NORMAL))
}
