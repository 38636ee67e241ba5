/*
 * Shows a contact picker: a three-column grid with a search field, an add-recipient menu item, an
 * optional call-to-action button and confirmation dialogs. The view model is built from the
 * dependencies scoped to the navigation graph id in the arguments, and the view leaves the flow if
 * those dependencies no longer exist. Input from the controller, menu, button, pull-to-refresh and
 * dialogs goes to the view model. Each view state it emits is rendered into the action bar, the
 * controller, the empty texts, the button and the dialog.
 */
package com.welnemex.zelle.ui.recipient.selectrecipient

import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.welnemex.android.common.navigation.LazyValueHolder
import com.welnemex.android.common.ui.BackgroundImageCallbacks
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.navigation.exitFlow
import com.welnemex.android.zelle.navigation.ZelleDestinations
import com.welnemex.zelle.ui.ActionBar
import com.welnemex.zelle.ui.R
import com.welnemex.zelle.ui.common.extensions.ViewSyntax
import com.welnemex.zelle.ui.common.extensions.ZelleActivityCallbacksSyntax
import com.welnemex.zelle.ui.common.extensions.stepViewModelFactory
import com.welnemex.zelle.ui.common.viewmodels.scopedDependencies
import com.welnemex.zelle.ui.common.viewmodels.scopedDependenciesExists
import com.welnemex.zelle.ui.databinding.ZelleSelectRecipientStepContentBinding
import com.welnemex.zelle.ui.di.plus

class SelectRecipientStep :
  Fragment(R.layout.zelle_select_recipient_step),
  ZelleActivityCallbacksSyntax,
  ViewSyntax,
  ViewStateConfirmationDialogFragment.Callbacks {

  private val views by viewBindings(ZelleSelectRecipientStepContentBinding::bind)
  /**
   * Read lazily on first use from the parcelable stored under this key. If the key is missing or
   * holds another type, the cast yields null and the !! throws.
   */
  private val args by LazyValueHolder { (requireArguments().getParcelable<Parcelable>("KEY_PARCELABLE_BUNDLE_ARGS") as? ZelleDestinations.SelectRecipientFlow.Args)!! }
  /**
   * The factory adds a module built from args to the graph-scoped dependencies. onViewCreated
   * therefore checks that the scope exists before any setup touches viewModel.
   */
  private val viewModel by viewModels<SelectRecipientViewModel> {
    stepViewModelFactory(scopedDependencies(args.scopedNavigationGraphId) + selectRecipientModule(args))
  }

  /**
   * Created with the fragment, so it outlives each view. Its lambdas read viewModel only when they
   * fire, and view?. skips hiding the keyboard once the view is gone.
   */
  private val controller =
    SelectRecipientController(
      onSearchChangeListener = { viewModel.onSearchTermChanged(it) },
      onSearchClearClickListener = { viewModel.onSearchClearClicked() },
      onSuggestedContactClickListener = { contact ->
        view?.hideKeyboard()
        viewModel.onContactSelected(contact)
      },
      onSearchContactClickListener = { contact ->
        view?.hideKeyboard()
        viewModel.onContactSelected(contact)
      }
    )

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Without this, onCreateOptionsMenu is not called and the add-recipient item never appears.
    setHasOptionsMenu(true)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Returning here leaves the list, button, state observer and navigation observer unset.
    if (!scopedDependenciesExists(args.scopedNavigationGraphId)) {
      findNavController().exitFlow(args.scopedNavigationGraphId)
      return
    }

    setupList()
    setupActionButton()
    observeState()

    viewModel.navigation.observeWith(this)
  }

  override fun onResume() {
    super.onResume()
    // onResume still runs after onViewCreated has exited the flow, so the same check keeps the
    // fetch from reaching the view model. The host activity must implement
    // BackgroundImageCallbacks or the cast throws.
    if (scopedDependenciesExists(args.scopedNavigationGraphId)) {
      viewModel.fetchUserContacts()
    }
    (activity as BackgroundImageCallbacks).showBackgroundImageAsSecondaryPage()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // The controller and its adapter outlive the view, so detaching the adapter stops it from
    // holding the destroyed RecyclerView.
    views.list.adapter = null
  }

  override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    inflater.inflate(R.menu.zelle_select_recipient_menu, menu)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    // Only the add item is consumed here. Every other id goes to the superclass.
    return when (item.itemId) {
      R.id.zelle_add_recipient -> {
        viewModel.onAddClicked()
        true
      }
      else -> super.onOptionsItemSelected(item)
    }
  }

  /**
   * Dialogs are rendered with DIALOG_TAG, and the tag is passed on so the view model can tell
   * which dialog answered.
   */
  override fun onDialogClicked(type: DialogButton, tag: String?) {
    viewModel.onDialogClicked(type, tag)
  }

  override fun onDialogCancelled(tag: String?) {
    viewModel.onDialogCancelled(tag)
  }

  private fun setupList() {
    // The controller and the GridLayoutManager must share one span count, so that the span sizes
    // from spanSizeLookup fit the three columns.
    val spanCount = 3
    controller.spanCount = spanCount

    views.list.layoutManager = GridLayoutManager(requireContext(), spanCount).apply {
      spanSizeLookup = controller.spanSizeLookup
    }
    views.list.adapter = controller.adapter

    views.swiperefresh.setOnRefreshListener {
      // The pull spinner is cleared at once, and the reload itself runs in the view model.
      views.swiperefresh.isRefreshing = false
      viewModel.fetchUserContacts()
    }
  }

  private fun setupActionButton() {
    views.callToAction.setOnClickListener {
      viewModel.onCallToActionClicked()
    }
  }

  private fun observeState() {
    // Bound to viewLifecycleOwner, so render is never called after onDestroyView touches a dead
    // binding.
    viewModel.viewState.observe(viewLifecycleOwner, ::render)
  }

  private fun render(state: SelectRecipientViewState) = with(state) {
    // Strings
    val emptyText = emptyText?.provideString(requireContext())
    val emptySubText = emptySubText?.provideString(requireContext())
    val callToActionText = callToActionText?.provideString(requireContext())
     // title is not nullable, so this always resolves, while the three texts above may stay null.
     val title = title.provideString(requireContext())

    // Action bar
    renderActionBar(ActionBar(title = title))

    // Contacts
    controller.state = state

    // Empty!
    views.emptyText.text = emptyText
    // A null or blank string hides the view. For example, a null emptyText gives View.GONE and " "
    // gives GONE too.
    views.emptyText.visibility = if (emptyText.isNullOrBlank()) View.GONE else View.VISIBLE

    views.emptySubText.text = emptySubText
    views.emptySubText.visibility = if (emptySubText.isNullOrBlank()) View.GONE else View.VISIBLE

    // Call to action
    views.callToAction.text = callToActionText
    views.callToAction.visibility = if (callToActionText.isNullOrBlank()) View.GONE else View.VISIBLE

    // Dialog
    renderConfirmationDialog(dialogViewState, tag = DIALOG_TAG)
  }

  companion object {
    private const val DIALOG_TAG = "dialog_tag"
  }
}
