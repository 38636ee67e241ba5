/*
 * Hosts the transfers screen. It has a loader view that picks the transfer process type, and a
 * frame where an interactive or scheduled transfer process fragment is shown. When the fragment is
 * created without saved state, no process is showing and its arguments carry an entry point, it
 * asks the loader view to start a process at once. Otherwise it only syncs the loader view's
 * visibility with whether a process is showing. Callbacks from the loader view and both process
 * fragments come back here to start, cancel or stop processes, or to navigate through the host
 * activity. onResume sets the activity's drawer highlight, background, screen description and
 * toolbar.
 */
package com.welnemex.grip.transfer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;

import com.welnemex.android.account.model.AccountId;
import com.welnemex.android.common.navigation.ParcelUtilKt;
import com.welnemex.android.common.ui.NavigationIcon;
import com.welnemex.android.common.ui.SelectableNavigationItem;
import com.welnemex.android.common.ui.StringProvider;
import com.welnemex.android.common.ui.ToolbarConfiguration;
import com.welnemex.android.transfer.legacy.model.Transfer;
import com.welnemex.android.transfer.navigation.TransferDestinations;
import com.welnemex.android.transfer.navigation.TransferEntryPoint;
import com.welnemex.android.utils.GripBus;
import com.welnemex.grip.R;
import com.welnemex.grip.activity.BaseNavigationFragmentCallbacks;
import com.welnemex.grip.module.FragmentComponent;
import com.welnemex.grip.navigation.AccountNavigation;
import com.welnemex.grip.navigation.SettingNavigation;
import com.welnemex.grip.process.BaseProcessContainerFragment;
import com.welnemex.grip.transfer.interactive.InteractiveTransferProcessFragment;
import com.welnemex.grip.transfer.scheduled.ScheduledTransferProcessFragment;

public class TransferProcessContainerFragment extends BaseProcessContainerFragment<Void> implements
        TransferProcessContainerView.Callbacks,
        InteractiveTransferProcessFragment.Callbacks,
        ScheduledTransferProcessFragment.Callbacks {

    /**
     * Bound in onCreateView, so it is null before the view exists; onViewCreated,
     * onProcessVisibilityStateChanged and the start paths all rely on that having run.
     */
    private TransferProcessContainerLoaderView mContainerView;

    @Override
    protected int getDefaultScreenDescriptionResId() {
        return R.string.transfers;
    }

    @Override
    protected int getDefaultTitleResId() {
        return R.string.transfers;
    }

    @Override
    protected boolean shouldAlwaysShowUp() {
        return false;
    }

    @Override
    protected void inject(FragmentComponent component) {
        component.inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the returned view is added to the container by the
        // fragment framework, not here.
        View v = inflater.inflate(R.layout.fragment_transfer_process_container, container, false);
        mContainerView = v.findViewById(R.id.transfer_process_container);
        // Registering this fragment as the callbacks receiver must happen before any process
        // start, since the loader's content reports back through these callbacks.
        mContainerView.setCallbacks(this);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // requireArguments throws when the fragment has no arguments. The cast assumes they
        // convert to TransferProcessContainer.Args.
        TransferDestinations.TransferProcessContainer.Args args =
                (TransferDestinations.TransferProcessContainer.Args) ParcelUtilKt.deprecatedToParcelable(requireArguments());
        TransferEntryPoint entryPoint = args.getEntryPoint();
        // A process is started only on a first creation with no process showing and a non-null
        // entry point. A restore, an already visible process or a missing entry point all fall
        // through to a plain visibility sync.
        if (null == savedInstanceState && !isShowingProcess() && null != entryPoint) {
            mContainerView.startProcessImmediately(entryPoint);
        } else {
            onProcessVisibilityStateChanged(isShowingProcess());
        }
    }

    @Override
    protected void onProcessVisibilityStateChanged(boolean visible) {
        // The loader view and the process frame are mutually exclusive. For example, visible =
        // true hides the loader view with GONE, and visible = false shows it again.
        mContainerView.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cast assumes the host activity implements BaseNavigationFragmentCallbacks; any other
        // host throws ClassCastException here.
        BaseNavigationFragmentCallbacks callbacks =
                (BaseNavigationFragmentCallbacks) getActivity();
        callbacks.setHighlightedNavigationDrawerItem(SelectableNavigationItem.Transfer.INSTANCE);
        callbacks.showBackgroundImageAsSecondaryPage();
        callbacks.setScreenDescription(getString(R.string.transfers));
        // Reapplied on every resume, so coming back to this screen restores the transfers title
        // and the drawer navigation icon.
        callbacks.getToolbarViewModel().updateToolbarConfiguration(new ToolbarConfiguration.Standard(
                StringProvider.stringProviderForResource(R.string.transfers),
                null,
                R.dimen.toolbar_elevation,
                NavigationIcon.Drawer.INSTANCE
        ));
    }

    @Override
    public GripBus getBus() {
        return mBus;
    }

    @Override
    public void onMakeInteractiveTransfer(boolean wasInitiatedByUser) {
        // newInstance takes no entry point, so an interactive transfer always begins at its first
        // step.
        startProcess(InteractiveTransferProcessFragment.newInstance(), wasInitiatedByUser);
    }

    @Override
    public void onMakeScheduledTransfer(boolean wasInitiatedByUser,
                                        TransferEntryPoint transferEntryPoint) {
        startScheduledProcess(transferEntryPoint, wasInitiatedByUser);
    }

    @Override
    public void onTransfersDisabled() {
        // A running process is cancelled before the toast is shown. When no process is showing,
        // only the toast appears.
        if (isShowingProcess()) cancelProcess();
        Toast.makeText(getContext(), R.string.transfers_are_no_longer_available,
                Toast.LENGTH_LONG).show();
    }

    /**
     * Shared by the container callback and by transfer clicks; the entry point tells the scheduled
     * process where to begin.
     */
    private void startScheduledProcess(TransferEntryPoint transferEntryPoint,
                                       boolean wasInitiatedByUser) {
        startProcess(
                ScheduledTransferProcessFragment.newInstance(transferEntryPoint),
                wasInitiatedByUser
        );
    }

    @Override
    protected void addProcessTransactionAnimations(FragmentTransaction transaction,
                                                   boolean wasInitiatedByUser) {
        // Custom animations apply only to user-started processes; for example,
        // onMakeInteractiveTransfer(false) adds the process with no custom animation. Entering and
        // re-entering fade in, exiting fades out, and popping the process slides it down.
        if (wasInitiatedByUser) {
            transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out,
                    android.R.anim.fade_in, R.anim.slide_out_down);
        }
    }

    @Override
    public void onAccountClicked(AccountId accountId) {
        ((AccountNavigation) getActivity()).showAccount(accountId);
    }

    @Override
    public void onShowExternalTransferAccounts() {
        ((SettingNavigation) getActivity()).showExternalTransferAccounts();
    }

    @Override
    public void onTransferClicked(Transfer transfer) {
        // Opening an existing transfer always counts as user-initiated, so the fade and slide
        // animations run. The entry point is built from the transfer's inner id value.
        startScheduledProcess(
                TransferEntryPoint.fromTransfer(transfer.getId().getId()),
                true
        );
    }

    @Override
    public void onSuccessViewDismissed() {
        // Dismissing the success view goes through stopProcess, unlike onTransfersDisabled, which
        // uses cancelProcess.
        stopProcess();
    }

    @Override
    public int getProcessFrameResId() {
        // Tells the base class which frame id holds the process fragments.
        return R.id.fragment_frame;
    }
}
