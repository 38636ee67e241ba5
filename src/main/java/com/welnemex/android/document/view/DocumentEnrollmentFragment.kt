/*
 * Hosts the document enrollment screen, built from navigation arguments and a view model made by
 * an injected factory. User actions in the list go through the controller to view model handlers.
 * View state flows back into the controller and into the progress and error dialogs. A success
 * event records a result and navigates to a shared success screen.
 */
package com.welnemex.android.document.view

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.common.navigation.CommonDestinations
import com.welnemex.android.common.navigation.LazyValueHolder
import com.welnemex.android.common.navigation.SuccessNavigation
import com.welnemex.android.common.navigation.SuccessViewConfiguration
import com.welnemex.android.common.navigation.SuccessViewStyling
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.renderProgressDialog
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.document.R
import com.welnemex.android.document.databinding.DocumentEnrollmentFragmentBinding
import com.welnemex.android.document.navigation.DocumentDestinations
import com.welnemex.android.document.presentation.DocumentEnrollmentViewModel

/**
 * The factory lambda is called only when the view model is first requested. Dialog callbacks
 * arrive through the ViewStateConfirmationDialogFragment.Callbacks interface.
 */
class DocumentEnrollmentFragment(
    viewModelFactory: () -> DocumentEnrollmentViewModel.Factory
) : Fragment(R.layout.document_enrollment_fragment), ViewStateConfirmationDialogFragment.Callbacks {
    // Navigation arguments are stored as a single parcelable in the fragment arguments
    internal val args: DocumentDestinations.Documents.EnrollmentProcess.Args by LazyValueHolder {
        (requireArguments().getParcelable<Parcelable>("KEY_PARCELABLE_BUNDLE_ARGS") as? DocumentDestinations.Documents.EnrollmentProcess.Args)!!
    }

    /**
     * The account id from the arguments is wrapped in AccountId only when present, so a null id
     * reaches create as null.
     */
    private val viewModel: DocumentEnrollmentViewModel by viewModels(factoryProducer = {
        viewModelFactory().create(args.accountId?.let(::AccountId), args.startedForEnrollment)
    })
    private val views by viewBindings(DocumentEnrollmentFragmentBinding::bind)

    /**
     * This is set in onViewCreated before the view state observer is registered, because that
     * observer writes controller.data.
     */
    private lateinit var controller: DocumentEnrollmentController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs on every onCreate, including recreation. The success observer later calls
        // setSuccessResult.
        setNavigateBackResult()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        controller = DocumentEnrollmentController(
            viewModel::onSelectNotificationOption,
            viewModel::onToggleAccount,
            viewModel::onToggleEnrollAllAccounts,
            viewModel::onToggleContinueMailedDocuments,
            { viewModel.onSubmitEnrollment() }
        )

        views.enrollmentView.apply {
            layoutManager = LinearLayoutManager(this@DocumentEnrollmentFragment.context)
            adapter = controller.adapter
        }

        viewModel.navigation.observeWith(this)

        // For example, startedForEnrollment true gives the "updated" title and false gives
        // "enrolled". The screen title falls back to an empty string when the view state holds no
        // model.
        viewModel.onSuccess.observe(viewLifecycleOwner) {
            setSuccessResult()

            viewModel.navigation.navigate(
                DocumentDestinations.Documents.EnrollmentProcess.Enrollment.toSuccess,
                CommonDestinations.Success.Args(
                    configuration = SuccessViewConfiguration(
                        title = if (args.startedForEnrollment) getString(R.string.updated) else getString(R.string.enrolled),
                        primaryButtonText = getString(R.string.done),
                        primaryMessage = getString(R.string.document_enrollment_success_message)
                    ),
                    primaryNavigation = SuccessNavigation.Back,
                    styling = SuccessViewStyling(
                        screenTitle = viewModel.viewState.value.viewState.orNull()?.institutionSettings?.documentsTitle.orEmpty(),
                        headerImage = R.drawable.graphic_generic_confirmation,
                        headerColor = R.attr.body_text_completed_color,
                        headerIcon = R.drawable.icon_check_24dp,
                        headerIconColor = R.attr.body_text_completed_color,
                        headerIconBackgroundColor = R.attr.primary_content_background_color
                    )
                )
            )
        }

        // Each emission replaces the whole controller data and re-renders both dialogs from the
        // same model.
        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            controller.data = viewState.viewState

            // progress dialog
            val model = viewState.viewState.orNull()
            // A message is passed only when showingProgress is true. A null model or a false flag
            // both pass null.
            this.renderProgressDialog(
                message = if (model?.showingProgress == true) {
                    R.string.enrolling_accounts_message
                } else {
                    null
                }, tag = TAG_PROGRESS_DIALOG
            )

            // error dialog
            this.renderConfirmationDialog(model?.dialog, TAG_ERROR_DIALOG)
        }
    }

    /**
     * The button type and tag are ignored, so every button on any dialog reaches the same view
     * model handler.
     */
    override fun onDialogClicked(type: DialogButton, tag: String?) {
        viewModel.onDialogClicked()
    }

    override fun onDialogCancelled(tag: String?) {
        viewModel.onDialogCancelled()
    }

    companion object {
        /**
         * These tags are how the progress and error dialogs are told apart when rendered.
         */
        private const val TAG_PROGRESS_DIALOG = "progressDialog"
        private const val TAG_ERROR_DIALOG = "errorDialog"
    }
}
