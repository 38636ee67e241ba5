/*
 * Supplies ViewPager pages for the welcome steps. Each page inflates a step layout, fills the
 * title and subtitle from string resources, loads the background drawable through Glide and adds a
 * darkening gradient overlay. The page's root view is also the key object returned by
 * instantiateItem, so isViewFromObject compares against it and destroyItem casts it back to View.
 */
package com.welnemex.zelle.ui.enrollment.welcome

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.viewpager.widget.PagerAdapter
import com.welnemex.zelle.ui.databinding.ZelleLayoutWelcomeStepBinding
import com.bumptech.glide.RequestManager
import androidx.viewbinding.ViewBinding

class WelcomePagerAdapter(
  private val requestManager: RequestManager
): PagerAdapter() {

  var steps: List<Step> = emptyList()
    set(value) {
      // Step is a data class, so assigning an equal list skips notifyDataSetChanged and avoids
      // rebuilding the pages.
      if (field != value) {
        field = value
        notifyDataSetChanged()
      }
    }

  override fun isViewFromObject(view: View, anyObject: Any) = view == anyObject

  override fun getCount() = steps.size

  override fun instantiateItem(container: ViewGroup, position: Int): Any {
    // The binding is inflated without attaching it to the container, and the root is added
    // explicitly below.
    val viewBinding = instantiateBinding(container)
    val currentStep: Step = steps[position]
    renderStep(viewBinding, currentStep)
    container.addView(viewBinding.root, 0)
    return viewBinding.root
  }

  private fun instantiateBinding(container: ViewGroup): ZelleLayoutWelcomeStepBinding {
    return ZelleLayoutWelcomeStepBinding.inflate(LayoutInflater.from(container.context), container, false).apply {
      // Keeps the binding reachable from the root view; destroyItem clears this tag when the page
      // is removed.
      root.tag = this
    }
  }

  private fun renderStep(viewBinding: ZelleLayoutWelcomeStepBinding, currentStep: Step) = with(viewBinding) {
    title.text = getString(this, currentStep.title)
    subtitle.text = getString(this, currentStep.subtitle)
    requestManager
      .load(currentStep.background)
      .into(backgroundImage)
    // The gradient runs from nearly clear at the top to darkest at 0.74 and stays flat from there
    // to the bottom, keeping the text readable over the image.
    applyGradient(gradientForeground,
      0f to "#00D9D9D9",
      0.5f to "#663D3D3D",
      0.74f to "#8C000000",
      1f to "#8C000000"
    )
  }

  private fun getString(viewBinding: ViewBinding, id: Int): String =
    viewBinding.root.context.getString(id)

  override fun destroyItem(container: ViewGroup, position: Int, anyObject: Any) {
    val view: View = anyObject as View
    container.removeView(view)
    view.tag = null
  }

  data class Step(
    @StringRes val title: Int,
    @StringRes val subtitle: Int,
    @DrawableRes val background: Int
  )
}
