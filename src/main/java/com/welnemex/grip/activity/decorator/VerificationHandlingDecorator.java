/*
 * Routes sign-in and sync bus events to an activity that implements VerificationHandlingActivity,
 * and posts the user's answers back on the bus. It tracks the id of the current sync task, taken
 * from SyncTaskStartedEvent. The id is kept across recreation through the saved instance state and
 * cleared when that task ends. Events tied to a task id are passed on only when they belong to the
 * tracked task, and most events also need the activity's shouldHandleEvents to return true. Bus
 * registration lasts from resume to pause.
 */
package com.welnemex.grip.activity.decorator;

import android.os.Bundle;

import com.welnemex.android.institution.model.InstitutionId;
import com.welnemex.android.network.event.AccountDormantEvent;
import com.welnemex.android.network.event.AccountLockedEvent;
import com.welnemex.android.network.event.CredentialsOutOfSyncEvent;
import com.welnemex.android.network.event.PasswordExpiredEvent;
import com.welnemex.android.network.event.SSLFailedEvent;
import com.welnemex.android.network.event.UnauthorizedEvent;
import com.welnemex.android.signin.model.LoginOption;
import com.welnemex.android.signin.usecase.SelectLoginOptionEvent;
import com.welnemex.android.sync.event.OverallSyncStatusEvent;
import com.welnemex.android.sync.event.SyncTaskStartedEvent;
import com.welnemex.android.task.model.LoginInteractiveFailedEvent;
import com.welnemex.android.task.model.LoginOptionsReceivedEvent;
import com.welnemex.android.task.model.LoginQuestionsReceivedEvent;
import com.welnemex.android.task.model.NeedUsernamePasswordVerificationEvent;
import com.welnemex.android.task.model.SubscriberLockedEvent;
import com.welnemex.android.task.model.TaskEndedEvent;
import com.welnemex.android.utils.GripBus;
import com.welnemex.android.verification.model.ChallengeVo;
import com.welnemex.android.verification.usecase.AnswerLoginQuestionsEvent;
import com.welnemex.android.verification.usecase.VerifiedUsernamePasswordEvent;
import com.welnemex.grip.activity.BaseActivity;
import com.squareup.otto.Subscribe;

import java.util.List;

public class VerificationHandlingDecorator<ACTIVITY extends BaseActivity & VerificationHandlingDecorator.VerificationHandlingActivity> extends ActivityDecorator<ACTIVITY> {

    /**
     * Bundle key for the tracked sync task id, prefixed with the class name so it does not collide
     * with the activity's own keys.
     */
    private static final String KEY_SYNC_TASK_ID = "VerificationHandlingDecorator.syncTaskId";

    private final GripBus mBus;
    /**
     * Same object the base class holds, kept here with the intersection type so the
     * VerificationHandlingActivity methods can be called directly.
     */
    private ACTIVITY mActivity;
    /**
     * Id of the sync task this activity follows; null when no task has started since creation or
     * the tracked task has ended.
     */
    private String mSyncTaskId;

    public VerificationHandlingDecorator(ACTIVITY activity, GripBus bus) {
        super(activity);
        mActivity = activity;
        mBus = bus;
    }

    @Override
    public void onActivityResume() {
        super.onActivityResume();
        mBus.registerForReplay(this);
    }

    @Override
    public void onActivityPause() {
        super.onActivityPause();
        mBus.unregister(this);
    }

    @Override
    public void onActivitySaveInstanceState(Bundle outState) {
        super.onActivitySaveInstanceState(outState);
        // Saved even when null, so a restored activity goes on following the same task.
        outState.putString(KEY_SYNC_TASK_ID, mSyncTaskId);
    }

    @Override
    public void onActivityRestoreInstanceState(Bundle savedInstanceState) {
        super.onActivityRestoreInstanceState(savedInstanceState);
        // A null bundle leaves the current id unchanged, and that id is still null on a fresh
        // start.
        if (savedInstanceState != null) {
            mSyncTaskId = savedInstanceState.getString(KEY_SYNC_TASK_ID);
        }
    }

    /**
     * Null-safe match: with no tracked task, every task-scoped event is ignored. While task "a" is
     * tracked, a LoginQuestionsReceivedEvent for task "b" is dropped.
     */
    private boolean isSyncTask(String currentSyncTaskId) {
        return mSyncTaskId != null
                && mSyncTaskId.equals(currentSyncTaskId);
    }

    @Subscribe
    public void onSyncTaskStarted(SyncTaskStartedEvent event) {
        // Each start replaces the tracked id, so only the most recently started sync task is
        // followed.
        mSyncTaskId = event.getTaskId();
    }

    @Subscribe
    public void onOverallSyncStatus(OverallSyncStatusEvent event) {
        // Forwarded without the shouldHandleEvents check.
        mActivity.handleSyncStatus(event);
    }

    @Subscribe
    public void onLoginInteractiveFailed(LoginInteractiveFailedEvent event) {
        if (isSyncTask(event.getTaskId()) && mActivity.shouldHandleEvents()) {
            mActivity.handleLoginInteractiveFailed(event);
        }
    }

    @Subscribe
    public void onUnauthorized(UnauthorizedEvent event) {
        if (mActivity.shouldHandleEvents()) {
            mActivity.handleUnauthorized(event);
        }
    }

    @Subscribe
    public void onLocked(AccountLockedEvent event) {
        if (mActivity.shouldHandleEvents()) {
            mActivity.handleAccountLocked(event);
        }
    }

    @Subscribe
    public void onDormant(AccountDormantEvent event) {
        if (mActivity.shouldHandleEvents()) {
            mActivity.handleAccountDormant(event);
        }
    }

    @Subscribe
    public void onSSLFailedEvent(SSLFailedEvent event) {
        // Like sync status, an SSL failure reaches the activity even when shouldHandleEvents is
        // false.
        mActivity.handleSSLFailedEvent();
    }

    @Subscribe
    public void onSubscriberLocked(SubscriberLockedEvent event) {
        if (mActivity.shouldHandleEvents()) {
            mActivity.handleSubscriberLocked();
        }
    }

    @Subscribe
    public void onTaskEnded(TaskEndedEvent event) {
        // The id is cleared before the callback, so isHandlingSyncTask already reports false
        // inside handleTaskEnded, and later events for that task are ignored.
        if (isSyncTask(event.getTaskId())) {
            mSyncTaskId = null;
            mActivity.handleTaskEnded();
        }
    }

    @Subscribe
    public void onLoginQuestionsReceived(LoginQuestionsReceivedEvent event) {
        if (isSyncTask(event.getTaskId()) && mActivity.shouldHandleEvents()) {
            mActivity.handleLoginQuestions(event);
        }
    }

    @Subscribe
    public void onLoginOptionsReceived(LoginOptionsReceivedEvent event) {
        if (isSyncTask(event.getTaskId()) && mActivity.shouldHandleEvents()) {
            mActivity.handleLoginOptions(event);
        }
    }

    @Subscribe
    public void onCredentialsOutOfSyncEvent(CredentialsOutOfSyncEvent event) {
        if (mActivity.shouldHandleEvents()) {
            mActivity.handleSyncCredentials(event);
        }
    }

    @Subscribe
    public void onVerifyUsernameAndPassword(NeedUsernamePasswordVerificationEvent event) {
        if (isSyncTask(event.getTaskId()) && mActivity.shouldHandleEvents()) {
            mActivity.handleVerifyUsernameAndPassword(event);
        }
    }

    @Subscribe
    public void onPasswordExpired(PasswordExpiredEvent event) {
        if (mActivity.shouldHandleEvents()) {
            mActivity.handlePasswordExpired();
        }
    }

    /**
     * True from a SyncTaskStartedEvent until the matching TaskEndedEvent.
     */
    public boolean isHandlingSyncTask() {
        return mSyncTaskId != null;
    }

    /**
     * Posts the answers for the given task id; that id is not checked against the tracked task.
     */
    public void onQuestionsAnswered(String taskId, List<ChallengeVo> answers) {
        mBus.post(new AnswerLoginQuestionsEvent(taskId, answers));
    }

    public void onOptionSelected(String taskId, LoginOption option) {
        // Flattens the option into its details and its type for the event.
        mBus.post(new SelectLoginOptionEvent(taskId, option.getDetails(), option.getLoginOptionType()));
    }

    public void onPasswordVerified(String username, String institutionId, String password, InstitutionId fiId) {
        mBus.post(new VerifiedUsernamePasswordEvent(username, institutionId, password, fiId));
    }

    /**
     * Callbacks the host activity must implement. shouldHandleEvents gates every forwarded event
     * except sync status, SSL failure and task end.
     */
    public interface VerificationHandlingActivity {

        void handleSyncStatus(OverallSyncStatusEvent event);

        void handleLoginInteractiveFailed(LoginInteractiveFailedEvent event);

        void handleAccountLocked(AccountLockedEvent event);

        void handleAccountDormant(AccountDormantEvent event);

        void handleSSLFailedEvent();

        void handleSubscriberLocked();

        void handleTaskEnded();

        void handleUnauthorized(UnauthorizedEvent event);

        void handleLoginQuestions(LoginQuestionsReceivedEvent event);

        void handleLoginOptions(LoginOptionsReceivedEvent event);

        void handleSyncCredentials(CredentialsOutOfSyncEvent event);

        void handleVerifyUsernameAndPassword(NeedUsernamePasswordVerificationEvent event);

        void handlePasswordExpired();

        boolean shouldHandleEvents();
    }
}
