/*
 * Runs a deposit sign-up step inside a process container, from choosing accounts through the
 * success or error screen. On submit it copies the accounts chosen in the view and shows a
 * progress dialog. It then posts a CreateRdcAccountsEvent on the bus, first updating the user's
 * info if the view reports them unverified. Results come back as bus events that only count when
 * their operation UUID matches this fragment's. Success shows the success view, while failure, or
 * the task ending before completion, swaps the progress dialog for a retry dialog. The operation
 * id and the copied accounts survive recreation through saved instance state.
 */
package com.welnemex.grip.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import arrow.core.NonFatalOrThrowKt;

import com.welnemex.android.common.ui.ViewUtil;
import com.welnemex.android.common.ui.dialog.ProgressDialogFragment;
import com.welnemex.android.task.model.LoginInteractiveFailedEvent;
import com.welnemex.android.task.model.TaskEndedEvent;
import com.welnemex.android.user.usecase.UpdateUserInfoResult;
import com.welnemex.android.user.usecase.UserProfileService;
import com.welnemex.android.utils.GripBus;
import com.welnemex.android.utils.Logs;
import com.welnemex.android.utils.SchedulerProvider;
import com.welnemex.grip.R;
import com.welnemex.grip.event.CreateRdcAccountsEvent;
import com.welnemex.grip.event.CreateRdcAccountsFailedEvent;
import com.welnemex.grip.event.CreateRdcAccountsSuccessEvent;
import com.welnemex.grip.fragment.dialog.CheckInfoGraphicDialogFragment;
import com.welnemex.grip.fragment.dialog.ConfirmationDialogFragment;
import com.welnemex.grip.module.FragmentComponent;
import com.welnemex.grip.process.BaseProcessFragment;
import com.welnemex.grip.vo.DepositSignUpAccountVo;
import com.welnemex.grip.widget.deposit.DepositSignUpProcessView;
import com.squareup.otto.Subscribe;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.UUID;

import javax.inject.Inject;

import kotlin.collections.CollectionsKt;

/**
 * The container returned by getContainer() must implement Callbacks, because
 * onSuccessViewDismissed casts it without checking.
 */
public class DepositSignUpProcessFragment extends BaseProcessFragment<Void>
        implements DepositSignUpProcessView.Callbacks, ConfirmationDialogFragment.Callbacks {
    private static final String TAG_DEPOSIT_INFO_DIALOG = "depositAccountInfoImageDialog";
    private static final String TAG_DEPOSIT_PROGRESS_DIALOG = "depositAccountsSubmittedLoadingDialog";
    private static final String TAG_DEPOSIT_ERROR = "depositError";
    /**
     * onDialogPositiveClicked acts only on dialogs with this tag, so the OK button of the
     * TAG_DEPOSIT_ERROR dialog does nothing here.
     */
    private static final String TAG_DEPOSIT_RETRY_ERROR = "depositErrorWithRetry";

    private static final String KEY_OPERATION_ID = "depositSignUp.operationId";
    private static final String KEY_SUBMISSION_ACCOUNTS = "depositSignUp.accountToSubmit";
    /**
     * This key and KEY_ADDING_ACCOUNT are read only from the fragment arguments, in
     * configureFromArguments, and are never written to saved state.
     */
    private static final String KEY_RDC_SIGNUP_MESSAGE = "despositSignUp.rdcSignUpMessage";
    private static final String KEY_ADDING_ACCOUNT = "depositSignUp.addingAccount";

    public interface Callbacks {
        void onEnrollmentSuccessViewDismissed();
    }

    @Inject UserProfileService mUserProfileService;
    @Inject SchedulerProvider mSchedulers;

    @Inject GripBus mBus;

    /**
     * This is the key matched against every incoming bus event; while it is null,
     * isSignUpOperation rejects all events.
     */
    private UUID mOperationId;

    private ProgressDialogFragment mProgressDialogFragment;
    private DepositSignUpProcessView mProcessView;
    /**
     * Declared as ArrayList so it can go straight into putParcelableArrayList; it keeps the
     * accounts from the last submit so a retry resends the same set.
     */
    private ArrayList<DepositSignUpAccountVo> mSubmissionAccounts;

    /**
     * Holds only the pending user-info update, so that onCancel can dispose it.
     */
    private Disposable mDisposable;


    public static DepositSignUpProcessFragment newInstance(UUID operationId, String rdcSignUpMessage) {
        return createFragment(operationId, rdcSignUpMessage, false);
    }

    public static DepositSignUpProcessFragment newInstanceForAddingAccount(UUID operationId, String rdcSignUpMessage) {
        return createFragment(operationId, rdcSignUpMessage, true);
    }

    /**
     * All state goes into the arguments Bundle rather than fields, so it is still there when the
     * system recreates the fragment.
     */
    private static DepositSignUpProcessFragment createFragment(UUID operationId, String rdcSignUpMessage, boolean addingAccount) {
        DepositSignUpProcessFragment fragment = new DepositSignUpProcessFragment();
        Bundle args = new Bundle();
        args.putSerializable(KEY_OPERATION_ID, operationId);
        args.putString(KEY_RDC_SIGNUP_MESSAGE, rdcSignUpMessage);
        args.putBoolean(KEY_ADDING_ACCOUNT, addingAccount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void inject(FragmentComponent component) {
        component.inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_deposit_signup, container, false);

        mProcessView = view.findViewById(R.id.deposit_signup_process);
        mProcessView.setCallbacks(this);
        // Replaced by the saved list when state is restored, so a recreated fragment retries with
        // the accounts submitted earlier.
        mSubmissionAccounts = new ArrayList<>();

        updateContainerDetails(R.string.deposit_sign_up);

        // Mode and sign-up message are applied only on a fresh start; on recreation only the
        // operation id and accounts are restored.
        if (savedInstanceState != null) {
            restoreInstanceState(savedInstanceState);
        } else {
            configureFromArguments();
        }

        return view;
    }

    private void configureFromArguments() {
        Bundle arguments = getArguments();
        mOperationId = (UUID) arguments.getSerializable(KEY_OPERATION_ID);

        // With no adding-account flag, as from newInstance, the view runs in FIRST_ENROLLMENT
        // mode.
        DepositSignUpProcessView.Mode mode = DepositSignUpProcessView.Mode.FIRST_ENROLLMENT;
        if (arguments.getBoolean(KEY_ADDING_ACCOUNT, false)) {
            mode = DepositSignUpProcessView.Mode.ADD_ACCOUNT;
        }
        mProcessView.setMode(mode);

        mProcessView.setRdcSignUpMessage(arguments.getString(KEY_RDC_SIGNUP_MESSAGE));
    }

    @Override
    protected void showLoginInteractiveFailed(String title, String message) {
        // Shows only an OK button, with no retry path, unlike handleInProcessError.
        new ConfirmationDialogFragment.Builder(message, R.string.ok)
                .withTitle(title)
                .withOwnedByActivity(false)
                .build()
                .show(getChildFragmentManager(), TAG_DEPOSIT_ERROR);
    }

    @Override
    protected void showLoginInteractiveFailedWithRetry(String title, String message) {
        // Marking the process complete first means a later TaskEndedEvent for this operation does
        // not open a second error dialog.
        setProcessComplete(true);
        handleInProcessError(title, message);
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putSerializable(KEY_OPERATION_ID, mOperationId);
        outState.putParcelableArrayList(KEY_SUBMISSION_ACCOUNTS, mSubmissionAccounts);
        super.onSaveInstanceState(outState);
    }

    private void restoreInstanceState(Bundle savedInstanceState) {
        mOperationId = (UUID) savedInstanceState.getSerializable(KEY_OPERATION_ID);
        mSubmissionAccounts = savedInstanceState.getParcelableArrayList(KEY_SUBMISSION_ACCOUNTS);
    }

    @Override
    public void onInfoClicked() {
        CheckInfoGraphicDialogFragment
                .newInstance()
                .show(getChildFragmentManager(), TAG_DEPOSIT_INFO_DIALOG);
    }

    @Override
    public void onSubmit() {
        // Clearing first keeps repeated submits from piling up duplicates; the loop copies the
        // view's current selection.
        mSubmissionAccounts.clear();
        for (DepositSignUpAccountVo vo : mProcessView.getSelectedAccountsForSubmission()) {
            mSubmissionAccounts.add(vo);
        }

        // The progress dialog is shown before sending. It is dismissed on success, on failure, or
        // when the task ends before completing.
        mProgressDialogFragment =
                ProgressDialogFragment.newInstance(getString(R.string.deposit_sign_up_submitting_accounts));
        mProgressDialogFragment.show(getChildFragmentManager(), TAG_DEPOSIT_PROGRESS_DIALOG);
        sendDepositAccounts();
    }

    @Override
    public void onSuccessViewDismissed() {
        ((Callbacks) getContainer()).onEnrollmentSuccessViewDismissed();
    }

    @Subscribe
    public void onCreateRdcAccountsSuccess(CreateRdcAccountsSuccessEvent event) {
        // Events for other operations are ignored, so several processes can share the bus.
        if (isSignUpOperation(event.getOperationId())) {
            // Setting completion here makes onTaskEnded skip its error path for the same
            // operation.
            setProcessComplete(true);
            mProcessView.showSuccess();
            setPromptInterrupts(false);
            dismissProgressDialogIfExists();
        }
    }

    @Subscribe
    public void onCreateRdcAccountsError(CreateRdcAccountsFailedEvent event) {
        if (isSignUpOperation(event.operationId)) {
            // As on success, completion stops a trailing TaskEndedEvent from showing a second
            // retry dialog.
            setProcessComplete(true);
            dismissProgressDialogIfExists();
            handleInProcessError(getString(R.string.deposit_sign_up_error));
        }
    }

    @Subscribe
    public void onLoginInteractiveFailed(LoginInteractiveFailedEvent event) {
        if (isSignUpOperation(event.getOperationId())) {
            handleLoginInteractiveFailed(event);
        }
    }

    @Subscribe
    public void onTaskEnded(TaskEndedEvent event) {
        // This case covers a task that ends without ever sending a success or failure event for
        // this operation.
        if (isSignUpOperation(event.getOperationId()) && !isProcessComplete()) {
            dismissProgressDialogIfExists();
            handleInProcessError(getString(R.string.deposit_sign_up_error));
        }
    }

    private void dismissProgressDialogIfExists() {
        // After recreation the field is null while the dialog may still be attached, so it is
        // looked up by tag in the child fragment manager.
        if (mProgressDialogFragment == null) {
            mProgressDialogFragment = (ProgressDialogFragment) getChildFragmentManager()
                    .findFragmentByTag(TAG_DEPOSIT_PROGRESS_DIALOG);
        }
        if (mProgressDialogFragment != null) {
            mProgressDialogFragment.dismiss();
            // Clearing the field makes a second call a no-op unless the dialog is still found by
            // tag.
            mProgressDialogFragment = null;
        }
    }

    private void handleInProcessError(String message) {
        handleInProcessError(null, message);
    }

    private void handleInProcessError(String title, String message) {
        // Retry is the positive button and OK the negative one, so OK goes to
        // onDialogNegativeClicked and cancels the process.
        ConfirmationDialogFragment.Builder builder = new ConfirmationDialogFragment.Builder(message, R.string.retry)
                .withNegativeResId(R.string.ok)
                .withOwnedByActivity(false);
        if (title != null) {
            builder.withTitle(title);
        }
        builder.build()
                .show(getChildFragmentManager(), TAG_DEPOSIT_RETRY_ERROR);
    }

    private boolean isSignUpOperation(UUID operationId) {
        // If mOperationId is null, nothing matches. For example, a restored id U matches only
        // events whose operation id equals U.
        return mOperationId != null && mOperationId.equals(operationId);
    }

    private void sendDepositAccounts() {
        // Verified users skip the profile update and submit straight away.
        if (mProcessView.isUserVerified()) {
            submitDepositAccounts();
        } else {
            // The update runs on the io scheduler and its result is handled on the ui scheduler.
            // The disposable is kept so onCancel can drop a pending result. A failure goes out on
            // the bus, so it reaches this screen as shown then, even one recreated meanwhile.
            mDisposable = mUserProfileService.updateUserInfo(mProcessView.getUserInfo())
                    .subscribeOn(mSchedulers.io())
                    .observeOn(mSchedulers.ui())
                    .subscribe(result -> {
                        // Success is checked by identity against its singleton instance; any other
                        // result counts as failure.
                        if (result == UpdateUserInfoResult.Success.INSTANCE) {
                            submitDepositAccounts();
                        } else {
                            // Posting the failure event, rather than calling the handler directly,
                            // sends it through the same onCreateRdcAccountsError path as a server
                            // failure.
                            mBus.post(new CreateRdcAccountsFailedEvent(mOperationId));
                        }
                    }, e -> {
                        // nonFatalOrThrow returns the throwable for logging only when it is
                        // non-fatal and rethrows fatal ones.
                        Logs.logException(NonFatalOrThrowKt.nonFatalOrThrow(e));
                        mBus.post(new CreateRdcAccountsFailedEvent(mOperationId));
                    });
        }
    }

    private void submitDepositAccounts() {
        // Each saved value object is mapped to its account, tagged with the current operation id.
        mBus.post(CreateRdcAccountsEvent.fromDepositAccounts(mOperationId,
                CollectionsKt.map(mSubmissionAccounts, (vo) -> vo.getAccount())));
    }

    @Override
    public void onDialogPositiveClicked(String dialogTag) {
        if (TAG_DEPOSIT_RETRY_ERROR.equals(dialogTag)) {
            // A retry repeats the user-info check, so an update that failed earlier is attempted
            // again.
            sendDepositAccounts();
        }
    }

    @Override
    public void onDialogNegativeClicked(String dialogTag) {
        // This runs for any dialog's negative button, whatever its tag.
        cancel();
    }

    @Override
    public int getInterruptNameResId() {
        // Always throws, so callers must not ask this process for an interrupt name.
        throw new IllegalAccessError("The deposit sign up process should not show an interrupt dialog");
    }

    @Override
    public void onCancel() {
        // Disposing drops an update result still in flight, so it cannot submit accounts or post a
        // failure after cancellation.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    @Override
    public void onPreRemoval() {
        ViewUtil.hideKeyboard(mProcessView);
    }

    @Override
    public boolean popBackStackImmediate() {
        // goBack returning false is taken to mean the view has no earlier step, so the whole
        // process is cancelled; either way the back press counts as handled.
        if (!mProcessView.goBack()) {
            cancel();
        }
        return true;
    }
}
