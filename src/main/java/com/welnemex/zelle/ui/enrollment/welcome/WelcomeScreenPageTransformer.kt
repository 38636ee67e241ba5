/*
 * Fades each step's title and subtitle according to the page's offset from center, reading the
 * step binding from the page's tag.
 */
package com.welnemex.zelle.ui.enrollment.welcome

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.welnemex.zelle.ui.common.extensions.MathSyntax
import com.welnemex.zelle.ui.databinding.ZelleLayoutWelcomeStepBinding
import kotlin.math.abs

/**
 * Fades the step title and subtitle as pages move in the viewPager.
 */
class WelcomeScreenPageTransformer : ViewPager.PageTransformer, MathSyntax {
  override fun transformPage(page: View, position: Float) {

    (page.tag as ZelleLayoutWelcomeStepBinding).apply {

      // Only pages within one page width of center are updated, and farther pages keep their last
      // alpha.
      if (position >= -1 && position <= 1) {
        val scaleFactor = 0.2f
        val showingPosition = (abs(position).mapRange(
          scaleFactor, 0f,
          0f, 1f)
        )

        title.alpha = showingPosition
        subtitle.alpha = showingPosition
      }
    }
  }
}
