/*
 * Runs a dialog, which the user cannot cancel, that makes the active user replace an expired
 * password. Typing, clicks and the keyboard Done action go to PasswordManagementViewModel, and its
 * view state LiveData drives render. The Loading, Editing and Finished states each switch what is
 * visible, and Editing also syncs the fields, errors, rules list and child error dialogs. The view
 * state and a flag recording whether the host was told of success go into the saved bundle, so a
 * recreated fragment resumes where it left off. The host activity must be a BaseActivity that also
 * implements Callbacks, or the casts below throw ClassCastException.
 */
package com.welnemex.grip.password

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import com.welnemex.android.common.ui.AccessibilityUtil
import com.welnemex.android.common.ui.SmartLockUtil
import com.welnemex.android.common.ui.ViewUtil
import com.welnemex.android.common.ui.addAfterTextChangedListener
import com.welnemex.android.common.ui.setErrorIfChanged
import com.welnemex.android.common.ui.setOnSingleClickListener
import com.welnemex.android.common.ui.setTextIfChanged
import com.welnemex.android.common.ui.widget.BodyFooterButtonView
import com.welnemex.android.user.model.SignOutReason
import com.welnemex.android.user.persistence.UserManager
import com.welnemex.android.utils.GripBus
import com.welnemex.android.utils.Logs
import com.welnemex.android.utils.orElseThrow
import com.welnemex.grip.GripApplication
import com.welnemex.grip.R
import com.welnemex.grip.activity.BaseActivity
import com.welnemex.grip.fragment.dialog.ConfirmationDialogFragment
import com.welnemex.grip.fragment.dialog.ContactInstitutionDialogFragment
import com.welnemex.grip.fragment.dialog.DeprecatedBaseDialogFragment
import com.welnemex.grip.module.FragmentComponent
import com.welnemex.grip.user.enrollment.CredentialsRulesController
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import javax.inject.Inject

class ExpiredPasswordDialogFragment :
    DeprecatedBaseDialogFragment(),
    ConfirmationDialogFragment.Callbacks {

    @Inject lateinit var bus: GripBus
    @Inject lateinit var smartLockUtil: SmartLockUtil
    @Inject lateinit var viewModelFactory: PasswordManagementViewModelFactory

    private lateinit var contentView: View
    private lateinit var currentPassword: TextInputLayout
    private lateinit var currentPasswordEditText: TextInputEditText
    private lateinit var errorBanner: View
    private lateinit var expiredPasswordView: ViewGroup
    private lateinit var loadingView: View
    private lateinit var newPassword: TextInputLayout
    private lateinit var newPasswordEditText: TextInputEditText
    private lateinit var passwordRules: RecyclerView
    private lateinit var passwordRulesController: CredentialsRulesController
    private lateinit var passwordRulesToggle: View
    private lateinit var recoverAccountButton: Button
    private lateinit var submit: BodyFooterButtonView
    private lateinit var viewModel: PasswordManagementViewModel

    /**
     * Set once the host has been told the password changed. A Finished state can reach render
     * again, for example when LiveData redelivers its last value to the new observer after
     * recreation, so this flag keeps the success callback and dismiss to one run. It is saved and
     * restored through the bundle.
     */
    private var notifiedParentPasswordSet = false

    override fun inject(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside touches do nothing, so the dialog only closes itself through
        // the Finished branch of render, or when the host removes it during sign-out.
        isCancelable = false
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.AppTheme_Dialog)
        // A fresh start has no bundle and so defaults to false.
        notifiedParentPasswordSet = savedInstanceState?.getBoolean(KEY_NOTIFIED_PARENT_PASSWORD_SET) ?: false
        passwordRulesController = CredentialsRulesController()
        // The viewModel is built here, before any view exists. It starts from the state saved in
        // onSaveInstanceState when there is one, and from null on first creation.
        viewModel = viewModelFactory.create(
            fragment = this,
            initialState = savedInstanceState?.getParcelable(KEY_VIEW_STATE)
        )
        // The username getter throws IllegalStateException when there is no active user or that
        // user has no username, so creation fails without one.
        viewModel.onUsernameUpdated(username)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_change_password_dialog, container, false)
        expiredPasswordView = view.findViewById(R.id.expired_password)
        currentPassword = view.findViewById(R.id.current_password)
        currentPasswordEditText = view.findViewById(R.id.current_password_edit_text)
        recoverAccountButton = view.findViewById(R.id.recover_account_button)
        newPassword = view.findViewById(R.id.new_password)
        newPasswordEditText = view.findViewById(R.id.new_password_edit_text)
        passwordRules = view.findViewById(R.id.password_rules)
        passwordRulesToggle = view.findViewById(R.id.password_rules_toggle)
        submit = view.findViewById(R.id.submit)
        errorBanner = view.findViewById(R.id.error_banner)
        contentView = view.findViewById(R.id.content_view)
        loadingView = view.findViewById(R.id.loading_view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each edit is pushed to the viewModel. render writes state text back through
        // setTextIfChanged, so the viewModel stays the source of the field contents.
        currentPasswordEditText.addAfterTextChangedListener { viewModel.onOldPasswordUpdated(it.toString()) }
        recoverAccountButton.setOnSingleClickListener { viewModel.onRecoverAccountClicked() }
        newPasswordEditText.addAfterTextChangedListener { viewModel.onNewPasswordUpdated(it.toString()) }
        newPasswordEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Done submits only when the button is enabled, so the keyboard cannot bypass the
                // state's submit rules. Returning false leaves the event unconsumed for default
                // handling.
                if (submit.isButtonEnabled) {
                    viewModel.onSubmitPasswordClicked()
                }
            }
            false
        }
        passwordRules.layoutManager = LinearLayoutManager(context)
        passwordRules.adapter = passwordRulesController.adapter
        passwordRulesToggle.setOnClickListener { viewModel.onPasswordRulesToggled() }
        submit.setOnButtonClickListener { viewModel.onSubmitPasswordClicked() }

        // Observers are bound to viewLifecycleOwner, so they detach when the view is destroyed and
        // reattach with the latest value on recreation.
        viewModel.passwordManagementViewState.observe(viewLifecycleOwner) { state -> render(state) }
        viewModel.signOut.observe(viewLifecycleOwner) { signOut(it) }
        viewModel.startIntentForCredentialStorage.observe(viewLifecycleOwner) { it?.let(::resolveCredentialStorage) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The controller is created in onCreate and outlives the view, so its adapter is detached
        // here to drop its link to the destroyed RecyclerView.
        passwordRules.adapter = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The value may be null if no state was ever emitted, and onCreate then passes that null
        // on as initialState.
        outState.putParcelable(KEY_VIEW_STATE, viewModel.passwordManagementViewState.value)
        outState.putBoolean(KEY_NOTIFIED_PARENT_PASSWORD_SET, notifiedParentPasswordSet)
    }

    override fun onResume() {
        super.onResume()
        // Moves accessibility focus to the error banner after a delay of 750.
        AccessibilityUtil.delayedEventFocusForAccessibility(errorBanner, 750)
    }

    override fun onDialogPositiveClicked(tag: String?) {
        when (tag) {
            // Only the generic error's positive button is acted on. Other tags are ignored.
            TAG_GENERIC_ERROR -> viewModel.onErrorAcknowledged()
        }
    }

    override fun onDialogNegativeClicked(tag: String?) {
        when (tag) {
            // Choosing the negative button on the locked-account dialog removes the local user
            // with the AccountLocked reason.
            TAG_LOCKED_ERROR -> (activity as BaseActivity).deleteLocalUser(reason = SignOutReason.AccountLocked)
        }
    }

    private val username: String
        get() = userManager.getActiveUser()
            .flatMap { it.username() }
            .orNull() ?: throw IllegalStateException("No Active User")

    /**
     * Read from the application object on each access, not cached.
     */
    private val userManager: UserManager
        get() = (requireContext().applicationContext as GripApplication).userManager()

    fun render(viewState: PasswordManagementViewState) {
        // This animates the visibility changes made below inside expiredPasswordView. A transition still running is ended
        // first: cancelled half-way by the next, it left the form at the size it had reached.
        TransitionManager.endTransitions(expiredPasswordView)
        TransitionManager.beginDelayedTransition(expiredPasswordView)
        when (viewState) {
            is PasswordManagementViewState.Loading -> {
                loadingView.visibility = View.VISIBLE
                contentView.visibility = View.GONE
            }
            is PasswordManagementViewState.Editing -> {
                loadingView.visibility = View.GONE
                contentView.visibility = View.VISIBLE
                renderEditing(viewState)
            }
            is PasswordManagementViewState.Finished -> {
                // The host is notified, the dialog dismissed, and only then the flag set. Because
                // the flag is saved, a restored Finished state does nothing.
                if (!notifiedParentPasswordSet) {
                    (activity as Callbacks).showPasswordChangedSuccess()
                    dismiss()
                    notifiedParentPasswordSet = true
                }
            }
        }
    }
    /**
     * Applies every field of an Editing state to the views, so each render fully overwrites the
     * form and no earlier state lingers.
     */
    private fun renderEditing(state: PasswordManagementViewState.Editing) {
        currentPasswordEditText.setTextIfChanged(state.oldPassword)
        // A null error clears the field's error.
        currentPassword.setErrorIfChanged(state.oldPasswordError?.provideString(requireContext()))
        // This must run after setErrorIfChanged because it reads the error just set to pick the
        // label style.
        currentPassword.configureTextInput()
        recoverAccountButton.visibility = if (state.isRecoveryButtonEnabled) View.VISIBLE else View.GONE
        newPasswordEditText.setTextIfChanged(state.newPassword)
        // Multiple errors stack on separate lines, for example ["too short", "needs digit"]
        // becomes "too short\nneeds digit". An empty list gives an empty string, which
        // configureTextInput treats as no error.
        newPassword.setErrorIfChanged(state.newPasswordErrors.joinToString("\n"))
        newPassword.configureTextInput()
        passwordRulesController.rules = state.passwordRules
        passwordRules.visibility = if (state.isShowingPasswordRules) View.VISIBLE else View.GONE
        passwordRulesToggle.visibility = if (state.isShowingPasswordRulesButton) View.VISIBLE else View.GONE
        submit.isButtonEnabled = state.submitButtonEnabled()
        submit.showProgress(state.isSubmitting)
        // Both inputs are locked while a submission is in flight, so the submitted values cannot
        // change underneath it.
        currentPassword.isEnabled = !state.isSubmitting
        newPassword.isEnabled = !state.isSubmitting
        if (state.isValidating) {
            newPassword.hint = resources.getString(R.string.validating)
        } else {
            newPassword.hint = resources.getString(R.string.password_new_hint)
        }
        // The dialogs follow the state on every render. They are shown when the state asks for
        // them and dismissed when it no longer does. The show helpers check for an existing tag,
        // so repeated renders never stack copies.
        if (state.showingGenericError) { showGenericErrorDialog(TAG_GENERIC_ERROR) }
        else { removeDialog(TAG_GENERIC_ERROR) }
        if (state.isAccountLocked) { showLockedDialog(TAG_LOCKED_ERROR) }
        else { removeDialog(TAG_LOCKED_ERROR) }
        // The keyboard is hidden while submitting so the progress shown on the button stays
        // visible.
        if (state.isSubmitting) { ViewUtil.hideKeyboard(view) }
    }

    private fun signOut(reason: SignOutReason?) {
        // A null reason is ignored.
        reason?.let { (activity as BaseActivity).deleteLocalUser(reason = it) }
    }

    private fun showGenericErrorDialog(tag: String) {
        // The dialog is shown in the child fragment manager, and only if no fragment with this tag
        // is already there.
        if (childFragmentManager.findFragmentByTag(tag) == null) {
            ConfirmationDialogFragment.Builder(
                getString(R.string.oops_something_went_wrong_on_our_end_please_try_again_later),
                R.string.ok
            ).withOwnedByActivity(false).build().show(childFragmentManager, tag)
        }
    }

    private fun removeDialog(tag: String) {
        (childFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.dismiss()
    }

    private fun showLockedDialog(tag: String) {
        if (childFragmentManager.findFragmentByTag(tag) == null) {
            ContactInstitutionDialogFragment.Builder(R.string.account_locked_message)
                .withTitleResId(R.string.account_locked)
                .withOwnedByActivity(false)
                .build().show(childFragmentManager, tag)
        }
    }

    private fun TextInputLayout.configureTextInput() {
        // A null or empty error uses the normal small label and disables the error area. Any other
        // text switches to the error label style and enables it.
        if (error.isNullOrEmpty()) {
            setHintTextAppearance(R.style.AppTheme_TextLabel_Small)
            isErrorEnabled = false
        } else {
            setHintTextAppearance(R.style.AppTheme_ErrorLabel_Small)
            isErrorEnabled = true
        }
    }

    private fun resolveCredentialStorage(exception: ResolvableApiException) {
        Logs.logMessage("SmartLock", "Sending credential storage resolution for expired password")
        // Resolving the credential storage needs an Activity, so the host is cast here.
        smartLockUtil.resolveCredentialStorage(activity as Activity, exception)
    }

    /**
     * The host activity implements this to learn that the password was changed. It is called at
     * most once per fragment thanks to notifiedParentPasswordSet.
     */
    interface Callbacks {
        fun showPasswordChangedSuccess()
    }

    companion object {
        /**
         * These are the bundle keys for the saved view state and the notification flag, and the
         * child fragment tags for the two error dialogs.
         */
        private const val KEY_VIEW_STATE = "viewstate"
        private const val KEY_NOTIFIED_PARENT_PASSWORD_SET = "notifiedParentPasswordSet"
        private const val TAG_LOCKED_ERROR = "lockedDialog"
        private const val TAG_GENERIC_ERROR = "genericError"

        /**
         * Takes no arguments, because the username comes from the active user at creation.
         */
        fun newInstance(): ExpiredPasswordDialogFragment = ExpiredPasswordDialogFragment()
    }
}
