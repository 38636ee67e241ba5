/*
 * Shows the sign-in credentials form and keeps it in step with a view model scoped to the
 * activity. Each view-state emission is passed to render, which pushes every field into the
 * SignInCredentialsView. It also shows or dismisses each tagged dialog to match a boolean flag in
 * the state. Edits and clicks from the view and the dialogs go back to the view model. Stored
 * credentials are retrieved in steps: onStart may ask the view model to request credentials, the
 * view model emits a ResolvableApiException, resolveCredentials starts its resolution, and
 * onActivityResult hands any retrieved credential back for sign-in.
 */
package com.welnemex.grip.login

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.welnemex.android.common.ui.AccessibilityUtil
import com.welnemex.android.common.ui.ProcessCredentialsRequestResolutionResult
import com.welnemex.android.common.ui.ResolveCredentialsRequestResult
import com.welnemex.android.common.ui.SmartLockUtil
import com.welnemex.android.common.ui.dialog.ProgressDialogFragment
import com.welnemex.android.common.ui.getStringFromAttr
import com.welnemex.grip.R
import com.welnemex.grip.fragment.BaseFragment
import com.welnemex.grip.fragment.dialog.ConfirmationDialogFragment
import com.welnemex.grip.module.FragmentComponent
import com.welnemex.grip.signin.credentials.SignInCredentialsViewModel
import com.welnemex.grip.signin.credentials.SignInCredentialsViewState
import com.welnemex.grip.util.GooglePlayServicesUtil
import com.welnemex.grip.util.WebsiteUtil
import com.google.android.gms.common.api.ResolvableApiException
import javax.inject.Inject

class SignInCredentialsFragment : BaseFragment(),
    SignInCredentialsView.Callbacks,
    ConfirmationDialogFragment.Callbacks {

    @Inject lateinit var websiteUtil: WebsiteUtil
    @Inject lateinit var viewModelFactory: SignInViewModelFactory
    @Inject lateinit var googlePlayServicesUtil: GooglePlayServicesUtil
    @Inject lateinit var smartLockUtil: SmartLockUtil

    /**
     * Assigned in onCreateView. It is lateinit, so reading it before the view is inflated throws.
     */
    lateinit var credentials: SignInCredentialsView

    /**
     * Created lazily on first access and shared with other fragments of the same activity. The
     * factory is only used if the activity has no instance yet.
     */
    private val viewModel: SignInCredentialsViewModel by activityViewModels<SignInViewModel> { viewModelFactory.create() }

    override fun inject(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.view_sign_in_credentials, container, false).also {
            credentials = it.findViewById(R.id.sign_in_credentials)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        credentials.callbacks = this
        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and
        // are not duplicated when the view is recreated.
        viewModel.viewState.observe(viewLifecycleOwner, { this.render(it) })
        viewModel.launchUrl.observe(viewLifecycleOwner, { websiteUtil.visitWebsite(activity, it) })
        viewModel.startIntentForCredentialsRetrieval.observe(viewLifecycleOwner, { resolveCredentials(it) })
    }

    override fun onStart() {
        super.onStart()
        // Credentials are requested only when the state asks for them and Google Play services is
        // installed. Otherwise the user just types into the form.
        if (viewModel.viewState.value.credentialsState.shouldRequestCredentials && googlePlayServicesUtil.isInstalled(requireContext())) {
            viewModel.onRequestCredentials()
        }
    }

    override fun onResume() {
        super.onResume()
        // Moves accessibility focus to the form container after a 500 ms delay.
        AccessibilityUtil.delayedEventFocusForAccessibility(credentials.container, 500)
    }

    /**
     * Applies the whole state on every emission rather than only the changes, so render can run
     * repeatedly with the same state without side effects.
     */
    private fun render(viewState: SignInCredentialsViewState) {
        val credentialsState = viewState.credentialsState
        credentials.setUsername(credentialsState.username)
        credentials.setPassword(credentialsState.password)
        credentials.setInProgress(credentialsState.showingProgress)
        credentials.setSubmitEnabled(credentialsState.isValidToSubmit)
        credentials.setError(credentialsState.error)
        credentials.setNewAccount(credentialsState.newAccountLabel)
        credentials.setEnrollmentEnabled(credentialsState.enrollmentEnabled)
        showForgotDialog(credentialsState.showingForgotDialog)
        showSendFeedbackDialog(credentialsState.showingSendFeedbackDialog)
        showPermissionRationaleDialog(credentialsState.showingPermissionRationale)
        showRequestingCredentialsDialog(credentialsState.showingRequestingCredential)
    }

    /**
     * Reconciles the dialog with the flag. A dialog is added only when none with this tag exists,
     * so repeated renders with the flag true show it once. A false flag dismisses it if present.
     */
    private fun showForgotDialog(shouldShow: Boolean) {
        if (shouldShow) {
            if (findDialog(TAG_FORGOT_PASSWORD_DIALOG) == null)
                showForgotDialog()
        } else {
            findDialog(TAG_FORGOT_PASSWORD_DIALOG)?.dismiss()
        }
    }

    private fun showSendFeedbackDialog(shouldShow: Boolean) {
        if (shouldShow) {
            if (findDialog(TAG_SEND_FEEDBACK_DIALOG) == null)
                showFeedbackDialog()
        } else {
            findDialog(TAG_SEND_FEEDBACK_DIALOG)?.dismiss()
        }
    }

    private fun showPermissionRationaleDialog(shouldShow: Boolean) {
        if (shouldShow) {
            if (findDialog(TAG_PERMISSION_RATIONALE_DIALOG) == null)
                showPermissionRationaleDialog()
        } else {
            findDialog(TAG_PERMISSION_RATIONALE_DIALOG)?.dismiss()
        }
    }

    private fun showRequestingCredentialsDialog(shouldShow: Boolean) {
        if (shouldShow) {
            if (findDialog(TAG_REQUEST_CREDENTIALS_DIALOG) == null)
                ProgressDialogFragment
                    .newInstance(getString(R.string.updating_ellipses))
                    .show(childFragmentManager, TAG_REQUEST_CREDENTIALS_DIALOG)
        } else {
            findDialog(TAG_REQUEST_CREDENTIALS_DIALOG)?.dismiss()
        }
        // Commits the show or dismiss at once, so a render that arrives right after sees the
        // progress dialog through findDialog and does not add a second one.
        childFragmentManager.executePendingTransactions()
    }

    override fun onUsernameUpdated(username: String) {
        viewModel.updateUsername(username)
    }

    override fun onPasswordUpdated(password: String) {
        viewModel.updatePassword(password)
    }

    override fun onErrorAcknowledged() {
        viewModel.onErrorAcknowledged()
    }

    override fun onNewAccountClicked() {
        viewModel.onNewAccountClicked()
    }

    override fun onForgotSelected() {
        viewModel.onForgotClicked()
    }

    override fun onSubmitCredentials() {
        viewModel.submitCredentials()
    }

    override fun onDoneClicked() {
        viewModel.onCredentialsDoneClicked()
    }

    override fun onInstitutionLogoClicked() {
        viewModel.onLogoClicked()
    }

    /**
     * Routes the button press by dialog tag. The progress dialog has no handled buttons, and
     * unknown or null tags are ignored.
     */
    override fun onDialogPositiveClicked(tag: String?) {
        when (tag) {
            TAG_FORGOT_PASSWORD_DIALOG -> viewModel.onContactInstitution()
            TAG_SEND_FEEDBACK_DIALOG -> viewModel.onSendFeedback(requireActivity())
            TAG_PERMISSION_RATIONALE_DIALOG -> viewModel.onPermissionRationaleAcknowledged()
        }
    }

    /**
     * There is no case for the permission rationale dialog, since it is built without a negative
     * button.
     */
    override fun onDialogNegativeClicked(tag: String?) {
        when (tag) {
            TAG_FORGOT_PASSWORD_DIALOG -> viewModel.onForgotAcknowledged()
            TAG_SEND_FEEDBACK_DIALOG -> viewModel.onSendFeedbackDismissed()
        }
    }

    override fun onEnrollmentClicked() {
        viewModel.onEnrollNowClicked()
    }

    /**
     * Not cancelable, so the dialog closes only through a button, and each button reaches the view
     * model through the callbacks above. Shown in childFragmentManager so findDialog can locate it
     * by tag.
     */
    private fun showForgotDialog() {
        ConfirmationDialogFragment.Builder(R.string.contact_institution_message, R.string.contact)
            .withTitle(resources.getString(R.string.please_contact, requireContext().getStringFromAttr(R.attr.institution_name)))
            .withNegativeResId(R.string.cancel)
            .setCancelable(false)
            .withOwnedByActivity(false)
            .build()
            .show(childFragmentManager, TAG_FORGOT_PASSWORD_DIALOG)
    }

    private fun showFeedbackDialog() {
        ConfirmationDialogFragment.Builder(R.string.were_sorry_that_youre_experiencing_this_send_a_report, R.string.report)
            .withTitle(resources.getString(R.string.having_trouble_signing_in))
            .withNegativeResId(R.string.cancel)
            .setCancelable(false)
            .withOwnedByActivity(false)
            .build()
            .show(childFragmentManager, TAG_SEND_FEEDBACK_DIALOG)
    }

    /**
     * Unlike the other two dialogs, this one sets no title, negative button or cancelable flag.
     */
    private fun showPermissionRationaleDialog() {
        ConfirmationDialogFragment.Builder(R.string.write_external_storage_permission_reason, R.string.ok)
            .build()
            .show(childFragmentManager, TAG_PERMISSION_RATIONALE_DIALOG)
    }

    /**
     * Returns null when no fragment has the tag or when the fragment found is not a
     * DialogFragment.
     */
    private fun findDialog(tag: String): DialogFragment? {
        return childFragmentManager.findFragmentByTag(tag) as? DialogFragment
    }

    private fun resolveCredentials(exception: ResolvableApiException) {
        // On Success nothing happens here, because the outcome arrives later in onActivityResult.
        // On Error no result will come, so the view model is told right away that resolution has
        // ended.
        when (val result = smartLockUtil.resolveCredentialsRequest(this, exception)) {
            is ResolveCredentialsRequestResult.Success -> {
            }
            is ResolveCredentialsRequestResult.Error -> {
                viewModel.onCredentialsResolved()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Called first so the superclass handles any request codes that are not ours.
        super.onActivityResult(requestCode, resultCode, data)
        // request code of the credentials resolution started in resolveCredentials
        if (requestCode == SmartLockUtil.RESOLVE_CREDENTIAL_REQUEST_CODE) {
            // Called before the result is checked, so the view model hears that resolution ended
            // whether or not a credential was retrieved.
            viewModel.onCredentialsResolved()
            when (val result = smartLockUtil.processCredentialsRequestResolutionResult(resultCode, data)) {
                is ProcessCredentialsRequestResolutionResult.Success -> {
                    viewModel.signInWithRetrievedCredentials(result.credential)
                }
                // A failed or cancelled retrieval is ignored, and the user stays on the form.
                ProcessCredentialsRequestResolutionResult.Error -> Unit
            }
        }
    }

    companion object {
        /**
         * These tags identify dialogs in childFragmentManager and route the button callbacks, so
         * each value must be unique.
         */
        val TAG_FORGOT_PASSWORD_DIALOG = "forgotPasswordDialog"
        val TAG_SEND_FEEDBACK_DIALOG = "sendFeedbackDialog"
        val TAG_PERMISSION_RATIONALE_DIALOG = "tagPermissionRationaleDialog"
        val TAG_REQUEST_CREDENTIALS_DIALOG = "tagRequestCredentialsDialog"

        /**
         * Takes no arguments, because all state comes from the shared view model.
         */
        fun newInstance() = SignInCredentialsFragment()
    }
}
