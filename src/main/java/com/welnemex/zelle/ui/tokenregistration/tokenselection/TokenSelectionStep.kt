/*
 * Shows a list of selectable tokens and lets the user pick one, submit the choice or add a new
 * token, while the view model decides navigation and dialogs. The view model is built from a
 * dependency graph scoped to the token registration flow, with this step's own module added on
 * top. The controller is created in onCreate, before the view exists, so setupView can attach its
 * adapter. View state moves from the view model into render, and clicks and dialog callbacks go
 * straight back to the view model.
 */
package com.welnemex.zelle.ui.tokenregistration.tokenselection

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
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
import com.welnemex.zelle.ui.common.extensions.stepViewModelFactory
import com.welnemex.zelle.ui.common.view.decoration.InsetVerticalDivider
import com.welnemex.zelle.ui.common.viewmodels.scopedDependencies
import com.welnemex.zelle.ui.databinding.ZelleTokenSelectionStepContentBinding
import com.welnemex.zelle.ui.di.plus
import com.welnemex.zelle.ui.tokenregistration.tokenRegistrationModule
import org.kodein.di.Kodein

/**
 * Every confirmation dialog this step renders uses this one tag, and the dialog callbacks below
 * ignore the tag they receive.
 */
private const val DIALOG_TAG = "dialog_tag"

class TokenSelectionStep(
    val kodeinGraph: Kodein
) : Fragment(R.layout.zelle_token_selection_step), ShadowSyntax, ZelleActivityCallbacksSyntax,
    ViewStateConfirmationDialogFragment.Callbacks {

    /**
     * scopedDependencies is keyed by the token registration flow id, and its lambda builds on the
     * saved state handle it is given; tokenSelectionModule is then added to that scoped graph.
     */
    private val viewModel: TokenSelectionViewModel by viewModels {
        stepViewModelFactory(
            scopedDependencies(
                ZelleDestinations.MainFlow.TokenRegistrationFlow.id
            ) { savedStateHandle ->
                kodeinGraph + tokenRegistrationModule(savedStateHandle)
            } + tokenSelectionModule()
        )
    }
    private val views by viewBindings(ZelleTokenSelectionStepContentBinding::bind)
    private lateinit var controller: TokenSelectionController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The controller outlives each view, so its data survives view recreation; a selected item
        // passes only its token property to the view model.
        controller = TokenSelectionController(
            { token ->
                viewModel.onTokenSelected(token.token)
            })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupActionBar()
        setupView()
        // Observing with viewLifecycleOwner stops render calls once the view is destroyed, so they
        // never touch stale bindings.
        viewModel.viewState.observe(viewLifecycleOwner) { render(it) }
        viewModel.navigation.observeWith(this)
    }

    private fun setupView() {
        views.tokenSelectionContent.apply {
            layoutManager = LinearLayoutManager(this@TokenSelectionStep.context)
            adapter = controller.adapter
            addItemDecoration(
                InsetVerticalDivider(
                    requireContext(),
                    R.dimen.zelle_list_divider_inset_large
                )
            )
        }
        // With nested scrolling off, the list scrolls together with the rest of the
        // NestedScrollView content, which the bottom panel tracks.
        ViewCompat.setNestedScrollingEnabled(views.tokenSelectionContent, false)
        views.bottomPanel.setupWithNestedScroll(views.nestedScrollView)
        views.bottomButton.setOnClickListener {
            viewModel.onSubmitClicked()
        }
        views.addTokenButton.setOnClickListener {
            viewModel.onAddNewTokenClicked()
        }
    }

    override fun onResume() {
        super.onResume()
        (activity as BackgroundImageCallbacks).showBackgroundImageAsSecondaryPage()
    }

    private fun setupActionBar() {
        val actionBar = ActionBar(title = getString(R.string.zelle_title))
        renderActionBar(actionBar)
    }

    private fun render(viewState: TokenSelectionViewState) {
        renderButton(viewState)
        renderContent(viewState)
        renderConfirmationDialog(viewState.dialog, DIALOG_TAG)
    }

    private fun renderButton(viewState: TokenSelectionViewState) {
        views.bottomButton.isEnabled = viewState.submitEnabled
        // While loading, the button is hidden whatever submitEnabled says.
        views.bottomButton.isVisible = !viewState.isLoading
    }

    private fun renderContent(viewState: TokenSelectionViewState) {
        views.inlineLoadingView.isVisible = viewState.isLoading
        // Null tokens hide the list area and leave the controller's data unchanged, so a state
        // with isLoading true and null tokens shows only the loading view.
        views.nestedScrollView.isVisible = viewState.selectableTokens != null
        viewState.selectableTokens?.let { tokens ->
            controller.data = tokens
        }
    }

    /**
     * Only the button type reaches the view model because the tag is always DIALOG_TAG.
     */
    override fun onDialogClicked(type: DialogButton, tag: String?) {
        viewModel.onDialogClicked(type)
    }

    override fun onDialogCancelled(tag: String?) {
        viewModel.onDialogCancelled()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The controller and its adapter outlive the view, so the adapter is detached here to stop
        // it keeping the destroyed RecyclerView.
        views.tokenSelectionContent.adapter = null
    }
}
