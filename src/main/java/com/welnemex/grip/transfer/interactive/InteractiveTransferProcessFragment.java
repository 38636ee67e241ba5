/*
 * Runs an interactive account-to-account transfer as a chain of steps held in one ViewFlipper:
 * security questions, transfer class, from account, to account, an optional transfer type,
 * finalize, review and success. Most user choices post a bus event carrying the task id and move
 * the flipper forward, and the answers come back as subscribed events that fill the next step's
 * options or raise a dialog. Events are matched to this transfer by the session id it was started
 * with or by the task id received in TransferStartedEvent. Session id, task id, current step and
 * whether a transfer was submitted are saved in the instance state bundle, so a recreated fragment
 * can return to the same step. Error and timeout dialogs route their buttons back through the
 * dialog callbacks to restart, sync, or cancel the process.
 */
package com.welnemex.grip.transfer.interactive;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

import androidx.fragment.app.Fragment;

import com.welnemex.android.aggtransfer.usecase.SelectFromTransferAccountEvent;
import com.welnemex.android.aggtransfer.usecase.SelectToTransferInformationEvent;
import com.welnemex.android.aggtransfer.usecase.SelectTransferClassEvent;
import com.welnemex.android.appreview.AppEvent;
import com.welnemex.android.appreview.persistence.AppEventManager;
import com.welnemex.android.common.navigation.SuccessViewConfiguration;
import com.welnemex.android.common.ui.AccessibilityUtil;
import com.welnemex.android.common.ui.ViewUtil;
import com.welnemex.android.common.ui.dialog.ProgressDialogFragment;
import com.welnemex.android.common.ui.widget.SuccessView;
import com.welnemex.android.sync.usecase.SyncUtil;
import com.welnemex.android.task.model.AccountToAccountConfirmationEvent;
import com.welnemex.android.task.model.AccountToAccountTransferNotEligibleEvent;
import com.welnemex.android.task.model.AccountToAccountTransferTimedOutEvent;
import com.welnemex.android.task.model.AvailableFromTransferAccountsReceivedEvent;
import com.welnemex.android.task.model.AvailableToTransferAccountsReceivedEvent;
import com.welnemex.android.task.model.LoginInteractiveFailedEvent;
import com.welnemex.android.task.model.LoginQuestionsReceivedEvent;
import com.welnemex.android.task.model.ReviewAccountToAccountTransferEvent;
import com.welnemex.android.task.model.TaskEndedEvent;
import com.welnemex.android.task.model.TransferClassesReceivedEvent;
import com.welnemex.android.utils.GripBus;
import com.welnemex.android.utils.Options;
import com.welnemex.android.verification.usecase.AnswerLoginQuestionsEvent;
import com.welnemex.grip.R;
import com.welnemex.grip.activity.decorator.VerificationHandlingDecorator;
import com.welnemex.grip.event.CancelTransferProcessEvent;
import com.welnemex.grip.event.ConfirmAccountToAccountTransferEvent;
import com.welnemex.grip.event.ConfirmAccountToAccountTransferResultEvent;
import com.welnemex.grip.event.FromTransferAccountSelectedEvent;
import com.welnemex.grip.event.InitiateInteractiveTransferEvent;
import com.welnemex.grip.event.ToTransferInformationSelectedEvent;
import com.welnemex.grip.event.TransferClassSelectedEvent;
import com.welnemex.grip.event.TransferErrorEvent;
import com.welnemex.grip.event.TransferSessionEvent;
import com.welnemex.grip.event.TransferStartedEvent;
import com.welnemex.grip.fragment.dialog.ConfirmationDialogFragment;
import com.welnemex.grip.module.FragmentComponent;
import com.welnemex.grip.process.BaseProcessFragment;
import com.welnemex.grip.widget.SecurityQuestionsView;
import com.squareup.otto.Subscribe;

import java.util.UUID;

import javax.inject.Inject;

/**
 * Serves as the callback target for its own confirmation dialogs and for the success view. The
 * container must implement Callbacks, because the success and back paths cast getContainer() to
 * it.
 */
public class InteractiveTransferProcessFragment extends BaseProcessFragment<Void> implements
        ConfirmationDialogFragment.Callbacks, SuccessView.Callbacks {

    /**
     * Bundle keys, written in onSaveInstanceState and read back in onCreateView.
     */
    private static final String KEY_SESSION_ID = "sessionId";
    private static final String KEY_TASK_ID = "taskId";
    private static final String KEY_CURRENT_INDEX = "currentIndex";
    private static final String KEY_HAS_SUBMITTED_TRANSFER = "hasSubmittedTransfer";

    /**
     * Child fragment tags. The progress dialog is found again by TAG_SUBMITTING_TRANSFER so it can
     * be dismissed, and onDialogPositiveClicked branches on the retry and timeout tags to decide
     * what a positive click does.
     */
    private static final String TAG_SUBMITTING_TRANSFER = "submittingTransfer";
    private static final String TAG_TRANSFER_ERROR = "transferError";
    private static final String TAG_SUBMITTING_TRANSFER_TIMEOUT = "timeoutSubmittingTransfer";
    private static final String TAG_TRANSFER_RETRY_ERROR = "transferErrorWithRetry";

    private ViewFlipper mFlipper;
    private SecurityQuestionsView mSecurityQuestions;
    private TransferClassSelectionView mTransferClassSelection;
    private TransferAccountSelectionView mFromAccountSelection;
    private TransferAccountSelectionView mToAccountSelection;
    private TransferTypeSelectionView mTransferTypeSelection;
    private FinalizeTransferView mFinalizeTransfer;
    private ReviewTransferView mReviewTransfer;
    private SuccessView mSuccess;

    /**
     * Flipper child positions, computed once per view creation. The checks mCurrentIndex >=
     * mFromAccountSelectionIndex and >= mFinalizeTransferIndex assume the layout lists the steps
     * in flow order.
     */
    private int mSecurityQuestionIndex;
    private int mTransferClassSelectionIndex;
    private int mFromAccountSelectionIndex;
    private int mToAccountSelectionIndex;
    private int mTransferTypeSelectionIndex;
    private int mFinalizeTransferIndex;
    private int mReviewTransferIndex;
    private int mSuccessIndex;

    /**
     * Step last shown through setDisplayedChild. It is saved and restored so a matching
     * TransferSessionEvent can show that step again.
     */
    private int mCurrentIndex;

    /**
     * mSessionId tags this run on the bus. mTaskId stays null until a successful
     * TransferStartedEvent, and while it is null isTransferTask rejects every task event.
     */
    private String mSessionId;
    private String mTaskId;
    /**
     * Set once Approve is pressed, so a later timeout is treated as a possibly completed transfer
     * instead of a retryable error.
     */
    private boolean mHasSubmittedTransfer;
    @Inject GripBus mBus;
    @Inject AppEventManager mAppEventManager;
    @Inject SyncUtil mSyncUtil;

    public InteractiveTransferProcessFragment() {

    }

    public static InteractiveTransferProcessFragment newInstance() {
        return new InteractiveTransferProcessFragment();
    }

    @Override
    protected void inject(FragmentComponent component) {
        component.inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The initializers must run before initializeViewFlipperIndices, because the indices are
        // looked up from the view fields those initializers assign.
        View view = inflater.inflate(R.layout.fragment_transfer_process, container, false);
        mFlipper = (ViewFlipper) view.findViewById(R.id.transfer_process_flipper);

        initializeSecurityQuestionsView(view);
        initializeTransferClassSelectionView(view);
        initializeFromAccountSelectionView(view);
        initializeToAccountSelectionView(view);
        initializeTransferTypeSelectionView(view);
        initializeFinalizeTransferView(view);
        initializeReviewTransferView(view);
        initializeSuccessView(view);

        initializeViewFlipperIndices();

        // On restore, a missing current index falls back to the security question step. A fresh
        // start gets a new random session id and leaves mTaskId null.
        if (savedInstanceState != null) {
            mSessionId = savedInstanceState.getString(KEY_SESSION_ID);
            mTaskId = savedInstanceState.getString(KEY_TASK_ID);
            mCurrentIndex = savedInstanceState.getInt(KEY_CURRENT_INDEX, mSecurityQuestionIndex);
            mHasSubmittedTransfer =
                    savedInstanceState.getBoolean(KEY_HAS_SUBMITTED_TRANSFER);
        } else {
            mSessionId = UUID.randomUUID().toString();
            mCurrentIndex = mSecurityQuestionIndex;
        }

        return view;
    }

    @Override
    public void onSecondaryButtonClicked() {
        // no-op
    }

    private void initializeReviewTransferView(View view) {
        mReviewTransfer = (ReviewTransferView) view.findViewById(R.id.review_transfer);
        // Approve shows a progress dialog under TAG_SUBMITTING_TRANSFER, which stays up until
        // completion, an error or a timeout calls dismissSubmittingDialogIfExists, and then posts
        // the confirm request for the current task.
        mReviewTransfer.setOnApproveClickListener(() -> {
            ProgressDialogFragment.newInstance(getString(R.string.submitting_transfer_message))
                    .show(getChildFragmentManager(), TAG_SUBMITTING_TRANSFER);
            mBus.post(new ConfirmAccountToAccountTransferEvent(mTaskId));

            // Remember that a transfer was submitted, so a later timeout is handled as a
            // possibly completed transfer.
            mHasSubmittedTransfer = true;
        });
    }

    private void initializeFinalizeTransferView(View view) {
        mFinalizeTransfer = (FinalizeTransferView) view.findViewById(R.id.finalize_transfer);
        // Submit moves to the review step right away, which shows progress until
        // onReviewAccountToAccountTransfer populates it. It posts the to-account id, the amount
        // and the selected transfer type, or null when the type view holds no selection.
        mFinalizeTransfer.setOnSubmitClickedListener((
                bigDecimal,
                transferAccountVo
        ) -> {
            ViewUtil.hideKeyboard(mReviewTransfer);
            setFlipperToSlideAnimation();
            setDisplayedChild(mReviewTransferIndex);
            mBus.post(new SelectToTransferInformationEvent(
                    mTaskId,
                    transferAccountVo.transferAccountId,
                    bigDecimal,
                    mTransferTypeSelection.getSelectedItem().orNull()
            ));
            mReviewTransfer.requestProgressFocus();
        });
    }

    private void initializeSuccessView(View view) {
        mSuccess = (SuccessView) view.findViewById(R.id.success);
        mSuccess.setCallbacks(this);
    }

    private void initializeTransferTypeSelectionView(View view) {
        mTransferTypeSelection = (TransferTypeSelectionView) view.findViewById(R.id.transfer_type_selection);
        // Choosing a type posts nothing here. The type is read from this view only later, when the
        // finalize step is submitted.
        mTransferTypeSelection.setOnOptionSelectedListener(transferType -> {
            setFlipperToSlideAnimation();
            showFinalizeTransfer();
        });
    }

    private void showFinalizeTransfer() {
        setDisplayedChild(mFinalizeTransferIndex);
        AccessibilityUtil.delayedEventFocusForAccessibility(mFinalizeTransfer);
    }

    private void initializeToAccountSelectionView(View view) {
        mToAccountSelection = (TransferAccountSelectionView) view.findViewById(R.id.to_account_selection);
        mToAccountSelection.setProgressLabelText(R.string.retrieving_eligible_to_accounts_message);
        mToAccountSelection.setOnOptionSelectedListener(toAccount -> {
            mFinalizeTransfer.setToAccount(toAccount);
            setFlipperToSlideAnimation();
            // A to account with a null or empty transfer type list skips the type step and goes
            // straight to finalize.
            if (toAccount.availableTransferTypes != null && toAccount.availableTransferTypes.size() > 0) {
                mTransferTypeSelection.setOptions(toAccount.availableTransferTypes);
                setDisplayedChild(mTransferTypeSelectionIndex);
                mTransferTypeSelection.requestProgressFocus();
            } else {
                showFinalizeTransfer();
            }
        });
    }

    private void initializeFromAccountSelectionView(View view) {
        mFromAccountSelection = (TransferAccountSelectionView) view.findViewById(R.id.from_account_selection);
        mFromAccountSelection.setProgressLabelText(R.string.retrieving_eligible_from_accounts_message);
        // Stores the from account on the finalize view, then shows the to-account list. That list
        // displays its progress label until onToAccountReceived fills it.
        mFromAccountSelection.setOnOptionSelectedListener(fromAccount -> {
            setFlipperToSlideAnimation();
            mFinalizeTransfer.setFromAccount(fromAccount);
            setDisplayedChild(mToAccountSelectionIndex);
            mBus.post(new SelectFromTransferAccountEvent(mTaskId, fromAccount.transferAccountId));
            mToAccountSelection.requestProgressFocus();
        });
    }

    private void initializeTransferClassSelectionView(View view) {
        mTransferClassSelection = (TransferClassSelectionView) view.findViewById(R.id.transfer_class_selection);
        // Sets the container title from the chosen class's name resource. onResume restores the
        // same title later for every step from the from-account list onward.
        mTransferClassSelection.setOnOptionSelectedListener(transferClass -> {
            setFlipperToSlideAnimation();
            setDisplayedChild(mFromAccountSelectionIndex);
            updateContainerDetails(TransferClassExtensionsKt.toNameResource(transferClass));
            mBus.post(new SelectTransferClassEvent(mTaskId, transferClass));
            mFromAccountSelection.requestProgressFocus();
        });
    }

    private void initializeSecurityQuestionsView(View view) {
        mSecurityQuestions = (SecurityQuestionsView) view.findViewById(R.id.security_questions);
        mSecurityQuestions.setProgressLabelText(R.string.edit_transfer_loading_message);
        // After the answers are posted, the class step shows progress until
        // TransferClassesReceivedEvent supplies the options.
        mSecurityQuestions.setOnSubmitClickedListener(answers -> {
            setFlipperToSlideAnimation();
            setDisplayedChild(mTransferClassSelectionIndex);
            mBus.post(new AnswerLoginQuestionsEvent(mTaskId, answers));
            mTransferClassSelection.requestProgressFocus();
        });
    }

    /**
     * The questions, finalize and review views are located through their parent containers,
     * because only direct children of the flipper have a useful index. indexOfChild returns -1 for
     * any other view.
     */
    private void initializeViewFlipperIndices() {
        mSecurityQuestionIndex = mFlipper.indexOfChild(mFlipper.findViewById(R.id.security_questions_parent));
        mTransferClassSelectionIndex = mFlipper.indexOfChild(mTransferClassSelection);
        mFromAccountSelectionIndex = mFlipper.indexOfChild(mFromAccountSelection);
        mToAccountSelectionIndex = mFlipper.indexOfChild(mToAccountSelection);
        mTransferTypeSelectionIndex = mFlipper.indexOfChild(mTransferTypeSelection);
        mFinalizeTransferIndex = mFlipper.indexOfChild(mFlipper.findViewById(R.id.finalize_transfer_parent));
        mReviewTransferIndex = mFlipper.indexOfChild(mFlipper.findViewById(R.id.review_transfer_parent));
        mSuccessIndex = mFlipper.indexOfChild(mSuccess);
    }

    /**
     * Keeps mCurrentIndex in step with the flipper, so the saved state always names the step
     * actually shown.
     */
    private void setDisplayedChild(int displayedChild) {
        mFlipper.setDisplayedChild(displayedChild);
        mCurrentIndex = displayedChild;
    }

    /**
     * The slide animation is used when the user's own choice moves the flow forward. The cross
     * fade is used when a server event jumps to a step.
     */
    private void setFlipperToSlideAnimation() {
        mFlipper.setInAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.slide_in_right));
        mFlipper.setOutAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_left));
    }

    private void setFlipperToCrossFadeAnimation() {
        mFlipper.setInAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in));
        mFlipper.setOutAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out));
    }

    @Override
    public void onResume() {
        super.onResume();

        // The title only depends on the class choice, so it is reapplied only once the flow is
        // past class selection and a class is actually selected.
        if (isAdded()) {
            setPromptInterrupts(true);
            if (mCurrentIndex >= mFromAccountSelectionIndex) {
                Options.ifPresent(mTransferClassSelection.getSelectedItem(),
                        transferClass -> updateContainerDetails(TransferClassExtensionsKt.toNameResource(
                                transferClass)));
            }
        }
    }

    @Subscribe
    public void onTransferSessionReceived(TransferSessionEvent event) {
        // Resume the current step for our own session, otherwise start a new transfer
        if (event.getSessionId() != null && event.getSessionId().equals(mSessionId)) {
            // The session id matches only when this fragment instance, or its restored state,
            // started the session, so the saved step is shown again. Any other id, including null,
            // starts a new transfer.
            setDisplayedChild(mCurrentIndex);
        } else {
            initiateNewTransfer();
        }
    }

    @Subscribe
    public void onTransferProcessStarted(TransferStartedEvent response) {
        // The task id stored here filters every later task event through isTransferTask.
        if (response.isSuccessful()) {
            mTaskId = response.getTaskId();
        } else {
            handleInProcessError(getString(R.string.transfer_error_message));
        }
    }

    @Subscribe
    public void onTransferError(TransferErrorEvent event) {
        // This event is matched by session id rather than task id, so it still applies before any
        // task id has arrived.
        if (event.getSessionId().equals(mSessionId)) {
            handleInProcessError(getString(R.string.transfer_error_message));
        }
    }

    @Subscribe
    public void onLoginQuestionsReceived(LoginQuestionsReceivedEvent event) {
        if (isTransferTask(event.getTaskId())) {
            // Once the flow has reached finalize or a later step, questions are handed to the host
            // activity, which must implement VerificationHandlingActivity or the cast fails.
            // Before that, they are shown in the flipper's own question step.
            if (mCurrentIndex >= mFinalizeTransferIndex) {
                VerificationHandlingDecorator.VerificationHandlingActivity activity =
                        (VerificationHandlingDecorator.VerificationHandlingActivity) getActivity();
                activity.handleLoginQuestions(event);
            } else {
                mSecurityQuestions.populateInstitutionName(event.getInstitutionName());
                mSecurityQuestions.populateQuestions(event.getQuestions(), event.getLastAnsweredIncorrectly());

                // The switch happens only when that step is not already on screen, so questions
                // that arrive while it is shown do not replay the animation.
                if (mFlipper.getDisplayedChild() != mSecurityQuestionIndex) {
                    setFlipperToCrossFadeAnimation();
                    setDisplayedChild(mSecurityQuestionIndex);
                }
            }
        }
    }

    @Subscribe
    public void onLoginInteractiveFailed(LoginInteractiveFailedEvent event) {
        if (isTransferTask(event.getTaskId())) {
            // Delegates to the inherited handler, which can come back through
            // showLoginInteractiveFailed or showLoginInteractiveFailedWithRetry below.
            handleLoginInteractiveFailed(event);
        }
    }

    @Subscribe
    public void onTransferClassesRecieved(TransferClassesReceivedEvent response) {
        if (isTransferTask(response.taskId)) {
            // Normally the user is already on this step, showing progress after answering. The
            // jump only covers arriving here directly without the question step.
            mTransferClassSelection.setOptions(response.classes);

            if (mFlipper.getDisplayedChild() != mTransferClassSelectionIndex) {
                setFlipperToCrossFadeAnimation();
                setDisplayedChild(mTransferClassSelectionIndex);
            }
        }
    }

    @Subscribe
    public void onFromAccountsReceived(AvailableFromTransferAccountsReceivedEvent response) {
        if (isTransferTask(response.taskId)) {
            mFromAccountSelection.setOptions(response.accounts);
            // The same rule as for classes: the flow cross-fades to the step only when it is not
            // already shown.
            if (mFlipper.getDisplayedChild() != mFromAccountSelectionIndex) {
                setFlipperToCrossFadeAnimation();
                setDisplayedChild(mFromAccountSelectionIndex);
            }
        }
    }

    @Subscribe
    public void onToAccountReceived(AvailableToTransferAccountsReceivedEvent response) {
        if (isTransferTask(response.taskId)) {
            // The flipper is not moved here, because selecting a from account already showed this
            // step.
            mToAccountSelection.setOptions(response.accounts);
        }
    }

    @Subscribe
    public void onReviewAccountToAccountTransfer(ReviewAccountToAccountTransferEvent response) {
        if (isTransferTask(response.taskId)) {
            mReviewTransfer.populate(
                    response.fromTransferAccount.name,
                    response.toTransferAccount.name,
                    response.amount,
                    response.transferType
            );
        }
    }

    @Subscribe
    public void onTransferCompleted(AccountToAccountConfirmationEvent response) {
        // Completion dismisses the progress dialog, shows the success step with the review
        // disclaimer and counts a successful transfer. Marking the process complete makes
        // onTaskEnded ignore the task's end and lets popBackStackImmediate dismiss the success
        // view.
        if (!isTransferTask(response.getTaskId())) {
            return;
        }
        dismissSubmittingDialogIfExists();

        Resources resources = getResources();
        mSuccess.populate(new SuccessViewConfiguration.Builder(
                resources.getString(R.string.transfer_submitted),
                resources.getString(R.string.ok)
        )
                .withPrimaryMessage(mReviewTransfer.getDisclaimer())
                .build()
        );

        setDisplayedChild(mSuccessIndex);

        mAppEventManager.incrementEventCount(AppEvent.SUCCESSFUL_TRANSFER);

        setProcessComplete(true);
    }

    /**
     * The lookup may find nothing, because errors and completion can arrive when Approve never
     * showed the dialog, so the dismiss is guarded by a null check.
     */
    private void dismissSubmittingDialogIfExists() {
        Fragment submittingTransferDialog =
                getChildFragmentManager().findFragmentByTag(TAG_SUBMITTING_TRANSFER);

        if (submittingTransferDialog != null) {
            ((ProgressDialogFragment) submittingTransferDialog).dismiss();
        }
    }

    @Subscribe
    public void onTaskEnded(TaskEndedEvent response) {
        // A task that ends before completion is reported as an error. After success, or after an
        // error dialog (which also marks the process complete), the end is ignored, so no second
        // dialog appears.
        if (isTransferTask(response.getTaskId()) && !isProcessComplete()) {
            handleInProcessError(getString(R.string.transfer_error_message));
        }
    }

    @Subscribe
    public void onTransferClassSelected(TransferClassSelectedEvent response) {
        if (isTransferTask(response.getTaskId())) {
            // A successful acknowledgement needs no action, because the next data event drives the
            // flow. Only failures raise the retry dialog.
            if (!response.isSuccessful()) {
                handleInProcessError(getString(R.string.transfer_error_message));
            }
        }
    }

    @Subscribe
    public void onFromTransferAccountSelected(FromTransferAccountSelectedEvent response) {
        if (isTransferTask(response.getTaskId())) {
            // The same handling applies to the from-account acknowledgement.
            if (!response.isSuccessful()) {
                handleInProcessError(getString(R.string.transfer_error_message));
            }
        }
    }

    @Subscribe
    public void onToTransferInformationSelected(ToTransferInformationSelectedEvent response) {
        if (isTransferTask(response.getTaskId())) {
            // The same handling applies to the to-account and amount acknowledgement.
            if (!response.isSuccessful()) {
                handleInProcessError(getString(R.string.transfer_error_message));
            }
        }
    }

    @Subscribe
    public void onConfirmAccountToAccountTransferResult(ConfirmAccountToAccountTransferResultEvent response) {
        if (isTransferTask(response.getTaskId())) {
            // A failed confirm goes to the retry dialog. A successful confirm is handled through
            // AccountToAccountConfirmationEvent.
            if (!response.isSuccessful()) {
                handleInProcessError(getString(R.string.transfer_error_message));
            }
        }
    }

    @Subscribe
    public void onAccountToAccountTransferTimedOut(AccountToAccountTransferTimedOutEvent event) {
        if (isTransferTask(event.taskId)) {
            // A transfer that was already submitted may have gone through, so show the timeout
            // dialog (which syncs) instead of offering a retry.
            if (mHasSubmittedTransfer) {
                handleTransferSubmissionTimeout();
            } else {
                handleInProcessError(getString(R.string.transfer_error_message));
            }
        }
    }

    private void handleTransferSubmissionTimeout() {
        // The timeout dialog has only an OK button. Its positive click clears data, syncs and
        // cancels, as handled in onDialogPositiveClicked under TAG_SUBMITTING_TRANSFER_TIMEOUT.
        setProcessComplete(true);
        dismissSubmittingDialogIfExists();
        buildProcessError(
                new ConfirmationDialogFragment.Builder(
                        getString(R.string.we_had_issues_confirming_your_transfer_please_try_again),
                        R.string.ok
                )
                .withTitleResId(R.string.unable_to_confirm)
                .withOwnedByActivity(false),
                TAG_SUBMITTING_TRANSFER_TIMEOUT
        );
    }

    @Subscribe
    public void onAccountToAccountTransferNotEligible(AccountToAccountTransferNotEligibleEvent event) {
        if (isTransferTask(event.taskId)) {
            handleInProcessError(getString(R.string.account_not_eligible_for_transfer_message));
        }
    }

    /**
     * Passes a null title, so the builder keeps whatever title it uses by default.
     */
    private void handleInProcessError(String message) {
        handleInProcessError(
                null,
                // Use default title
                message
        );
    }

    private void handleInProcessError(String title, String message) {
        // Marking the process complete first keeps a following TaskEndedEvent from stacking a
        // second dialog. Retry restarts the flow and OK, through the negative callback, cancels
        // the process.
        setProcessComplete(true);
        dismissSubmittingDialogIfExists();
        ConfirmationDialogFragment.Builder builder =
                new ConfirmationDialogFragment.Builder(
                        message, R.string.retry
        )
                .withNegativeResId(R.string.ok)
                .withOwnedByActivity(false);

        if (title != null) {
            builder.withTitle(title);
        }

        buildProcessError(
                builder,
                TAG_TRANSFER_RETRY_ERROR
        );
    }

    /**
     * The dialog is shown in this fragment's child manager under the given tag. That tag is what
     * onDialogPositiveClicked later receives.
     */
    private void buildProcessError(ConfirmationDialogFragment.Builder builder, String tag) {
        ConfirmationDialogFragment dialog = builder.build();
        dialog.show(getChildFragmentManager(), tag);
    }

    private void clearData() {
        // A new session id means TransferErrorEvent and TransferSessionEvent for the abandoned run
        // no longer match. The task id stays null until the next TransferStartedEvent.
        mSessionId = UUID.randomUUID().toString();
        mTaskId = null;
        mHasSubmittedTransfer = false;
        setProcessComplete(false);
        mSecurityQuestions.clear();
        mTransferClassSelection.clear();
        mFromAccountSelection.clear();
        mToAccountSelection.clear();
        mTransferTypeSelection.clear();
        mFinalizeTransfer.clear();
        mReviewTransfer.clear();
        resetContainerDetails();
        setDisplayedChild(mSecurityQuestionIndex);
    }

    private void initiateNewTransfer() {
        // The task id is cleared so events from the previous task are ignored. The current session
        // id is sent, and the started event then supplies the new task id.
        clearTaskId();
        mBus.post(new InitiateInteractiveTransferEvent(mSessionId));
        mSecurityQuestions.requestProgressFocus();
    }

    /**
     * With a null mTaskId this is false for every input, including a null taskId.
     */
    private boolean isTransferTask(String taskId) {
        return mTaskId != null && mTaskId.equals(taskId);
    }

    private void clearTaskId() {
        mTaskId = null;
    }

    @Override
    protected void showLoginInteractiveFailed(String message, String errorCode) {
        // The error code becomes the body and the message the title, with only an OK button. Its
        // tag has no branch in onDialogPositiveClicked, so OK only closes the dialog.
        new ConfirmationDialogFragment.Builder(errorCode, R.string.ok)
                .withTitle(message)
                .withOwnedByActivity(false)
                .build()
                .show(getChildFragmentManager(), TAG_TRANSFER_ERROR);
    }

    @Override
    protected void showLoginInteractiveFailedWithRetry(String message, String errorCode) {
        // Shows the retry dialog with the message as title and the error code as body.
        handleInProcessError(message, errorCode);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_SESSION_ID, mSessionId);
        outState.putString(KEY_TASK_ID, mTaskId);
        outState.putInt(KEY_CURRENT_INDEX, mCurrentIndex);
        outState.putBoolean(KEY_HAS_SUBMITTED_TRANSFER, mHasSubmittedTransfer);
    }

    @Override
    public void onDialogPositiveClicked(String tag) {
        // Retry resets every step and starts over under a fresh session. Timeout resets, syncs and
        // cancels, because the transfer's outcome is unknown. Positive clicks on any other tag do
        // nothing.
        if (tag.equals(TAG_TRANSFER_RETRY_ERROR)) {
            clearData();
            initiateNewTransfer();
        } else if (tag.equals(TAG_SUBMITTING_TRANSFER_TIMEOUT)) {
            clearData();
            mSyncUtil.sync();
            cancel();
        }
    }

    @Override
    public void onDialogNegativeClicked(String tag) {
        // Every negative button cancels the process, whatever its tag.
        cancel();
    }

    @Override
    public void onCancel() {
        // Tells the bus listeners that this transfer process has been cancelled.
        mBus.post(new CancelTransferProcessEvent());
    }

    @Override
    public boolean popBackStackImmediate() {
        // Back is consumed only on the success step after completion, where it dismisses the
        // success view like its OK button. In every other case false is returned, leaving back
        // handling to the caller.
        if (isProcessComplete() && mFlipper.getDisplayedChild() == mSuccessIndex) {
            ((Callbacks) getContainer()).onSuccessViewDismissed();
            return true;
        }

        return false;
    }

    @Override
    public void onPrimaryButtonClicked() {
        ((Callbacks) getContainer()).onSuccessViewDismissed();
    }

    @Override
    public int getInterruptNameResId() {
        // Name resource for this process, used when the base class refers to it as an
        // interruptible process.
        return R.string.transfer_process;
    }

    @Override
    public void onPreRemoval() {
        // no-op
    }

    /**
     * Implemented by the container and reached by casting getContainer(). It is told when the
     * success screen is left through OK or back.
     */
    public interface Callbacks {
        void onSuccessViewDismissed();
    }
}
