/*
 * Builds the screen where a signed-in user creates a new username, and passes each user action to
 * SignInUsernameManagementViewModel. The view model answers through two LiveData streams, both
 * observed with the view lifecycle. The viewState stream is redrawn in full by render. The
 * navigation stream is turned into calls on the activity-scoped SignInNavigationHandler. The
 * memo-mode error is shown as a tagged confirmation dialog, and its click or cancel comes back
 * through the dialog callbacks to the view model.
 */
package com.welnemex.grip.signin.username

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welnemex.android.common.ui.getStringFromAttr
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.setErrorIfChanged
import com.welnemex.android.common.ui.setIMEActionDoneListener
import com.welnemex.android.common.ui.setTextIfChangedAndSetCursorAtEnd
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.widget.BodyFooterButtonView
import com.welnemex.android.signin.view.SignInErrorView
import com.welnemex.android.signin.view.SignInHeaderView
import com.welnemex.grip.R
import com.welnemex.grip.fragment.BaseFragment
import com.welnemex.grip.login.SignInViewModel
import com.welnemex.grip.login.SignInViewModelFactory
import com.welnemex.grip.module.FragmentComponent
import com.welnemex.grip.signin.SignInNavigationHandler
import com.welnemex.grip.user.enrollment.CredentialsRulesController
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import javax.inject.Inject

/**
 * The username creation fragment display the UI for creating a username.
 */
class SignInUsernameManagementFragment : BaseFragment(), ViewStateConfirmationDialogFragment.Callbacks {

    /**
     * Read lazily by the navigationHandler delegate, so inject must have run before that property
     * is first touched.
     */
    @Inject lateinit var signInViewModelFactory: SignInViewModelFactory
    /**
     * Read lazily by the viewModels delegate, so it must be injected before viewModel is first
     * accessed.
     */
    @Inject lateinit var viewModelFactory: SignInUsernameManagementViewModelFactory

    private val viewModel: SignInUsernameManagementViewModel by viewModels { viewModelFactory }
    /**
     * Typed as SignInNavigationHandler but backed by the activity-scoped SignInViewModel, so all
     * fragments of the same activity share one handler instance.
     */
    private val navigationHandler: SignInNavigationHandler by activityViewModels<SignInViewModel> {
        signInViewModelFactory.create()
    }
    /**
     * Lives as long as the fragment, not the view. Its adapter is attached in onViewCreated and
     * detached in onDestroyView.
     */
    private val rulesController: CredentialsRulesController = CredentialsRulesController()

    // View references
    private lateinit var headerView: SignInHeaderView
    private lateinit var description: TextView
    private lateinit var errorView: SignInErrorView
    private lateinit var usernameLayout: TextInputLayout
    private lateinit var usernameText: TextInputEditText
    private lateinit var rules: RecyclerView
    private lateinit var rulesToggle: Button
    private lateinit var update: BodyFooterButtonView

    override fun inject(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_sign_in_username_management, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Look up view references
        headerView = view.findViewById(R.id.header_view)
        description = view.findViewById(R.id.description)
        errorView = view.findViewById(R.id.error)
        usernameLayout = view.findViewById(R.id.username_input)
        usernameText = view.findViewById(R.id.username_edit_text)
        rules = view.findViewById(R.id.username_rules)
        rulesToggle = view.findViewById(R.id.username_rules_toggle)
        update = view.findViewById(R.id.update)

        // Fetched once for the static texts. render looks it up again each time it restores the
        // hint.
        val usernameLabel = usernameLabel()
        headerView.titleView.text = getString(R.string.create_a_new_username_title, usernameLabel)
        description.text = getString(R.string.create_a_new_username_description, usernameLabel)
        usernameLayout.hint = getString(R.string.create_a_new_username_hint, usernameLabel)

        // Forward username changes to the view model.
        usernameText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                /* unused */
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                /* unused */
            }

            // Sends the whole current text on every edit. render later writes viewState.username
            // back through the if-changed setter.
            override fun afterTextChanged(s: Editable?) {
                viewModel.onUsernameUpdated(s.toString())
            }
        })
        // The keyboard's done action and the update button both lead to the same view-model call.
        usernameText.setIMEActionDoneListener { viewModel.onUpdateClicked() }

        rules.layoutManager = LinearLayoutManager(requireContext())
        rules.adapter = rulesController.adapter
        rulesToggle.setOnClickListener { viewModel.onRulesToggleClicked() }
        update.setOnButtonClickListener { viewModel.onUpdateClicked() }

        // Generic error action listener
        errorView.setOnErrorActionListener { viewModel.onGenericErrorAcknowledged() }

        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so render
        // never touches stale view references.
        viewModel.viewState.observe(viewLifecycleOwner) { render(it) }
        viewModel.navigation.observe(viewLifecycleOwner) {
            // Each direction maps to exactly one handler call. Only AnswerQuestions,
            // ChooseOobChannel and ExistingUserFound carry a payload: questions, options or
            // localUserId.
            when (it) {
                is SignInUsernameManagementNavigationDirections.Success -> navigationHandler
                        .handleSuccess()
                is SignInUsernameManagementNavigationDirections.AnswerQuestions -> navigationHandler
                        .handleQuestions(it.questions)
                is SignInUsernameManagementNavigationDirections.ChooseOobChannel -> navigationHandler
                        .handleOptions(it.options)
                is SignInUsernameManagementNavigationDirections.Setup2fa -> navigationHandler
                        .handleTwoFactorSetup()
                is SignInUsernameManagementNavigationDirections.VerifyOob -> navigationHandler
                        .handleCodeVerification()
                is SignInUsernameManagementNavigationDirections.ChangePassword -> navigationHandler
                        .handlePasswordChange()
                is SignInUsernameManagementNavigationDirections.ExistingUserFound -> navigationHandler
                        .handleExistingUserFound(it.localUserId)
                is SignInUsernameManagementNavigationDirections.AccountDormant -> navigationHandler
                        .handleAccountDormant()
                is SignInUsernameManagementNavigationDirections.AccountLocked -> navigationHandler
                        .handleAccountLocked()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The rules adapter belongs to rulesController, which outlives the view, so clearing it
        // here drops the link between that adapter and the destroyed RecyclerView.
        rules.adapter = null
    }

    /**
     * Applies the whole state on every emission, so each widget reflects only the latest
     * viewState.
     */
    private fun render(viewState: SignInUsernameManagementViewState) {
        // While validation runs, the hint shows the validating text, and otherwise the label-based
        // hint. This overrides the hint set in onViewCreated.
        usernameLayout.hint = if (viewState.isValidating) {
            getString(R.string.validating)
        } else {
            getString(R.string.create_a_new_username_hint, usernameLabel())
        }
        // Each violated rule goes on its own line, so two rules give a two-line error. An empty
        // list gives an empty string, which configureTextInput treats as no error.
        usernameLayout.setErrorIfChanged(viewState.violatedRules.joinToString("\n"))
        // Must run after the error is set, because it reads textInput.error to pick the hint style
        // and the error-enabled flag.
        configureTextInput(usernameLayout)
        usernameText.setTextIfChangedAndSetCursorAtEnd(viewState.username)
        // Locks the field while a submit is in progress, matching the progress shown on the update
        // button.
        usernameText.isEnabled = !viewState.isSubmitting
        rulesController.rules = viewState.rules
        rules.visibility = if (viewState.isShowingRules) View.VISIBLE else View.GONE
        // The toggle label follows isShowingRules, while whether the toggle appears at all is
        // governed separately by isShowingRulesToggle.
        rulesToggle.setText(if (viewState.isShowingRules) R.string.hide_rules else R.string.show_rules)
        rulesToggle.visibility = if (viewState.isShowingRulesToggle) View.VISIBLE else View.GONE
        update.setButtonEnabled(viewState.isSubmitEnabled)
        update.showProgress(viewState.isSubmitting)

        // Render the generic error.
        if (viewState.isShowingGenericError) {
            errorView.showError(getString(R.string.oops_something_went_wrong_on_our_end_please_try_again))
        } else {
            errorView.hideError()
        }

        // Render the memo mode error dialog.
        renderConfirmationDialog(viewState.memoModeErrorDialog, TAG_MEMO_MODE_ERROR)
    }

    /**
     * Whichever button is pressed, the memo-mode error is only acknowledged, and dialogs with
     * other tags are ignored.
     */
    override fun onDialogClicked(type: DialogButton, tag: String?) {
        when (tag) {
            TAG_MEMO_MODE_ERROR -> viewModel.onMemoModeErrorAcknowledged()
        }
    }

    /**
     * Dismissing the dialog counts as an acknowledgement too, so the view model can clear the
     * dialog state either way.
     */
    override fun onDialogCancelled(tag: String?) {
        when (tag) {
            TAG_MEMO_MODE_ERROR -> viewModel.onMemoModeErrorAcknowledged()
        }
    }

    /**
     * Keeps the hint colour and error space in step with the error text: an empty or null error
     * selects the normal label style and disables the error area.
     */
    private fun configureTextInput(textInput: TextInputLayout) {
        val hasError = !textInput.error.isNullOrEmpty()
        if (hasError) {
            textInput.setHintTextAppearance(R.style.AppTheme_ErrorLabel_Small)
        } else {
            textInput.setHintTextAppearance(R.style.AppTheme_TextLabel_Small)
        }
        textInput.isErrorEnabled = hasError
    }

    /**
     * Only the exact label "Username" is lowercased, giving "username" for use inside sentences.
     * Any other value, including null, is returned unchanged, and toLowerCase uses the default
     * locale.
     */
    private fun usernameLabel(): String? {
        val label = requireContext().getStringFromAttr(R.attr.username_input_field_hint)
        return if (label == "Username") {
            label?.toLowerCase()
        } else {
            label
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): SignInUsernameManagementFragment {
            return SignInUsernameManagementFragment()
        }

        /**
         * Shared by render and both dialog callbacks, so the tag on the shown dialog and the
         * checks in the callbacks must stay identical.
         */
        const val TAG_MEMO_MODE_ERROR = "memoModeErrorDialog"
    }
}
