/*
 * Vertical LinearLayout that applies the bottom-panel style to itself, pads all four sides by the
 * same medium spacing and paints its background color, with an elevation overlay added when the
 * theme calls for one. The constructor wraps the caller's context in a ContextThemeWrapper, so
 * every attribute and dimension lookup in init resolves against that style.
 */
package com.welnemex.zelle.ui.common.view.buttons

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.appcompat.view.ContextThemeWrapper
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.zelle.ui.R
import com.google.android.material.elevation.ElevationOverlayProvider

class BottomPanel @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : LinearLayout(
  ContextThemeWrapper(context, R.style.Zelle_Theme_BottomPanel),
  attrs,
  defStyleAttr
) {

  init {
    initUI()
  }

  private fun initUI() {
    orientation = VERTICAL
    val padding = resources.getDimensionPixelSize(R.dimen.zelle_spacing_medium)
    setPadding(padding, padding, padding, padding)

    setupDarkModeOverlay()
  }

  // Composites the elevation overlay onto the panel's own background color
  // (primary_content_background_color) when the theme calls for one.
  private fun setupDarkModeOverlay() {
    val backgroundColor =
      context.getColorIntFromAttr(R.attr.primary_content_background_color)
    // This elevation is never set on the view itself; it only tells the overlay provider how
    // strong an overlay to blend in.
    val elevation = resources.getDimensionPixelSize(R.dimen.zelle_bottom_panel_elevation).toFloat()
    val elevationOverlayProvider = ElevationOverlayProvider(context)
    val overlaidColor = elevationOverlayProvider.compositeOverlayIfNeeded(
      backgroundColor,
      elevation
    )
    setBackgroundColor(overlaidColor)
  }
}
