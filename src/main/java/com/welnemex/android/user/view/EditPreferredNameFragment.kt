/*
 * Screen for editing a preferred first name, with a text field, a save button and a delete item in
 * the options menu. Typing and taps are forwarded to EditPreferredNameViewModel. Its preferredName
 * LiveData fills the field, and its viewState LiveData drives renderViewState. That method turns
 * each state into dialogs, the save button's look, a snackbar and back navigation. The
 * preventUserAction flag is set by renderViewState. onPrepareOptionsMenu, navigateBack and
 * navigateUp read it, so the delete item and the navigation answers follow whether a save or
 * deletion is in progress.
 */
package com.welnemex.android.user.view

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.welnemex.android.common.ui.BackgroundImageCallbacks
import com.welnemex.android.common.ui.NavigationIcon
import com.welnemex.android.common.ui.NavigationOverride
import com.welnemex.android.common.ui.StringProvider.Companion.stringProviderForResource
import com.welnemex.android.common.ui.ToolbarCallbacks
import com.welnemex.android.common.ui.ToolbarConfiguration
import com.welnemex.android.common.ui.ViewUtil
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.renderProgressDialog
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.widget.CallToActionStatefulButton
import com.welnemex.android.common.ui.widget.ThemableSnackbar
import com.welnemex.android.user.R
import com.welnemex.android.user.presentation.EditPreferredNameViewModel
import com.welnemex.android.user.presentation.EditPreferredNameViewState
import com.google.android.material.snackbar.Snackbar

/**
 * viewModelFactory is only invoked when the viewModels delegate first creates the view model, so
 * the factory it returns can depend on state that is ready by then.
 */
class EditPreferredNameFragment(
    val viewModelFactory: () -> ViewModelProvider.Factory
) :
    Fragment(),
    ViewStateConfirmationDialogFragment.Callbacks,
    NavigationOverride {

    /**
     * Each tag tells apart one of the three dialogs this screen shows; onDialogClicked compares
     * against TAG_DELETE_DIALOG to decide whether a click confirms deletion.
     */
    private companion object {
        const val TAG_DELETE_DIALOG = "EditPreferredNameFragmentDeleteDialog"
        const val TAG_DELETE_LOADING = "EditPreferredNameFragmentDeleteProgress"
        const val TAG_ERROR_DIALOG = "EditPreferredNameFragmentErrorDialog"
    }

    /**
     * Assigned in onViewCreated; touching either view before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var editText: EditText
    private lateinit var saveButton: CallToActionStatefulButton
    private val viewModel: EditPreferredNameViewModel by viewModels { viewModelFactory() }
    /**
     * True only while the last rendered state was SavingDeletion or SavingUpdate.
     */
    private var preventUserAction = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Without this, the fragment's onCreateOptionsMenu, onPrepareOptionsMenu and
        // onOptionsItemSelected would not be called.
        setHasOptionsMenu(true)
        return inflater.inflate(R.layout.fragment_edit_preferred_name, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        editText = view.findViewById(R.id.preferred_name_edittext)
        saveButton = view.findViewById(R.id.save)
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) { }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Blank input is rejected after trimming: "   " disables the button, while " Ann "
                // enables it. The untrimmed text is still what gets saved.
                saveButton.isEnabled = s.toString().trim().isNotEmpty()
            }
        })
        // Starts disabled. Calling setText from the preferredName observer also fires
        // onTextChanged, so a loaded non-blank name enables it.
        saveButton.isEnabled = false
        saveButton.setOnClickListener { v ->
            ViewUtil.hideKeyboard(v)
            // Sends the raw field text; any validation or trimming is left to the view model.
            viewModel.setPreferredName(editText.text.toString())
        }

        viewModel.preferredName.observe(viewLifecycleOwner) { name ->
            name?.let {
                editText.setText(name)
            }
        }

        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            renderViewState(viewState)
        }
    }

    /**
     * Every output is worked out fresh from the single state. A state that needs no progress,
     * delete or error dialog passes null for it, and the button falls back to NORMAL.
     */
    private fun renderViewState(viewState: EditPreferredNameViewState) {
        // If we disallow user actions, make sure to invalidate our options so that the menu will be redrawn
        val shouldPreventUserAction = viewState == EditPreferredNameViewState.SavingDeletion ||
                viewState == EditPreferredNameViewState.SavingUpdate
        // Rebuilding the menu only when the flag flips avoids redrawing it on every state
        // emission.
        if (shouldPreventUserAction != preventUserAction) {
            // Tells the activity to call through to the other Fragments's onCreateOptionsMenu and onPrepareOptionsMenu methods
            // We override those in this Fragment to allow/disallow certain menu options based on whether an operation is in progress or not
            requireActivity().invalidateOptionsMenu()
        }
        preventUserAction = shouldPreventUserAction

        // Only deletion shows a progress dialog. SavingUpdate shows its progress in the save
        // button instead.
        val progressDialog = if (viewState == EditPreferredNameViewState.SavingDeletion) {
            R.string.deleting
        } else {
            null
        }
        val deleteDialog = ConfirmationDialogViewState(
            false,
            title = stringProviderForResource(id = R.string.are_you_sure),
            message = stringProviderForResource(id = R.string.preferred_first_name_will_be_deleted),
            positiveButtonText = stringProviderForResource(id = R.string.delete),
            negativeButtonText = stringProviderForResource(id = R.string.cancel)
        ).takeIf { viewState == EditPreferredNameViewState.DeleteNameConfirmation }
        // DisallowedCharacterError gets a message with no title, and GenericError adds an "oops"
        // title. Every other state gives null.
        val errorDialog = when (viewState) {
            EditPreferredNameViewState.DisallowedCharacterError -> ConfirmationDialogViewState(
                false,
                message = stringProviderForResource(id = R.string.you_entered_invalid_character_try_again),
                positiveButtonText = stringProviderForResource(id = R.string.ok)
            )
            EditPreferredNameViewState.GenericError -> ConfirmationDialogViewState(
                false,
                title = stringProviderForResource(id = R.string.oops),
                message = stringProviderForResource(id = R.string.oops_something_went_wrong_on_our_end_please_try_again),
                positiveButtonText = stringProviderForResource(id = R.string.ok)
            )
            else -> null
        }
        // For example, SuccessfulUpdate maps to SUCCESS; SavingDeletion and errors fall through to
        // NORMAL.
        val saveButtonState = when (viewState) {
            EditPreferredNameViewState.SavingUpdate -> CallToActionStatefulButton.State.PROGRESS
            EditPreferredNameViewState.SuccessfulUpdate -> CallToActionStatefulButton.State.SUCCESS
            else -> CallToActionStatefulButton.State.NORMAL
        }

        renderProgressDialog(
            message = progressDialog,
            tag = TAG_DELETE_LOADING
        )
        renderConfirmationDialog(
            viewState = deleteDialog,
            tag = TAG_DELETE_DIALOG
        )
        renderConfirmationDialog(
            viewState = errorDialog,
            tag = TAG_ERROR_DIALOG
        )
        saveButton.state = saveButtonState
        // A successful update shows the confirmation snackbar before popping back. A successful
        // deletion pops back with no snackbar.
        if (viewState == EditPreferredNameViewState.SuccessfulUpdate) {
            ThemableSnackbar.make(
                requireView(),
                R.string.preferred_first_name_updated_successfully,
                Snackbar.LENGTH_LONG
            )
                .setBackgroundColor(getColorIntFromAttr(requireContext(), R.attr.body_text_completed_color))
                .setTextColor(getColorIntFromAttr(requireContext(), R.attr.primary_content_background_color))
                .show()
            // Navigate back to previous fragment
            findNavController().popBackStack()
        } else if (viewState == EditPreferredNameViewState.SuccessfulDeletion) {
            // Navigate back to previous fragment
            findNavController().popBackStack()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.edit_preferred_name, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Disable buttons if there's an operation in progress
        menu.findItem(R.id.delete_preferred_name)?.run {
            isEnabled = !preventUserAction
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the delete item is handled here; any other item is passed to the superclass.
        when (item.itemId) {
            R.id.delete_preferred_name -> {
                // This only asks the view model to show the confirmation; nothing is deleted until
                // the dialog's positive button is clicked.
                viewModel.showDeleteDialog()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // The toolbar and background are set again on each resume. The casts throw
        // ClassCastException if the host activity lacks ToolbarCallbacks or
        // BackgroundImageCallbacks.
        val standardConfiguration = ToolbarConfiguration.Standard(
            title = stringProviderForResource(id = R.string.edit),
            navigationIcon = NavigationIcon.UpArrow
        )
        (requireActivity() as ToolbarCallbacks).toolbarViewModel.updateToolbarConfiguration(standardConfiguration)
        (requireActivity() as BackgroundImageCallbacks).showBackgroundImageAsSecondaryPage()
    }

    override fun onDialogClicked(type: DialogButton, tag: String?) {
        // Only the positive button of the delete dialog confirms deletion. Any other click,
        // including OK on an error dialog, is reported to the view model as a cancel.
        when {
            tag == TAG_DELETE_DIALOG && type == DialogButton.POSITIVE -> viewModel.confirmDeletion()
            else -> viewModel.onDialogCancelled()
        }
    }

    /**
     * Dismissing any of the dialogs, whatever its tag, is reported the same way.
     */
    override fun onDialogCancelled(tag: String?) = viewModel.onDialogCancelled()

    /**
     * Both return true exactly while a save or deletion is in progress, and false otherwise.
     */
    override fun navigateBack() = preventUserAction
    override fun navigateUp() = preventUserAction
}
