/*
 * Stores passcode state in four preference entries created by the base class, which is given the
 * local user id. These entries hold a failed-attempt count, a flag for whether to check the
 * passcode, a user-selection-list flag and a one-shot biometric auto-prompt flag. The class also
 * implements UserAuthRepository. Several of that interface's methods read or write the same
 * entries as this class's own methods, so both sets of callers see the same values. The attempt
 * count can be observed as an RxJava Flowable or a coroutine Flow.
 */
package com.welnemex.grip.manager;

import android.content.Context;

import com.welnemex.android.persistence.PasscodeAttempt;
import com.welnemex.android.persistence.UserAuthRepository;
import com.welnemex.android.sharedpreferences.framework.SharedPreferenceEntry;
import com.welnemex.android.sharedpreferences.framework.UserScopedSharedPreferencesManager;
import com.welnemex.grip.module.ForApplication;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;

import java.util.UUID;

import javax.inject.Inject;
import javax.inject.Named;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public class PasscodeManager extends UserScopedSharedPreferencesManager implements UserAuthRepository {
    private static final int MAX_ATTEMPTS = 5;
    private final SharedPreferenceEntry<Integer> mAttempts;
    private final SharedPreferenceEntry<Boolean> mShouldCheckPasscode;
    private final SharedPreferenceEntry<Boolean> mShowSelectionList;
    private final SharedPreferenceEntry<Boolean> mAutoPromptBiometric;

    @Inject
    public PasscodeManager(@ForApplication Context context, @Named("localUserId") UUID localUserId) {
        super(context, localUserId);
        mAttempts = createEntry("passcodeManager.attempts", 0);
        mShouldCheckPasscode = createEntry("passcodeManager.shouldCheckPasscode", false);
        mShowSelectionList = createEntry("passcodeManager.showSelectionList", false);
        // Defaults to true, so the biometric prompt may appear until
        // suppressInitialAutoPromptBiometric stores false.
        mAutoPromptBiometric = createEntry("passcodeManager.autoPromptBiometric", true);
    }

    public boolean shouldCheckForPasscode() {
        return mShouldCheckPasscode.get();
    }

    public void setShouldCheckForPasscode(boolean shouldCheckForPasscode) {
        mShouldCheckPasscode.set(shouldCheckForPasscode);
    }

    @Override
    public void setShowUserSelectionList(boolean showSelectionList) {
        mShowSelectionList.set(showSelectionList);
    }

    @Override
    public boolean shouldShowUserSelectionList() {
        return mShowSelectionList.get();
    }

    public void suppressInitialAutoPromptBiometric() {
        mAutoPromptBiometric.set(false);
    }

    /**
     * Returns the stored value and then resets it to true, so a suppression affects only the next
     * read. After suppression, the first call returns false and the following calls return true.
     */
    public boolean consumeShouldAutoPromptBiometric() {
        boolean shouldAutoPrompt = mAutoPromptBiometric.get();
        mAutoPromptBiometric.set(true);
        return shouldAutoPrompt;
    }

    public void resetAttempts() {
        setAttempts(0);
    }

    private void setAttempts(int attempts) {
        mAttempts.set(attempts);
    }

    /**
     * Computes the limit of 5 minus the stored count; two failures leave 3.
     */
    public int getRemainingAttempts() {
        return MAX_ATTEMPTS - mAttempts.get();
    }

    /**
     * Increments the number of failed passcode attempts by one for the current user.
     *
     * @return true if there are more attempts left and false otherwise.
     */
    public boolean incrementAttempts() {
        // A read-then-write, not an atomic increment. Starting from 3, it stores 4 and returns
        // true. Starting from 4, it stores 5 and returns false.
        int newAttempts = mAttempts.get() + 1;
        setAttempts(newAttempts);
        return newAttempts < MAX_ATTEMPTS;
    }

    public boolean hasFailedAttempts() {
        return mAttempts.get() != 0;
    }

    @Override
    public Flowable<PasscodeAttempt> observePasscodeAttempts() {
        // Each stored count is wrapped in a PasscodeAttempt. With LATEST, a slow subscriber
        // receives only the most recent count, not every intermediate one.
        return mAttempts.observe().map(PasscodeAttempt::new).toFlowable(BackpressureStrategy.LATEST);
    }

    @Override
    public int getNumberOfAttempts() {
        return mAttempts.get();
    }

    @Override
    public void setNumberOfAttempts(int attempts) {
        mAttempts.set(attempts);
    }

    /**
     * Reads the same entry as shouldCheckForPasscode, and setShouldShowPasscode writes the same
     * entry as setShouldCheckForPasscode.
     */
    @Override
    public boolean shouldShowPasscode() {
        return mShouldCheckPasscode.get();
    }

    @Override
    public Flowable<Boolean> observeShouldShowPasscode() {
        return mShouldCheckPasscode.observe().toFlowable(BackpressureStrategy.LATEST);
    }

    @Override
    public void setShouldShowPasscode(boolean should) {
        mShouldCheckPasscode.set(should);
    }

    @Override
    public Flow<PasscodeAttempt> passcodeAttemptsFlow() {
        // Calls Kotlin's map from Java. The mapping lambda receives the continuation argument but
        // returns the PasscodeAttempt directly without suspending.
        return FlowKt.map(mAttempts.observeFlow(),
                (attempts, continuation) -> new PasscodeAttempt(attempts));
    }
}
