/*
 * Shows a full-screen dialog with a pager of steps that is driven by WelcomeViewModel. The
 * fragment passes CTA clicks, pager touches and page changes to the view model, and renders its
 * state back into the pager. The dialog draws edge to edge, so observed window insets push the
 * toolbar and call-to-action button clear of the system bars. The pager loops by jumping from edge
 * page 0 or lastPageIndex to an inner page, and a scroller set by reflection replaces its default
 * one.
 */
package com.welnemex.zelle.ui.enrollment.welcome

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.ViewPager
import com.welnemex.android.common.ui.NavigationDrawerCallbacks
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.common.ui.WindowInsetRepository
import com.welnemex.android.common.ui.dialog.BaseDialogFragment
import com.welnemex.zelle.ui.R
import com.welnemex.zelle.ui.common.extensions.ZelleActivityCallbacksSyntax
import com.welnemex.zelle.ui.common.extensions.flowViewModelFactory
import com.welnemex.zelle.ui.databinding.ZelleWelcomeScreenBinding
import com.welnemex.zelle.ui.di.plus
import com.bumptech.glide.Glide
import org.kodein.di.Kodein

/**
 *  Full-screen welcome dialog showing a looping pager of steps.
 */
class WelcomeScreen(val kodeinGraph: Kodein) : BaseDialogFragment(), ZelleActivityCallbacksSyntax {

  /**
   * The factory is built from the injected graph plus the welcome module, so the view model's
   * dependencies resolve from both.
   */
  private val viewModel by viewModels<WelcomeViewModel> { flowViewModelFactory(kodeinGraph + welcomeModule()) }

  private val views by viewBindings(ZelleWelcomeScreenBinding::bind)
  /**
   * Starts at 1 rather than 0 because the loop logic treats 0 and lastPageIndex as edge pages to
   * jump away from.
   */
  private var currentPagePosition = 1
  /**
   * With 5, the loop jumps page 5 to 1 and page 0 to 4, so pages 1 to 4 form the cycle.
   */
  private var lastPageIndex = 5

  private lateinit var viewPagerAdapter: WelcomePagerAdapter

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setStyle(STYLE_NORMAL, R.style.Zelle_FullScreenDialog)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return inflater.inflate(R.layout.zelle_welcome_screen, container, false)
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    return super.onCreateDialog(savedInstanceState).apply {
      // Lets content draw under the status and navigation bars, and the bars are made transparent
      // below, so observeInsets has to pad the toolbar and button itself.
      window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
      window?.statusBarColor = Color.TRANSPARENT
      window?.navigationBarColor = Color.TRANSPARENT
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    observeInsets(view)
    setupActionBar()
    // The pager and adapter are set up before the state observer below, because render writes to
    // the lateinit viewPagerAdapter.
    setUpViewPager()

    views.callToAction.setOnClickListener { viewModel.onCtaClicked() }

    viewModel.viewState.observe(viewLifecycleOwner, ::render)
    viewModel.navigation.observeWith(this)
  }

  override fun onResume() {
    super.onResume()
    (activity as? NavigationDrawerCallbacks)?.setHighlightedNavigationDrawerItem(SelectableNavigationItem.Zelle)
  }

  private fun observeInsets(view: View) = with(views) {
    // Read once, before any inset arrives, so each inset update adds to the layout's own margin
    // instead of stacking; e.g. 16 plus an inset of 48 gives 64 on every update.
    val bottomMarginWhenNoInset = (callToAction.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
    WindowInsetRepository(view).insets.observe(viewLifecycleOwner) { insets ->

      toolbar.updateLayoutParams<ConstraintLayout.LayoutParams> {
        topMargin = insets.top
      }

      callToAction.updateLayoutParams<ConstraintLayout.LayoutParams> {
        bottomMargin = bottomMarginWhenNoInset + insets.bottom
      }
    }
  }

  private fun setUpViewPager() = with(views) {
    val glide = Glide.with(this@WelcomeScreen)

    viewPagerAdapter = WelcomePagerAdapter(glide)
    viewPager.adapter = viewPagerAdapter
    viewPager.setPageTransformer(false, WelcomeScreenPageTransformer())
    viewPager.setOnTouchListener { _, _ ->
      viewModel.onPageTouched()
      // Returning false leaves the touch unconsumed, so the pager still handles the swipe.
      false
    }
    viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {

      override fun onPageSelected(position: Int) {
        // Remembered for onPageScrollStateChanged, which picks the jump from the last selected
        // page.
        currentPagePosition = position
        viewModel.onPageChanged(position)
      }

      // Jumps from the edge pages to their counterparts so the pager loops
      override fun onPageScrollStateChanged(state: Int) {
        if (currentPagePosition == 0) {
          // With smooth scrolling off, the move from page 0 to page 4 (lastPageIndex 5) happens
          // without animation.
          viewPager.setCurrentItem(lastPageIndex - 1, false)
        }
        if (currentPagePosition == lastPageIndex) {
          viewPager.setCurrentItem(1, false)
        }
      }
    })
    circularTabLayout.setupWithViewPager(viewPager)
    setupViewPagerScroller()
  }

  private fun setupViewPagerScroller() = with(views) {
    try {
      // Swaps ViewPager's private scroller for WelcomeScreenScroller by reflection; if the lookup
      // or set throws, the exception is dropped and the pager keeps its default scroller.
      val viewPagerScrollerField = ViewPager::class.java.getDeclaredField("mScroller")
      viewPagerScrollerField.isAccessible = true
      viewPagerScrollerField.set(viewPager, WelcomeScreenScroller(viewPager.context))
    } catch (e: Exception) {
    }
  }

  private fun setupActionBar() = views.run {
    toolbar.title = ""
    toolbar.setNavigationIcon(R.drawable.zelle_icon_arrow_back_24dp)
    // The back arrow calls closeZelle on the activity callbacks.
    toolbar.setNavigationOnClickListener { activityCallbacks.closeZelle() }
  }

  private fun render(state: WelcomeViewState) = with(views) {
    // Steps are replaced before the move; the animated move can trigger onPageSelected, which
    // reports the position back to the view model.
    viewPagerAdapter.steps = state.steps
    viewPager.setCurrentItem(state.currentStepIndex, true)
  }

}
