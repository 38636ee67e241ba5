/*
 * Hosts a multi-step process as a child fragment tagged "process" inside a frame, and keeps the
 * toolbar title, screen description and navigation icon in step with whether a process is showing.
 * A process enters through startProcess and leaves through stopProcess, cancelProcess or
 * popProcess, each of which ends in resetAfterProcessKilled or in navigating to the previous
 * screen. While interrupts are prompted, back presses and drawer openings show a confirmation
 * dialog, and a parcelable strategy decides what its two buttons do. Stops that are requested
 * after state is saved are held in a flag until the next onResume.
 */
package com.welnemex.grip.process;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.welnemex.android.common.ui.NavigationDrawerCallbacks;
import com.welnemex.android.common.ui.NavigationIcon;
import com.welnemex.android.common.ui.StringProvider;
import com.welnemex.android.common.ui.ToolbarConfiguration;
import com.welnemex.android.common.ui.ViewUtil;
import com.welnemex.grip.R;
import com.welnemex.grip.activity.BaseNavigationFragmentCallbacks;
import com.welnemex.grip.event.DrawerStateChangedEvent;
import com.welnemex.grip.fragment.BaseFragment;
import com.welnemex.grip.fragment.dialog.ConfirmationDialogFragment;
import com.welnemex.grip.widget.NavigationDrawerLayout;
import com.squareup.otto.Subscribe;

/**
 * The type argument is the result type that processes hand back through onProcessFinished.
 */
public abstract class BaseProcessContainerFragment<T> extends BaseFragment implements ProcessContainer<T>,
        ConfirmationDialogFragment.Callbacks {

    /**
     * Tag of the confirmation dialog in the child fragment manager; a lookup by this tag stops a
     * second dialog from stacking on the first.
     */
    private static final String TAG_INTERRUPT_PROCESS_DIALOG = "interruptProcessDialog";

    private static final String TAG_PROCESS = "process";

    private static final String KEY_INTERRUPT_PROCESS_STRATEGY = "interruptProcessStrategy";
    private static final String KEY_STOP_PROCESS_ON_RESUME = "stopProcessOnResume";

    /**
     * Strategy for the open or last shown interrupt dialog, saved in the instance state so that a
     * click after recreation still has a strategy to run.
     */
    private InterruptProcessStrategy mInterruptProcessStrategy;
    /**
     * Current process fragment, or null when no process is showing; several methods dereference it
     * without a check and so need a process to be showing.
     */
    private BaseProcessFragment mProcess;
    private BusEventHandler mBusEventHandler;

    /**
     * Zero until updateScreenDetails runs, and syncToolbarState does nothing while it is zero.
     */
    private int mTitleResId;
    private int mScreenDescriptionResId;

    private boolean mPromptInterrupts;

    /**
     * True from onSaveInstanceState until the next onResume, the span in which stopProcess may not
     * pop the child back stack.
     */
    private boolean mStateSaved;
    private boolean mStopProcessOnResume;

    /**
     * The default title of the screen that the container holds processes for.
     *
     * @return resource of the title string
     */
    @StringRes
    protected abstract int getDefaultTitleResId();

    /**
     * The default screen description of the screen that the container holds processes for.
     *
     * @return resource of the screen description string
     */
    @StringRes
    protected abstract int getDefaultScreenDescriptionResId();

    /**
     * Main container view resource id (where processes are added/removed).
     *
     * @return process containing view
     */
    @IdRes
    protected abstract int getProcessFrameResId();

    /**
     * Called with true after a process is committed and with false after it is torn down.
     */
    protected abstract void onProcessVisibilityStateChanged(boolean visible);

    /**
     * Subclasses return true to keep the up arrow even when no process is showing.
     */
    protected boolean shouldAlwaysShowUp() {
        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // After recreation the child fragment manager restores the process fragment itself, so the
        // field is found again by its tag rather than rebuilt.
        if (savedInstanceState != null) {
            mInterruptProcessStrategy = savedInstanceState.getParcelable(KEY_INTERRUPT_PROCESS_STRATEGY);
            mStopProcessOnResume = savedInstanceState.getBoolean(KEY_STOP_PROCESS_ON_RESUME);
            mProcess = (BaseProcessFragment) getChildFragmentManager().findFragmentByTag(TAG_PROCESS);
        }
        syncToolbarState();
    }

    @Override
    public void onResume() {
        super.onResume();

        mStateSaved = false;

        // A fresh handler is registered on each resume and dropped on pause, so drawer events
        // reach this fragment only while it is resumed.
        mBusEventHandler = new BusEventHandler();
        mBus.register(mBusEventHandler);

        if (mTitleResId > 0) {
            syncToolbarState();
        }

        // Carries out a stop that stopProcess deferred because the state had already been saved.
        if (mStopProcessOnResume) {
            stopProcess();
            mStopProcessOnResume = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        mBus.unregister(mBusEventHandler);
        mBusEventHandler = null;
    }

    protected boolean isShowingProcess() {
        return mProcess != null;
    }

    protected boolean shouldPromptInterrupts() {
        return mPromptInterrupts;
    }

    @Override
    public void interruptProcessByBack() {
        showInterruptProcessPrompt(new CancelByBackProcessStrategy());
    }

    /**
     * The new strategy is stored even when a dialog is already showing, so answering that dialog
     * runs the latest strategy. Needs a process to be showing, because the dialog text and button
     * labels come from it.
     */
    protected void showInterruptProcessPrompt(@NonNull InterruptProcessStrategy strategy) {
        mInterruptProcessStrategy = strategy;

        if (getChildFragmentManager().findFragmentByTag(TAG_INTERRUPT_PROCESS_DIALOG) == null) {
            final String message = mProcess.getInterruptStrategyMessage(mInterruptProcessStrategy);
            final int positiveResId = mProcess.getInterruptStrategyPositiveResId();
            final int negativeResId = mProcess.getInterruptStrategyNegativeResId();
            new ConfirmationDialogFragment.Builder(message, positiveResId)
                    .withNegativeResId(negativeResId)
                    .withOwnedByActivity(false)
                    .build()
                    .show(getChildFragmentManager(), TAG_INTERRUPT_PROCESS_DIALOG);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(KEY_INTERRUPT_PROCESS_STRATEGY, mInterruptProcessStrategy);
        outState.putBoolean(KEY_STOP_PROCESS_ON_RESUME, mStopProcessOnResume);
        // From here until onResume, stopProcess only sets mStopProcessOnResume.
        mStateSaved = true;
    }

    @Override
    public void onProcessFinished(T result) {
        stopProcess();
    }

    /**
     * Removes the tagged process directly, without going through the back stack.
     */
    private void destroyProcess() {
        FragmentManager fm = getChildFragmentManager();
        Fragment fragment = fm.findFragmentByTag(TAG_PROCESS);
        if (fragment != null) {
            FragmentTransaction ft = fm.beginTransaction();
            ft.remove(fragment);
            ft.commit();
        }
        mProcess = null;
    }

    @Override
    public void cancelProcess() {
        // The process is told first, then it is removed in the same way as a normal stop.
        mProcess.onCancel();
        stopProcess();
    }

    @Override
    public void stopProcess() {
        // Popping the back stack after state is saved would throw, so the stop is recorded and
        // carried out by onResume.
        if (mStateSaved) {
            // Deferred until the fragment is resumed again
            mStopProcessOnResume = true;
        } else {
            mProcess.onPreRemoval();
            // If a back stack entry was popped, the screen falls back to its state from before the
            // process; if not, there is nothing to pop to and the whole screen is left.
            if (getChildFragmentManager().popBackStackImmediate()) {
                resetAfterProcessKilled();
            } else {
                finish();
            }
        }
    }

    protected void finish() {
        ((BaseNavigationFragmentCallbacks) getActivity()).navigateToPreviousScreen();
    }

    @Override
    // Does not provide the process an opportunity to intercept. The back action will obliterate
    // the current process step
    public void popProcess() {
        mProcess.onPreRemoval();
        // This pops one back stack entry; when there is none, the process fragment is removed
        // outright. Either way the container is reset to its no-process state.
        if (!getChildFragmentManager().popBackStackImmediate()) {
            // The backstack was empty. Kill the process.
            destroyProcess();
        }
        resetAfterProcessKilled();
    }

    @Override
    public void handleOnUpPress() {
        onBackPressed();
    }

    @Override
    public void onDialogPositiveClicked(String tag) {
        FragmentActivity activity = getActivity();
        // The keyboard is hidden before the positive action runs, since that action may remove the
        // view that holds focus.
        View focusedView = activity != null ? activity.getCurrentFocus() : null;
        if (focusedView != null) {
            ViewUtil.hideKeyboard(focusedView);
        }
        mInterruptProcessStrategy.executePositive(this);
    }

    @Override
    public void onDialogNegativeClicked(String tag) {
        mInterruptProcessStrategy.executeNegative(this);
    }

    /**
     * Clears the process, restores the default title and description, turns off prompting and
     * dismisses any open interrupt dialog, then reports that the process is no longer visible.
     */
    protected void resetAfterProcessKilled() {
        mProcess = null;
        resetScreenDetails();
        setPromptInterrupts(false);
        onProcessVisibilityStateChanged(false);
    }

    @Override
    public void updateScreenDetails(int titleResId, int screenDescriptionResId) {
        mTitleResId = titleResId;
        mScreenDescriptionResId = screenDescriptionResId;
        syncToolbarState();
    }

    @Override
    public void resetScreenDetails() {
        // Passes the default title and description to updateScreenDetails, which also refreshes
        // the toolbar.
        updateScreenDetails(getDefaultTitleResId(), getDefaultScreenDescriptionResId());
    }

    @Override
    public void setPromptInterrupts(boolean prompt) {
        mPromptInterrupts = prompt;
        syncToolbarState();
        // Once prompting is off, a dialog left open could still act on a process that should no
        // longer ask, so it is dismissed.
        if (!prompt) {
            removeInterruptDialogIfExists();
        }
    }

    private void syncToolbarState() {
        // The toolbar is updated only while the fragment is attached, because it is reached
        // through the hosting activity.
        if (mTitleResId != 0 && isAttached()) {
            // TODO: Do not use horrible cast
            BaseNavigationFragmentCallbacks activity = (BaseNavigationFragmentCallbacks) getActivity();
            // The drawer icon shows only when no process is showing, shouldAlwaysShowUp is false
            // and prompting is off. With a process showing, or with prompting on, the up arrow is
            // used instead.
            activity.getToolbarViewModel().updateToolbarConfiguration(
                    new ToolbarConfiguration.Standard(
                            StringProvider.stringProviderForResource(mTitleResId),
                            null,
                            R.dimen.toolbar_elevation,
                            (mProcess == null && !shouldAlwaysShowUp() && !shouldPromptInterrupts())
                                    ? NavigationIcon.Drawer.INSTANCE : NavigationIcon.UpArrow.INSTANCE
                    )
            );
            activity.setScreenDescription(getString(mScreenDescriptionResId));
        }
    }

    private void removeInterruptDialogIfExists() {
        final DialogFragment prev = (DialogFragment) getChildFragmentManager().findFragmentByTag(TAG_INTERRUPT_PROCESS_DIALOG);
        if (prev != null) {
            prev.dismiss();
        }
    }

    @Override
    public boolean onBackPressed() {
        // Back is offered first to the process's own inner steps, then turned into an interrupt
        // prompt when prompting is on. Only when neither applies does it fall through to the base
        // handling.
        if (isShowingProcess()) {
            if (mProcess.popBackStackImmediate()) {
                return true;
            } else if (mPromptInterrupts) {
                interruptProcessByBack();
                return true;
            }
        }

        // If the base class consumes the back press, the container resets to its no-process state.
        if (super.onBackPressed()) {
            resetAfterProcessKilled();
            return true;
        }

        return false;
    }

    protected BaseProcessFragment getProcess() {
        return mProcess;
    }

    /**
     * Hook that is empty here, where subclasses can set animations on the transaction before the
     * process is replaced in.
     */
    protected void addProcessTransactionAnimations(FragmentTransaction ft, boolean addBackStack) {

    }

    @Override
    public void startProcess(BaseProcessFragment<? extends T> process, boolean addBackStack) {
        FragmentManager fm = getChildFragmentManager();
        // Returns without changes when state is already saved, so mProcess keeps its old value and
        // the toolbar is not updated.
        if (fm.isStateSaved()) {
            // Committing a transaction after the state is saved would lose state
            return;
        }
        mProcess = process;
        FragmentTransaction ft = fm.beginTransaction();
        addProcessTransactionAnimations(ft, addBackStack);
        ft.replace(getProcessFrameResId(), mProcess, TAG_PROCESS);
        // With a back stack entry, a later stop or pop returns to the frame's previous content.
        // Without one, stopProcess finds nothing to pop and leaves the screen through finish.
        if (addBackStack) {
            ft.addToBackStack(null);
        }
        ft.commit();
        // mProcess is set before this call, so the refreshed toolbar shows the up arrow.
        updateScreenDetails(getDefaultTitleResId(), getDefaultScreenDescriptionResId());
        onProcessVisibilityStateChanged(true);
    }

    /**
     * Parcelable strategy deciding what happens when the user confirms or declines
     * interrupting the current process.
     *
     * @param <T>
     */
    public static abstract class InterruptProcessStrategy<T extends ProcessContainer> implements Parcelable {

        /**
         * Runs when the user confirms the dialog.
         */
        protected abstract void executePositive(@NonNull T container);

        protected abstract void executeNegative(@NonNull T container);

        @StringRes
        protected abstract int getMessageResId();

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Nothing is written, because the concrete strategies hold no fields; each CREATOR
         * rebuilds its strategy from the class alone.
         */
        @Override
        public void writeToParcel(Parcel out, int flags) {
        }
    }

    /**
     * Kills the process, or closes the nav drawer when declined.
     */
    public static class NavDrawerStrategy extends InterruptProcessStrategy {

        public static final Parcelable.Creator<NavDrawerStrategy> CREATOR
                = new Parcelable.Creator<NavDrawerStrategy>() {

            @Override
            public NavDrawerStrategy createFromParcel(Parcel source) {
                return new NavDrawerStrategy();
            }

            @Override
            public NavDrawerStrategy[] newArray(int size) {
                return new NavDrawerStrategy[size];
            }
        };

        @Override
        protected void executePositive(@NonNull ProcessContainer obj) {
            obj.cancelProcess();
        }

        /**
         * Declining leaves the process in place and closes the drawer that was opened.
         */
        @Override
        protected void executeNegative(@NonNull ProcessContainer obj) {
            ((NavigationDrawerCallbacks) obj.getActivity()).closeNavigationDrawer();
        }

        @Override
        protected int getMessageResId() {
            return R.string.nav_drawer_interrupt_message;
        }
    }

    /**
     * Kills the process.
     */
    public static class CancelByBackProcessStrategy extends InterruptProcessStrategy {

        public static final Creator<CancelByBackProcessStrategy> CREATOR
                = new Creator<CancelByBackProcessStrategy>() {

            @Override
            public CancelByBackProcessStrategy createFromParcel(Parcel source) {
                return new CancelByBackProcessStrategy();
            }

            @Override
            public CancelByBackProcessStrategy[] newArray(int size) {
                return new CancelByBackProcessStrategy[size];
            }
        };

        @Override
        protected void executePositive(@NonNull ProcessContainer obj) {
            obj.cancelProcess();
        }

        /**
         * Declining leaves the process in place and does nothing else.
         */
        @Override
        protected void executeNegative(@NonNull ProcessContainer obj) {
        }

        @Override
        protected int getMessageResId() {
            return R.string.cancel_process_message;
        }
    }

    private class BusEventHandler {

        @Subscribe
        public void onDrawerState(@NonNull DrawerStateChangedEvent event) {
            // Opening and opening-in-progress both trigger the prompt, but only while a process is
            // showing and prompting is on.
            if (((event.getDrawerState() == NavigationDrawerLayout.DrawerState.OPEN) || (event.getDrawerState() == NavigationDrawerLayout.DrawerState.OPENING))
                    && isShowingProcess() && mPromptInterrupts) {
                showInterruptProcessPrompt(new NavDrawerStrategy());
            }
        }
    }
}
