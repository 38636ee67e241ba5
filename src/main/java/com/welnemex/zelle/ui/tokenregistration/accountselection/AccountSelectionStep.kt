/*
 * Fragment step where the user picks an account during token registration, driven entirely by
 * AccountSelectionViewModel. Taps on list items reach the view model through
 * AccountSelectionController, and the bottom button sends a submit. Each emitted view state then
 * updates the loading view, the list, the submit button and an optional confirmation dialog.
 * Button and cancel events from that dialog go back to the view model. The controller is created
 * in onCreate, its adapter is attached in onViewCreated, and the adapter is detached in
 * onDestroyView.
 */
package com.welnemex.zelle.ui.tokenregistration.accountselection

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.welnemex.android.common.ui.BackgroundImageCallbacks
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.zelle.navigation.ZelleDestinations
import com.welnemex.zelle.ui.ActionBar
import com.welnemex.zelle.ui.R
import com.welnemex.zelle.ui.common.extensions.ShadowSyntax
import com.welnemex.zelle.ui.common.extensions.ZelleActivityCallbacksSyntax
import com.welnemex.zelle.ui.common.extensions.stepViewModelFactory
import com.welnemex.zelle.ui.common.view.decoration.InsetVerticalDivider
import com.welnemex.zelle.ui.common.viewmodels.scopedDependencies
import com.welnemex.zelle.ui.databinding.ZelleAccountSelectionContentBinding
import com.welnemex.zelle.ui.di.plus
import com.welnemex.zelle.ui.tokenregistration.accountselection.items.SelectableAccount
import com.welnemex.zelle.ui.tokenregistration.tokenRegistrationModule
import org.kodein.di.Kodein

class AccountSelectionStep(
    val kodeinGraph: Kodein,
) : Fragment(R.layout.zelle_account_selection),
    ZelleActivityCallbacksSyntax,
    ViewStateConfirmationDialogFragment.Callbacks,
    ShadowSyntax {

    /**
     * The factory's dependency graph comes from scopedDependencies keyed by the
     * TokenRegistrationFlow id, which adds tokenRegistrationModule built from the saved state
     * handle; accountSelectionModule is then added on top.
     */
    private val viewModel by viewModels<AccountSelectionViewModel> {
        stepViewModelFactory(
            scopedDependencies(ZelleDestinations.MainFlow.TokenRegistrationFlow.id) { savedStateHandle ->
                kodeinGraph.plus(tokenRegistrationModule(savedStateHandle))
            }.plus(accountSelectionModule())
        )
    }
    private val views by viewBindings { ZelleAccountSelectionContentBinding.bind(it) }
    private lateinit var controller: AccountSelectionController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The controller must exist before setupView reads its adapter, so it is built here. The
        // click lambda passes only the item's account to the view model.
        controller = AccountSelectionController { viewModel.onAccountSelected(it.account) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupActionBar()
        setupView()
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so render
        // never touches a dead binding.
        viewModel.viewState.observe(viewLifecycleOwner) { render(it) }
        viewModel.navigation.observeWith(this)
    }

    private fun setupView() {
        views.accountSelectionContent.apply {
            layoutManager = LinearLayoutManager(this@AccountSelectionStep.context)
            adapter = controller.adapter
            addItemDecoration(
                InsetVerticalDivider(
                    requireContext(),
                    R.dimen.zelle_list_divider_inset_large
                )
            )
            // Nested scrolling is turned off so the list scrolls as part of nestedScrollView,
            // which bottomPanel is tied to below.
            ViewCompat.setNestedScrollingEnabled(this, false)
        }

        views.bottomPanel.setupWithNestedScroll(views.nestedScrollView)
        views.bottomButton.setOnClickListener {
            viewModel.onSubmitClicked()
        }
    }

    private fun setupActionBar() {
        renderActionBar(
            ActionBar(
                getString(R.string.zelle_title)
            )
        )
    }

    private fun render(viewState: AccountSelectionViewState) {
        renderContent(viewState)
        views.bottomButton.isEnabled = viewState.submitEnabled
        // The binding class's simple name serves as the dialog tag.
        renderConfirmationDialog(viewState.dialog, views::class.java.simpleName)
    }

    /**
     * The scroll view is hidden while selectableAccounts is null. Controller data is replaced only
     * for a non-null list, so a null state keeps the previous items but hides them.
     */
    private fun renderContent(viewState: AccountSelectionViewState): List<SelectableAccount>? {
        views.inlineLoadingView.isVisible = viewState.isLoading
        views.nestedScrollView.isVisible =
            viewState.selectableAccounts != null
        return viewState.selectableAccounts?.also { controller.data = it }
    }

    override fun onDialogClicked(type: DialogButton, tag: String?) {
        viewModel.onDialogClicked(type)
    }

    override fun onDialogCancelled(tag: String?) {
        viewModel.onDialogCancelled()
    }

    /**
     * The host activity must implement BackgroundImageCallbacks; otherwise this cast throws
     * ClassCastException.
     */
    override fun onResume() {
        super.onResume()
        (activity as BackgroundImageCallbacks).showBackgroundImageAsSecondaryPage()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The controller lives as long as the fragment, so the adapter is detached here to keep it
        // from holding a destroyed RecyclerView.
        views.accountSelectionContent.adapter = null
    }
}
