/*
 * Runs a dialog where the user picks tags for one transaction and can add new ones, with all
 * decisions made by EditTagsViewModel. The transaction id comes from the fragment arguments, and
 * the injected factory builds the view model for that id. onViewCreated forwards each button and
 * tag click to the view model, then observes view state, dismiss and success events. render
 * switches between a loading panel, the tag list and an add-tag panel. The controller is created
 * before observation starts, so render can use it.
 */
package com.welnemex.android.transaction.view

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.welnemex.android.common.navigation.LazyValueHolder
import com.welnemex.android.common.ui.addAfterTextChangedListener
import com.welnemex.android.common.ui.setOnSingleClickListener
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.common.ui.ViewUtil
import com.welnemex.android.common.ui.dialog.BaseDialogFragment
import com.welnemex.android.transaction.R
import com.welnemex.android.transaction.databinding.FragmentEditTagsBinding
import com.welnemex.android.transaction.model.TransactionId
import com.welnemex.android.transaction.navigation.TransactionDestinations
import com.welnemex.android.transaction.presentation.tags.EditTagsRecyclerController
import com.welnemex.android.transaction.presentation.tags.EditTagsSubScreenState
import com.welnemex.android.transaction.presentation.tags.EditTagsViewModel
import com.welnemex.android.transaction.presentation.tags.EditTagsViewModelFactory
import com.welnemex.android.transaction.presentation.tags.EditTagsViewState
import com.welnemex.android.utils.exhaustive

class EditTagsDialogFragment(
    factory: EditTagsViewModelFactory
) : BaseDialogFragment() {

    /**
     * Reads the arguments parcelable stored under this key; the safe cast followed by !! makes a
     * missing or wrongly typed argument throw on first access.
     */
    private val args: TransactionDestinations.EditTagsDialog.Args by LazyValueHolder {
        (requireArguments().getParcelable<Parcelable>("KEY_PARCELABLE_BUNDLE_ARGS") as? TransactionDestinations.EditTagsDialog.Args)!!
    }

    internal val transactionId: TransactionId by lazy {
        TransactionId(args.transactionId)
    }

    /**
     * The factory lambda runs only when the view model is first created, so transactionId, and
     * with it the arguments, is resolved lazily at that point.
     */
    private val viewModel by viewModels<EditTagsViewModel> { factory.create(transactionId) }
    private val views by viewBindings(FragmentEditTagsBinding::bind)
    private lateinit var controller: EditTagsRecyclerController

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_edit_tags, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must be assigned before the viewState observer is registered, because render reads this
        // lateinit field and LiveData may deliver a value as soon as it is observed.
        controller = EditTagsRecyclerController(viewModel::onTagClicked)

        views.tagsList.layoutManager = LinearLayoutManager(requireContext())
        views.tagsList.adapter = controller.adapter

        views.errorBanner.onErrorClickedListener = { viewModel.onErrorAcknowledged() }
        views.addATag.setOnSingleClickListener { viewModel.onAddTagClicked() }
        views.cancelSelection.setOnSingleClickListener { viewModel.onCancelled() }
        views.saveSelection.setOnSingleClickListener { viewModel.onOkClicked() }
        views.cancelAdd.setOnSingleClickListener { viewModel.onAddNewTagCancelled() }
        // After submitting, clearing the field fires the text listener, which disables okAdd again
        // until new text is typed.
        views.okAdd.setOnSingleClickListener {
            viewModel.onAddNewTag(views.newTagEditText.text.toString())
            views.newTagEditText.setText("")
            ViewUtil.hideKeyboard(views.newTagEditText)
        }

        views.newTagEditText.addAfterTextChangedListener { text ->
            views.okAdd.isEnabled = text.toString().isNotEmpty()
        }
        // The listener only reacts to later edits, so this sets the starting state; an empty field
        // leaves okAdd disabled.
        views.okAdd.isEnabled = views.newTagEditText.text?.toString().orEmpty().isNotEmpty()

        viewModel.viewState.observe(viewLifecycleOwner, ::render)
        viewModel.dismiss.observe(viewLifecycleOwner) { dismiss() }
        viewModel.showSuccessSnackbar.observe(viewLifecycleOwner) {
            showTransactionDetailsSuccess(R.string.transaction_tags_updated_successfully)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The controller field outlives the view, so the adapter is detached to drop the destroyed
        // list's hold on it.
        views.tagsList.adapter = null
    }

    private fun render(state: EditTagsViewState) {
        // animate layout changes, leaving the tag list items out
        val transition = AutoTransition()
        transition.excludeChildren(views.tagsList, true)
        TransitionManager.beginDelayedTransition(views.root as ViewGroup, transition)

        // While a save is in progress, neither back nor a touch outside can dismiss the dialog.
        isCancelable = !state.showingProgress
        dialog?.setCanceledOnTouchOutside(!state.showingProgress)
        when (state.subScreenState) {
            // Only the spinner is shown; the list widgets keep whatever they last rendered.
            EditTagsSubScreenState.Loading -> {
                views.tags.isVisible = false
                views.addTags.isVisible = false
                views.loading.isVisible = true
            }
            EditTagsSubScreenState.EditTags -> {
                views.tags.isVisible = true
                views.addTags.isVisible = false
                views.loading.isVisible = false
                controller.allTags = state.allTags
                controller.selectedTags = state.selectedTags
                controller.enabled = !state.showingProgress
                views.progress.isVisible = state.showingProgress
                // isInvisible rather than isVisible keeps the save button's space, so the row does
                // not shift while progress shows.
                views.saveSelection.isInvisible = state.showingProgress
                views.cancelSelection.isEnabled = !state.showingProgress
                views.addATag.isEnabled = !state.showingProgress
                if (state.showingError) {
                    views.errorBanner.isVisible = true
                    views.errorBanner.render(message = getString(R.string.oops_something_went_wrong_on_our_end))
                } else {
                    views.errorBanner.isVisible = false
                }
            }
            // The list-panel widgets are not updated here; they are hidden and keep their last
            // values until EditTags renders again.
            EditTagsSubScreenState.AddTag -> {
                views.tags.isVisible = false
                views.addTags.isVisible = true
                views.loading.isVisible = false
            }
        }.exhaustive()
    }
}
