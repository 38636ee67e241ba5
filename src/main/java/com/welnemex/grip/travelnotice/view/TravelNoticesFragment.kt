/*
 * Hosts the travel-notice flow as a container that swaps child screens to match the state emitted
 * by TravelNoticesViewModel. inject builds a TravelNoticesComponent from the activity component
 * and fills in viewModelFactory, which the lazy viewModel needs before its first access.
 * onViewCreated observes the screen state, and render maps each variant to a child fragment, or
 * leaves the flow on None. Back and up presses go to the view model, so it alone decides the next
 * screen. onResume reapplies the host's drawer, background, description and toolbar each time the
 * fragment resumes.
 */
package com.welnemex.grip.travelnotice.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.viewModels
import com.welnemex.android.common.ui.NavigationIcon
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.ToolbarCallbacks
import com.welnemex.android.common.ui.ToolbarConfiguration
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.grip.R
import com.welnemex.grip.activity.BaseNavigationFragmentCallbacks
import com.welnemex.grip.databinding.FragmentTravelNoticesBinding
import com.welnemex.grip.fragment.BaseFragment
import com.welnemex.grip.module.FragmentComponent
import com.welnemex.grip.travelnotice.creation.view.TravelNoticeCreationFragment
import com.welnemex.grip.travelnotice.di.TravelNoticesComponent
import com.welnemex.grip.travelnotice.editing.view.TravelNoticeEditingFragment
import com.welnemex.grip.travelnotice.list.view.TravelNoticesListFragment
import com.welnemex.grip.travelnotice.navigation.TravelNoticesScreen
import com.welnemex.grip.travelnotice.nocards.view.TravelNoticesNoAvailableCardsFragment
import com.welnemex.grip.travelnotice.presentation.TravelNoticesViewModel
import com.welnemex.grip.travelnotice.presentation.TravelNoticesViewModelFactory
import javax.inject.Inject

class TravelNoticesFragment : BaseFragment() {

  /**
   * Set only in inject, so reading it earlier throws UninitializedPropertyAccessException.
   */
  lateinit var travelNoticesComponent: TravelNoticesComponent

  private val views: FragmentTravelNoticesBinding by viewBindings(FragmentTravelNoticesBinding::bind)

  @Inject
  lateinit var viewModelFactory: TravelNoticesViewModelFactory

  /**
   * The factory runs on first access, so inject must already have run. The view model is scoped to
   * this fragment and outlives configuration changes.
   */
  private val viewModel: TravelNoticesViewModel by viewModels { viewModelFactory.create() }

  override fun inject(fragmentComponent: FragmentComponent) {
    travelNoticesComponent = mActivity.activityComponent.getTravelNoticesComponentBuilder().build()
    travelNoticesComponent.inject(this)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    return inflater.inflate(R.layout.fragment_travel_notices, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Tied to viewLifecycleOwner, so updates stop once the view is destroyed and render never
    // reads a released binding.
    viewModel.screen.observe(viewLifecycleOwner) { screen ->
      render(screen)
    }
  }

  override fun onResume() {
    super.onResume()
    (activity as BaseNavigationFragmentCallbacks).apply {
      setHighlightedNavigationDrawerItem(SelectableNavigationItem.Settings)
      showBackgroundImageAsSecondaryPage()
      setScreenDescription(getString(R.string.travel_notices))
    }

    (requireActivity() as ToolbarCallbacks).toolbarViewModel.updateToolbarConfiguration(
      ToolbarConfiguration.Standard(
        StringProvider.stringProviderForResource(R.string.travel_notices),
        navigationIcon = NavigationIcon.UpArrow
      )
    )
  }

  override fun handleOnUpPress() {
    viewModel.onBackPressed()
  }

  override fun onBackPressed(): Boolean {
    viewModel.onBackPressed()
    // Returning true marks the press as handled, so the host does not also pop the stack.
    return true
  }

  private fun render(screen: TravelNoticesScreen) {
    val progressBar = views.progressBar
    // The progress bar is hidden whichever screen arrives.
    progressBar.visibility = View.GONE

    when (screen) {
      is TravelNoticesScreen.None -> {
        val activity = activity as BaseNavigationFragmentCallbacks
        // None means the flow has nothing left to show, so control returns to the previous screen.
        activity.navigateToPreviousScreen()
      }
      is TravelNoticesScreen.NoCards -> {
        showFragment<TravelNoticesNoAvailableCardsFragment> { TravelNoticesNoAvailableCardsFragment() }
      }
      is TravelNoticesScreen.List -> {
        showFragment<TravelNoticesListFragment> {
          TravelNoticesListFragment.newInstance(screen.initialFeedback)
        }
      }
      is TravelNoticesScreen.Creation -> {
        showFragment<TravelNoticeCreationFragment> { TravelNoticeCreationFragment() }
      }
      is TravelNoticesScreen.Editing -> {
        showFragment<TravelNoticeEditingFragment> {
          TravelNoticeEditingFragment.newInstance(screen.cardId)
        }
      }
    }
  }

  // Replaces the current child screen only when it is not already of type T.
  private inline fun <reified T : Fragment> Fragment.showFragment(factory: () -> T) {
    // The check is by type only. If an Editing screen arrives while an editing fragment for
    // another cardId is shown, the factory is not called and the existing fragment stays.
    if (childFragmentManager.findFragmentByTag(TAG_CURRENT_SCREEN) !is T) {
      // commitNow applies the change at once, so the next findFragmentByTag already sees the new
      // child.
      childFragmentManager.beginTransaction()
        .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
        .replace(R.id.fragmentContainer, factory(), TAG_CURRENT_SCREEN)
        .commitNow()
    }
  }

  companion object {
    /**
     * All child screens share this one tag, so a lookup finds whichever screen is current.
     */
    private const val TAG_CURRENT_SCREEN = "tag_current_screen"

    fun newInstance(): TravelNoticesFragment {
      return TravelNoticesFragment()
    }
  }
}
