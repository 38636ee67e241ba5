/*
 * Runs the add-account flow as a child process: on first creation it posts an empty institution
 * search, and AddAccountView actions (search, create account, answer questions, choose a login
 * option) become events posted on GripBus. @Subscribe handlers take the replies from the bus; once
 * a TaskIdReceivedEvent stores a task id, the handlers that check the id ignore login and result
 * events for any other task. The flow ends with the success view or, for bill pay, by finishing
 * with a message resource id, and failures offer a retry dialog. The operation id, task id and
 * interrupt flag are saved across recreation, while the bill-pay flag is read again from the
 * arguments each time.
 */
package com.welnemex.grip.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import arrow.core.Either;
import arrow.core.None;
import arrow.core.Option;

import com.welnemex.android.account.usecase.CreateAccountErrorEvent;
import com.welnemex.android.account.usecase.CreateAccountEvent;
import com.welnemex.android.common.ui.dialog.ProgressDialogFragment;
import com.welnemex.android.institution.model.InstitutionId;
import com.welnemex.android.institution.usecase.InstitutionSearchErrorEvent;
import com.welnemex.android.institution.usecase.InstitutionSearchEvent;
import com.welnemex.android.institution.usecase.InstitutionSearchResultsReceivedEvent;
import com.welnemex.android.network.event.TaskIdReceivedEvent;
import com.welnemex.android.signin.model.LoginOption;
import com.welnemex.android.signin.usecase.SelectLoginOptionEvent;
import com.welnemex.android.task.model.AccountsCreatedEvent;
import com.welnemex.android.task.model.LoginFailedEvent;
import com.welnemex.android.task.model.LoginInteractiveFailedEvent;
import com.welnemex.android.task.model.LoginOptionsReceivedEvent;
import com.welnemex.android.task.model.LoginQuestionsReceivedEvent;
import com.welnemex.android.task.model.TaskEndedEvent;
import com.welnemex.android.utils.GripBus;
import com.welnemex.android.verification.model.ChallengeVo;
import com.welnemex.android.verification.usecase.AnswerLoginQuestionsEvent;
import com.welnemex.grip.R;
import com.welnemex.grip.account.AddAccountViewModel;
import com.welnemex.grip.account.AddAccountViewModelFactory;
import com.welnemex.grip.fragment.dialog.ConfirmationDialogFragment;
import com.welnemex.grip.module.FragmentComponent;
import com.welnemex.grip.process.BaseProcessContainerFragment;
import com.welnemex.grip.process.BaseProcessFragment;
import com.welnemex.grip.widget.account.AddAccountView;
import com.squareup.otto.Subscribe;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

/**
 * Finishes with None after the success view is dismissed, or with a string resource id wrapped in
 * an Option for bill pay.
 */
public class AddAccountProcessFragment extends BaseProcessFragment<Option<Integer>>
        implements AddAccountView.Callbacks,
        ConfirmationDialogFragment.Callbacks
{
    private static final String KEY_SHOULD_PROMPT_INTERRUPTS = "shouldPromptInterrupts";
    private static final String KEY_OPERATION_ID = "operationId";
    private static final String KEY_TASK_ID = "taskId";
    private static final String KEY_IS_BILL_PAY_LOGIN = "isBillPayLogin";
    /**
     * The progress dialog shown by createAccount; result handlers and errors remove it by this
     * tag.
     */
    private static final String TAG_PROGRESS_DIALOG = "progressDialog";
    private static final String TAG_ACCOUNT_ERROR = "accountError";
    /**
     * Tag of the retry dialog; onDialogPositiveClicked only acts on this tag.
     */
    private static final String TAG_ACCOUNT_RETRY_ERROR = "accountErrorWithRetry";

    private AddAccountViewModel mViewModel;
    private AddAccountView mAddAccount;
    /**
     * Null until a TaskIdReceivedEvent arrives; resetTask clears it before each attempt, so events
     * from an earlier attempt cannot match.
     */
    private String mTaskId;
    /**
     * Random on first creation and restored on recreation, so every CreateAccountEvent from one
     * fragment instance carries the same id.
     */
    private UUID mOperationId;
    /**
     * True from createAccount until success or retry; while true, back presses are not passed to
     * AddAccountView.
     */
    private boolean mShouldPromptInterrupts;
    private boolean mIsBillPayLogin;

    @Inject
    GripBus mBus;
    @Inject
    AddAccountViewModelFactory mFactory;

    /**
     * Must be implemented by the parent fragment, which onSetupExternalTransferAccount casts to
     * this type.
     */
    public interface Callbacks {
        void onTransferAccountSetupRequested();
    }

    public static AddAccountProcessFragment newInstance(boolean isBillPayLogin) {
        final Bundle arguments = new Bundle();
        arguments.putBoolean(KEY_IS_BILL_PAY_LOGIN, isBillPayLogin);
        final AddAccountProcessFragment fragment = new AddAccountProcessFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected void inject(@NotNull FragmentComponent injector) {
        injector.inject(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment, so the same AddAccountViewModel survives configuration changes.
        mViewModel = new ViewModelProvider(this, mFactory.create()).get(AddAccountViewModel.class);

        if (savedInstanceState != null) {
            mShouldPromptInterrupts = savedInstanceState.getBoolean(KEY_SHOULD_PROMPT_INTERRUPTS, false);
            mOperationId = (UUID) savedInstanceState.getSerializable(KEY_OPERATION_ID);
            mTaskId = savedInstanceState.getString(KEY_TASK_ID);
        } else {
            // A new id is only made on first creation; recreation reuses the saved one.
            mOperationId = UUID.randomUUID();
        }
        // Retrieve whether login is for bill pay from the arguments. If there is no arguments bundle,
        // default to false
        Bundle args = getArguments();
        if (args != null) {
            mIsBillPayLogin = args.getBoolean(KEY_IS_BILL_PAY_LOGIN, false);
        }

        if (savedInstanceState == null) {
            // We're not being recreated, so trigger a search with an empty query
            onSearchInstitutions("");
        }
    }

    @Override
    protected void showLoginInteractiveFailed(final String loginErrorTitle, final String errorMessage) {
        // Offers only OK, with no retry; its tag is not handled in onDialogPositiveClicked.
        new ConfirmationDialogFragment.Builder(errorMessage, R.string.ok)
                .withTitle(loginErrorTitle)
                .withOwnedByActivity(false)
                .build()
                .show(getChildFragmentManager(), TAG_ACCOUNT_ERROR);
    }

    @Override
    protected void showLoginInteractiveFailedWithRetry(final String loginErrorTitle, final String errorMessage) {
        // Routes through handleInProcessError, which marks the process complete and offers Retry
        // and Cancel.
        handleInProcessError(loginErrorTitle, errorMessage);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_add_account_process, container, false);
        initializeProcess(rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mViewModel.getPrimaryInstitutionId().observe(getViewLifecycleOwner(),
                primaryInstitutionId -> {
                    // Null values are skipped; for bill pay the bill-pay login is shown before the
                    // primary id is set.
                    if (primaryInstitutionId != null) {
                        if (mIsBillPayLogin) {
                            mAddAccount.showAsBillPayLogin(primaryInstitutionId);
                        }
                        mAddAccount.setPrimaryInstitutionId(primaryInstitutionId);
                    }
                });
    }

    private void initializeProcess(View rootView) {
        mAddAccount = rootView.findViewById(R.id.add_account_view);
        mAddAccount.setCallbacks(AddAccountProcessFragment.this);
        // Applies the restored flag to the base class again, so its prompt state matches after
        // recreation.
        setShouldPromptInterrupts(mShouldPromptInterrupts);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(KEY_SHOULD_PROMPT_INTERRUPTS, mShouldPromptInterrupts);
        outState.putSerializable(KEY_OPERATION_ID, mOperationId);
        outState.putString(KEY_TASK_ID, mTaskId);
    }

    @Override
    public int getInterruptNameResId() {
        // The add account process should be using a different interrupt message
        throw new IllegalAccessError("The add account process should be using a different interrupt message");
    }

    @Override
    public String getInterruptStrategyMessage(final BaseProcessContainerFragment.InterruptProcessStrategy strategy) {
        // The same message for every strategy.
        return getString(R.string.add_account_interrupt_message);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Bill pay sets the container title to Payments, otherwise to Add Account.
        updateContainerDetails(mIsBillPayLogin ? R.string.payments : R.string.add_account);
    }

    @Override
    public boolean popBackStackImmediate() {
        // Prevent back navigation if we are prompting interrupts, otherwise allow the default behavior
        if (!mShouldPromptInterrupts) {
            return mAddAccount.popBackStackImmediate();
        }
        return false;
    }

    @Subscribe
    public void onInstitutionSearchResultsReceived(final InstitutionSearchResultsReceivedEvent event) {
        // The search posted from onCreate may answer before onCreateView has bound the view, so
        // results are dropped until it exists.
        if (mAddAccount != null) {
            mAddAccount.populateInstitutionSearchResults(new ArrayList<>(event.getInstitutions()));
        }
    }

    @Subscribe
    public void onInstitutionSearchError(final InstitutionSearchErrorEvent event) {
        if (mAddAccount != null) {
            mAddAccount.showInstitutionSearchError();
        }
    }

    @Subscribe
    public void onTaskIdReceived(final TaskIdReceivedEvent event) {
        // Not filtered: whichever task id the bus reports last is the one the other handlers match
        // against.
        mTaskId = event.getTaskId();
    }

    @Subscribe
    public void onLoginInteractiveFailed(final LoginInteractiveFailedEvent event) {
        if (isAccountCreationTask(event.getTaskId())) {
            handleLoginInteractiveFailed(event);
        }
    }

    @Subscribe
    public void onAccountsCreated(final AccountsCreatedEvent event) {
        if (isAccountCreationTask(event.getTaskId())) {
            // Marks the process complete first, so a TaskEndedEvent for the same task that follows
            // is not treated as a timeout.
            setProcessComplete(true);
            setShouldPromptInterrupts(false);
            removeProgressDialogIfExists();
            if (!mIsBillPayLogin) {
                mAddAccount.showSuccess();
            } else {
                // Option.invoke wraps the resource id as a present value, which the parent
                // receives as the result.
                onFinished(Option.Companion.invoke(R.string.bill_pay_account_added_success_message));
            }
        }
    }

    @Subscribe
    public void onLoginFailed(final LoginFailedEvent event) {
        if (isAccountCreationTask(event.getTaskId())) {
            // Uses the event's message when there is one, otherwise the generic sign-in failure
            // text.
            handleInProcessError(event.getMessage() != null ? event.getMessage() : getString(R.string.sign_in_complete_failure));
        }
    }

    @Subscribe
    public void onTaskEnded(final TaskEndedEvent event) {
        // An ended task counts as a timeout only while nothing has marked the process complete;
        // for example, after AccountsCreatedEvent the matching TaskEndedEvent does nothing.
        if (isAccountCreationTask(event.getTaskId()) && !isProcessComplete()) {
            handleInProcessError(getString(R.string.sign_in_timeout_message));
        }
    }

    @Subscribe
    public void onCreateAccountError(final CreateAccountErrorEvent event) {
        // No task id check here: any CreateAccountErrorEvent on the bus shows the retry dialog.
        handleInProcessError(getString(R.string.add_account_error));
    }

    @Subscribe
    public void onLoginQuestionsReceived(final LoginQuestionsReceivedEvent event) {
        if (isAccountCreationTask(event.getTaskId())) {
            // The questions are shown before the progress dialog is removed, so the view already
            // has the next step when the dialog closes.
            mAddAccount.showLoginQuestions(event.getQuestions());
            removeProgressDialogIfExists();
        }
    }

    @Subscribe
    public void onLoginOptionsReceived(final LoginOptionsReceivedEvent event) {
        if (isAccountCreationTask(event.getTaskId())) {
            mAddAccount.showLoginOptions(event.getLoginOptions());
            removeProgressDialogIfExists();
        }
    }

    private void handleInProcessError(final String message) {
        handleInProcessError(null, message);
    }

    private void handleInProcessError(final String title, final String message) {
        // Marking the process complete keeps a later TaskEndedEvent for the same task from opening
        // a second error dialog.
        setProcessComplete(true);
        removeProgressDialogIfExists();
        // Positive is Retry and negative is Cancel; the dialog lives in the child fragment manager
        // under the retry tag.
        final ConfirmationDialogFragment.Builder builder = new ConfirmationDialogFragment.Builder(message, R.string.retry)
                .withNegativeResId(R.string.cancel)
                .withOwnedByActivity(false);
        if (title != null) {
            builder.withTitle(title);
        }
        builder.build().show(getChildFragmentManager(), TAG_ACCOUNT_RETRY_ERROR);
    }

    private boolean isAccountCreationTask(final String taskId) {
        // False while mTaskId is null, so task events that arrive before the id is known are
        // ignored.
        return mTaskId != null && mTaskId.equals(taskId);
    }


    /**
     * Searches for matching institutions based on the specified
     * query.
     *
     * @param searchQuery the query to search
     */
    @Override
    public void onSearchInstitutions(String searchQuery) {
        mBus.post(new InstitutionSearchEvent(searchQuery));
    }

    /**
     * Requests to set up an external transfer account
     */
    @Override
    public void onSetupExternalTransferAccount() {
        // Throws if the parent fragment does not implement Callbacks.
        final Callbacks fragment = (Callbacks) getParentFragment();
        fragment.onTransferAccountSetupRequested();
    }

    @Override
    public void onSuccessViewDismissed() {
        // Finishing with None means the parent receives no message resource.
        onFinished(None.INSTANCE);
    }


    private void setShouldPromptInterrupts(boolean shouldPromptInterrupts) {
        mShouldPromptInterrupts = shouldPromptInterrupts;
        // Keeps this field and the base class's prompt state in step; all updates go through here.
        setPromptInterrupts(shouldPromptInterrupts);
    }


    @Override
    public void createAccount(InstitutionId institutionId, String username, String loginPassword) {
        // Clears the previous task id and completion state before posting, so only events for the
        // new task will match.
        resetTask();

        setShouldPromptInterrupts(true);
        ProgressDialogFragment.newInstance(getString(R.string.adding_account_ellipses))
                .show(getChildFragmentManager(), TAG_PROGRESS_DIALOG);

        // The institution is sent as the Left side of the Either, along with the credentials and
        // the bill-pay flag.
        mBus.post(new CreateAccountEvent(mOperationId, new Either.Left<>(institutionId), username, loginPassword, mIsBillPayLogin));
    }

    private void removeProgressDialogIfExists() {
        final DialogFragment progressDialog = (DialogFragment) getChildFragmentManager().findFragmentByTag(TAG_PROGRESS_DIALOG);
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    private void resetTask() {
        mTaskId = null;
        setProcessComplete(false);
    }

    @Override
    public void answerQuestions(final List<ChallengeVo> questions) {
        // Answers are tied to the current task id.
        mBus.post(new AnswerLoginQuestionsEvent(mTaskId, questions));
    }
    @Override
    public void selectLoginOption(final LoginOption loginOption) {
        mBus.post(new SelectLoginOptionEvent(mTaskId, loginOption.getDetails(), loginOption.getLoginOptionType()));
    }

    @Override
    public void onDialogPositiveClicked(@Nullable String tag) {
        // Retry only resets the verification step in the view and allows back navigation again; it
        // does not post a new request.
        if (tag != null && tag.equals(TAG_ACCOUNT_RETRY_ERROR)) {
            mAddAccount.resetVerificationAttempt();
            setShouldPromptInterrupts(false);
        }
    }

    @Override
    public void onPreRemoval() {}

    @Override
    public void onCancel() {}

    @Override
    public void onDialogNegativeClicked(@Nullable String tag) {
        // The tag is not checked: any negative click cancels the process.
        cancel();
    }

    @Override
    public int getInterruptStrategyNegativeResId() {
        return R.string.cancel;
    }

    @Override
    public int getInterruptStrategyPositiveResId() {
        return R.string.stop_sign_in;
    }
}
