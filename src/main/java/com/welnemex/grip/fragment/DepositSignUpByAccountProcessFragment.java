/*
 * Runs deposit enrollment for a chosen set of accounts inside a ViewFlipper that holds a process
 * view and a success view. The process view reports the user's selection through onSubmit, which
 * shows a progress dialog and posts a CreateRdcAccountsEvent tagged with mOperationId. The bus
 * handlers ignore events for any other operation id. On success they flip to the success view; on
 * a failure event, or a task that ends before the process is complete, they show a retry dialog.
 * The operation id, account ids and displayed child index are restored from arguments or saved
 * state, and back press either dismisses the success view or cancels.
 */
package com.welnemex.grip.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import com.welnemex.android.account.model.AccountId;
import com.welnemex.android.common.navigation.SuccessViewConfiguration;
import com.welnemex.android.common.ui.dialog.ProgressDialogFragment;
import com.welnemex.android.common.ui.widget.SuccessView;
import com.welnemex.android.task.model.TaskEndedEvent;
import com.welnemex.android.utils.GripBus;
import com.welnemex.grip.R;
import com.welnemex.grip.event.CreateRdcAccountsEvent;
import com.welnemex.grip.event.CreateRdcAccountsFailedEvent;
import com.welnemex.grip.event.CreateRdcAccountsSuccessEvent;
import com.welnemex.grip.fragment.dialog.ConfirmationDialogFragment;
import com.welnemex.grip.module.FragmentComponent;
import com.welnemex.grip.process.BaseProcessFragment;
import com.welnemex.grip.widget.deposit.DepositSignUpByAccountProcessView;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import javax.inject.Inject;

import kotlin.collections.CollectionsKt;

public class DepositSignUpByAccountProcessFragment extends BaseProcessFragment<Void> implements ConfirmationDialogFragment.Callbacks, DepositSignUpByAccountProcessView.Callbacks {

    public interface Callbacks {
        void onEnrollmentSuccessViewDismissed();
    }

    /**
     * KEY_CURRENT_INDEX is only written to saved state, while the other two keys are written both
     * to the creation arguments and to saved state, so configureFromArguments can read either
     * bundle.
     */
    private static final String KEY_CURRENT_INDEX = "currentIndex";
    private static final String KEY_OPERATION_ID = "depositSignUp.operationId";
    private static final String KEY_ENROLLABLE_ACCOUNT_IDS = "depositSignUp.enrollableAccountIds";

    private static final String TAG_DEPOSIT_PROGRESS_DIALOG = "depositAccountsSubmittedLoadingDialog";
    private static final String TAG_DEPOSIT_SUBMISSION_ERROR = "depositAccountSubmissionError";
    private static final String TAG_DEPOSIT_SUBMISSION_RETRY_ERROR =
            "depositAccountSubmissionErrorWithRetry";

    @Inject GripBus mBus;

    /**
     * Matched against the operation id carried by every bus event; while it is null,
     * isSignUpOperation rejects all events.
     */
    private UUID mOperationId;
    private List<AccountId> mEnrollableAccountIds;

    /**
     * Index of the flipper child on screen, kept in step with the flipper by setDisplayedChild so
     * that onSaveInstanceState stores the visible page.
     */
    private int mCurrentIndex;
    private ViewFlipper mFlipper;
    private SuccessView mSuccess;
    private int mSuccessIndex;
    private DepositSignUpByAccountProcessView mProcessView;
    private int mProcessIndex;

    /**
     * May be null after the fragment is recreated, even though the dialog is still attached;
     * dismissProgressDialogIfExists then finds the dialog again by its tag.
     */
    private ProgressDialogFragment mProgressDialogFragment;

    /**
     * Account ids go into the Bundle as plain strings and are mapped back through AccountId::new
     * in configureFromArguments, keeping list order; for example, two AccountIds become a
     * two-element string list in the same order.
     */
    public static DepositSignUpByAccountProcessFragment newInstance(
            UUID operationId,
            List<AccountId> enrollableAccountIds
    ) {
        DepositSignUpByAccountProcessFragment depositSignUpFragment =
                new DepositSignUpByAccountProcessFragment();

        Bundle arguments = new Bundle();
        arguments.putSerializable(KEY_OPERATION_ID, operationId);
        arguments.putStringArrayList(
                KEY_ENROLLABLE_ACCOUNT_IDS,
                new ArrayList<>(CollectionsKt.map(enrollableAccountIds, AccountId::getId))
        );
        depositSignUpFragment.setArguments(arguments);

        return depositSignUpFragment;
    }

    @Override protected void inject(FragmentComponent component) {
        component.inject(this);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run here, before onCreateView, because onCreateView hands mEnrollableAccountIds to
        // the process view.
        configureFromArguments(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(
                R.layout.fragment_deposit_signup_by_account,
                container,
                false
        );

        mFlipper = layout.findViewById(R.id.flipper);

        mProcessView = layout.findViewById(R.id.process);
        // Child indices are read from the flipper instead of being fixed numbers, so reordering
        // the children in the layout does not break paging.
        mProcessIndex = mFlipper.indexOfChild(mProcessView);
        mProcessView.setCallbacks(this);

        mSuccess = layout.findViewById(R.id.success);
        mSuccessIndex = mFlipper.indexOfChild(mSuccess);
        mSuccess.setCallbacks(new SuccessView.Callbacks() {
            @Override
            public void onPrimaryButtonClicked() {
                onSuccessViewDismissed();
            }

            @Override
            public void onSecondaryButtonClicked() {

            }
        });

        // Restores the page that was visible before recreation and falls back to the process view
        // when the key is absent.
        if (savedInstanceState != null) {
            mCurrentIndex = savedInstanceState.getInt(KEY_CURRENT_INDEX, mProcessIndex);
        } else {
            mCurrentIndex = mProcessIndex;
        }

        updateContainerDetails(R.string.deposit_sign_up);

        mProcessView.setEnrollableAccounts(mEnrollableAccountIds);
        setDisplayedChild(mCurrentIndex);

        return layout;
    }

    /**
     * Every page change goes through here so that mCurrentIndex never differs from the flipper's
     * displayed child.
     */
    private void setDisplayedChild(int nextIndex) {
        mCurrentIndex = nextIndex;
        mFlipper.setDisplayedChild(nextIndex);
    }

    private void configureFromArguments(Bundle savedInstanceState) {
        // Saved state is preferred over the arguments because onSaveInstanceState writes the same
        // keys with the current values.
        Bundle dataBundle = savedInstanceState != null ? savedInstanceState : getArguments();

        mOperationId = (UUID) dataBundle.getSerializable(KEY_OPERATION_ID);
        mEnrollableAccountIds = CollectionsKt.map(
                dataBundle.getStringArrayList(KEY_ENROLLABLE_ACCOUNT_IDS),
                AccountId::new
        );
    }

    /**
     * The plain failure shows an OK-only dialog and, unlike the retry variant, leaves the
     * process-complete flag as it is.
     */
    @Override protected void showLoginInteractiveFailed(String title, String text) {
        new ConfirmationDialogFragment.Builder(text, R.string.ok)
                .withTitle(title)
                .withOwnedByActivity(false)
                .build()
                .show(getChildFragmentManager(), TAG_DEPOSIT_SUBMISSION_ERROR)
        ;
    }

    @Override protected void showLoginInteractiveFailedWithRetry(String title, String text) {
        handleInProcessError(title, text);
    }

    /**
     * Keys and formats must match what configureFromArguments reads, or a restored fragment would
     * lose its operation id or account list.
     */
    @Override public void onSaveInstanceState(Bundle outState) {
        outState.putInt(KEY_CURRENT_INDEX, mCurrentIndex);
        outState.putSerializable(KEY_OPERATION_ID, mOperationId);
        outState.putStringArrayList(
                KEY_ENROLLABLE_ACCOUNT_IDS,
                new ArrayList<>(CollectionsKt.map(mEnrollableAccountIds, AccountId::getId))
        );
        super.onSaveInstanceState(outState);
    }

    /**
     * The progress dialog is shown before the event is posted, so a success or failure handler
     * that runs later can find it and dismiss it.
     */
    @Override public void onSubmit(Set<AccountId> selectedAccountIds) {
        mProgressDialogFragment = ProgressDialogFragment.newInstance(getString(R.string.deposit_sign_up_submitting_accounts));
        mProgressDialogFragment.show(getChildFragmentManager(), TAG_DEPOSIT_PROGRESS_DIALOG);

        mBus.post(CreateRdcAccountsEvent.fromAccounts(mOperationId, selectedAccountIds));
    }

    @Override public void onCancel() {
        // Intentionally blank, there's nothing to do on cancel
    }

    /**
     * The slide-in animation is set before flipping, so it only applies to the move onto the
     * success page.
     */
    private void showSuccess() {
        Resources resources = getResources();
        SuccessViewConfiguration configuration = new SuccessViewConfiguration.Builder(
                resources.getString(R.string.enrollment_submitted),
                resources.getString(R.string.ok)
        )
                .withPrimaryMessage(resources.getString(R.string.deposit_enrollment_accounts_submitted_message))
                .build();

        mSuccess.populate(configuration);

        mFlipper.setInAnimation(getContext(), R.anim.slide_in_right);
        setDisplayedChild(mSuccessIndex);
    }

    /**
     * Casts the container to Callbacks, so a container that does not implement the interface
     * throws ClassCastException here.
     */
    public void onSuccessViewDismissed() {
        ((Callbacks) getContainer()).onEnrollmentSuccessViewDismissed();
    }

    @Subscribe
    public void onCreateRdcAccountsSuccess(CreateRdcAccountsSuccessEvent event) {
        if (!isSignUpOperation(event.getOperationId())) return;

        // Marking the process complete first means a later TaskEndedEvent for the same operation
        // does not raise an error dialog.
        setProcessComplete(true);

        showSuccess();
        setPromptInterrupts(false);
        dismissProgressDialogIfExists();
    }

    @Subscribe
    public void onCreateRdcAccountsError(CreateRdcAccountsFailedEvent event) {
        if (!isSignUpOperation(event.operationId)) return;

        handleInProcessError(getString(R.string.deposit_sign_up_error));
    }

    @Subscribe
    public void onTaskEnded(TaskEndedEvent taskEndedEvent) {
        // A task that ends for this operation before success or an error has marked the process
        // complete is treated as a failure.
        if (!isSignUpOperation(taskEndedEvent.getOperationId())) return;
        if (!isProcessComplete()) {
            handleInProcessError(getString(R.string.transfer_error_message));
        }
    }

    /**
     * A null field triggers a search by tag so that a dialog from before recreation is still
     * dismissed; the field is cleared afterwards so a second call does nothing.
     */
    private void dismissProgressDialogIfExists() {
        if (mProgressDialogFragment == null) {
            mProgressDialogFragment = (ProgressDialogFragment) getChildFragmentManager()
                    .findFragmentByTag(TAG_DEPOSIT_PROGRESS_DIALOG);
        }
        if (mProgressDialogFragment != null) {
            mProgressDialogFragment.dismiss();
            mProgressDialogFragment = null;
        }
    }

    private void handleInProcessError(String errorMessage) {
        handleInProcessError(null, errorMessage);
    }

    /**
     * Sets the complete flag so that a following TaskEndedEvent does not stack a second dialog.
     * The Cancel button cancels the process through onDialogNegativeClicked, while Retry has no
     * effect. The title is applied only when non-null, which is how the single-argument overload
     * shows an untitled dialog.
     */
    private void handleInProcessError(String errorMessageTitle, String errorMessage) {
        setProcessComplete(true);
        dismissProgressDialogIfExists();

        ConfirmationDialogFragment.Builder confirmationDialogBuilder =
                new ConfirmationDialogFragment.Builder(errorMessage, R.string.retry)
                        .withNegativeResId(R.string.cancel)
                        .withOwnedByActivity(false);
        if (errorMessageTitle != null) confirmationDialogBuilder.withTitle(errorMessageTitle);
        confirmationDialogBuilder.build().show(getChildFragmentManager(), TAG_DEPOSIT_SUBMISSION_RETRY_ERROR);
    }

    private boolean isSignUpOperation(UUID operationId) {
        // Both ids must be non-null, so an event without an operation id never matches.
        return mOperationId != null && operationId != null && mOperationId.equals(operationId);
    }

    @Override public int getInterruptNameResId() {
        // Throws instead of returning a resource, so callers must never ask this process for an
        // interrupt name.
        throw new IllegalAccessError("The deposit sign up by account process should not show an interrupt dialog");
    }

    @Override public void onPreRemoval() {
        // Intentionally blank, there's nothing to remove
    }

    /**
     * Always returns true, which consumes the back press: from the success page it notifies the
     * container, and from any other page it cancels the process.
     */
    @Override public boolean popBackStackImmediate() {
        if (mFlipper.getDisplayedChild() == mSuccessIndex) {
            onSuccessViewDismissed();
        } else {
            cancel();
        }

        return true;
    }

    @Override public void onDialogNegativeClicked(String dialogTag) {
        cancel();
    }

    @Override public void onDialogPositiveClicked(String dialogTag) {
        // Intentionally blank, there's nothing to do on a positive (retry) button
    }
}
