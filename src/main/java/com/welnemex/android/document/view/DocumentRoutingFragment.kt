/*
 * Hosts the documents flow, reading its arguments from a parcelable in the fragment arguments and
 * building its view model from them through the supplied factory. The view model drives the
 * screen: its navigation is observed for this fragment, and each view state sets the activity
 * toolbar title and renders the confirmation dialog. Back navigation, dialog clicks and dialog
 * cancellations are all passed back to the view model.
 */
package com.welnemex.android.document.view

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.common.navigation.LazyValueHolder
import com.welnemex.android.common.ui.NavigationIcon
import com.welnemex.android.common.ui.ToolbarCallbacks
import com.welnemex.android.common.ui.ToolbarConfiguration
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.document.R
import com.welnemex.android.document.navigation.DocumentDestinations
import com.welnemex.android.document.presentation.DocumentRoutingViewModel

class DocumentRoutingFragment(
  viewModelFactory: () -> DocumentRoutingViewModel.Factory
) : Fragment(R.layout.document_routing_fragment), ViewStateConfirmationDialogFragment.Callbacks {
  /**
   * The args must be present and of this type; otherwise the non-null assertion throws on first
   * access.
   */
  internal val args: DocumentDestinations.Documents.Args by LazyValueHolder {
    (requireArguments().getParcelable<Parcelable>("KEY_PARCELABLE_BUNDLE_ARGS") as? DocumentDestinations.Documents.Args)!!
  }
  private val viewModel by viewModels<DocumentRoutingViewModel> {
    // A null accountId stays null instead of being wrapped in AccountId.
    viewModelFactory().create(
        args.accountId?.let(::AccountId),
        args.startedForEnrollment,
    )
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setOnNavigateBackResultListener {
      viewModel.onNavigateBack()
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    viewModel.navigation.observeWith(this)
    viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
      // Update the activity toolbar from the current view state.
      (requireActivity() as ToolbarCallbacks).toolbarViewModel.updateToolbarConfiguration(
        ToolbarConfiguration.Standard(
          title = viewState.documentsTitle,
          navigationIcon = NavigationIcon.UpArrow
        )
      )
      // Only the second element of the dialog pair is rendered, always under the same tag; a null
      // dialog passes null.
      renderConfirmationDialog(viewState.dialog?.second, TAG_DIALOG)
    }
  }

  /**
   * The tag is ignored because this fragment renders dialogs only under TAG_DIALOG.
   */
  override fun onDialogClicked(type: DialogButton, tag: String?) {
    viewModel.onDialogClicked(type)
  }

  override fun onDialogCancelled(tag: String?) {
    viewModel.onDialogCancelled()
  }

  private companion object {
    const val TAG_DIALOG = "DocumentRoutingFragment_Dialog"
  }
}
