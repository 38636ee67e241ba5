/*
 * Shows the enrollment terms and conditions and forwards the user's accept and dialog choices to a
 * view model. The view model is created lazily from the injected Kodein graph plus a module built
 * from the navigation action id in the fragment arguments. Once the view exists, the action bar
 * and bottom button are set up, then view state and navigation are observed. Each emitted state is
 * rendered in three independent parts: content, button and dialog. Button taps and dialog
 * callbacks go back to the view model, which produces the next state.
 */
package com.welnemex.zelle.ui.enrollment.terms

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.welnemex.android.common.navigation.LazyValueHolder
import com.welnemex.android.common.ui.BackgroundImageCallbacks
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.zelle.navigation.ZelleDestinations
import com.welnemex.zelle.ui.ActionBar
import com.welnemex.zelle.ui.R
import com.welnemex.zelle.ui.common.extensions.ShadowSyntax
import com.welnemex.zelle.ui.common.extensions.ZelleActivityCallbacksSyntax
import com.welnemex.zelle.ui.common.extensions.flowViewModelFactory
import com.welnemex.zelle.ui.common.view.buttons.MainActionButton
import com.welnemex.zelle.ui.databinding.ZelleTermsAndConditionsScreenContentBinding
import com.welnemex.zelle.ui.di.plus
import org.kodein.di.Kodein

/**
 * The dialog callbacks below ignore the tag, so this is the only dialog the screen drives.
 */
private const val DIALOG_TAG = "dialog_tag"

internal class TermsAndConditionsScreen(
  val kodeinGraph: Kodein
) : Fragment(R.layout.zelle_terms_and_conditions_screen),
    ShadowSyntax,
    ZelleActivityCallbacksSyntax,
    ViewStateConfirmationDialogFragment.Callbacks {

  // Navigation args are parcelled into the fragment's arguments bundle
  private val args: ZelleDestinations.MainFlow.TermsAndConditions.Args by LazyValueHolder {
    (requireArguments().getParcelable<Parcelable>("KEY_PARCELABLE_BUNDLE_ARGS")
        as? ZelleDestinations.MainFlow.TermsAndConditions.Args)!!
  }
  /**
   * Both delegates are lazy, so the arguments are first read when onViewCreated touches the view
   * model. A missing or wrongly typed parcelable fails there through the non-null assertion.
   */
  private val viewModel: TermsAndConditionsViewModel by viewModels {
    flowViewModelFactory(kodeinGraph.plus(termsAndConditionsModule(args.navigationActionId)))
  }
  private val views by viewBindings(ZelleTermsAndConditionsScreenContentBinding::bind)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setupActionBar()
    setUpBottomButton()
    // The observer is bound to the view lifecycle, so each recreated view gets its own observer.
    viewModel.viewState.observe(viewLifecycleOwner, ::render)
    viewModel.navigation.observeWith(this)
  }

  override fun onResume() {
    super.onResume()
    (activity as BackgroundImageCallbacks).showBackgroundImageAsSecondaryPage()
  }

  private fun setupActionBar() {
    renderActionBar(
      ActionBar(getString(R.string.zelle_terms_and_conditions_title))
    )
  }

  private fun render(state: TermsAndConditionsViewState) {
    renderContent(state.terms)
    renderButtonState(state.acceptButton)
    renderConfirmationDialog(state.dialog, DIALOG_TAG)
  }

  private fun renderContent(contentViewState: ContentViewState) {
    // The scroll content and the accept button are shown only in Completed, so the button cannot
    // be tapped before terms are displayed.
    when (contentViewState) {
      ContentViewState.Idle -> {
        views.inlineLoadingView.isGone = true
        views.nestedScrollView.isGone = true
        views.bottomButton.isGone = true
      }
      ContentViewState.Loading -> {
        views.inlineLoadingView.isVisible = true
        views.nestedScrollView.isGone = true
        views.bottomButton.isGone = true
      }
      is ContentViewState.Completed -> {
        views.inlineLoadingView.isGone = true
        views.nestedScrollView.isVisible = true
        views.bottomButton.isVisible = true
        views.terms.setText(contentViewState.terms)
      }
    }
  }

  private fun renderButtonState(buttonViewState: ButtonViewState) {
    // Maps each view-state value onto the matching button state, one to one.
    val buttonState = when (buttonViewState) {
      ButtonViewState.ENABLED -> MainActionButton.State.ENABLED
      ButtonViewState.DISABLED -> MainActionButton.State.DISABLED
      ButtonViewState.LOADING -> MainActionButton.State.LOADING
    }
    views.bottomButton.setState(buttonState)
  }

  private fun setUpBottomButton() {
    views.bottomPanel.setupWithNestedScroll(views.nestedScrollView)
    views.bottomButton.setOnClickListener { viewModel.onAcceptTermsAndConditions() }
  }

  /**
   * The button type goes to the view model unchanged, and the tag is dropped.
   */
  override fun onDialogClicked(type: DialogButton, tag: String?) {
    viewModel.onDialogClicked(type)
  }

  override fun onDialogCancelled(tag: String?) {
    viewModel.onDialogCancelled()
  }
}
