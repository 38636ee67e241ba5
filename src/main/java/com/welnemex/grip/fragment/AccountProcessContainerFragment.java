/*
 * Hosts the add-connection screen: a list of connection options that, once one is picked, leads to
 * a child process in the process frame, an external link, a web view or the activity's add-user
 * flow. onCreate reads the process type from the navigation arguments, or from saved state on
 * recreation, and uses it to pick which AddConnectionViewModel variant the injected factory
 * builds, so mAddConnectionViewModelFactory must already be set when onCreate runs. The view model
 * drives the screen through three observed streams: a view state rendered into the toolbar title,
 * the option list and the progress and confirmation dialogs; a connection process that decides
 * what to launch; and navigation events. Option selections, the child add-account fragment's
 * transfer request and dialog clicks all flow back into the view model.
 */
package com.welnemex.grip.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import arrow.core.Option;

import com.welnemex.android.account.navigation.AccountDestinations;
import com.welnemex.android.account.navigation.AccountProcessContainerProcessType;
import com.welnemex.android.common.navigation.ParcelUtilKt;
import com.welnemex.android.common.ui.FragmentsKt;
import com.welnemex.android.common.ui.NavigationIcon;
import com.welnemex.android.common.ui.SelectableNavigationItem;
import com.welnemex.android.common.ui.StringProvider;
import com.welnemex.android.common.ui.ToolbarConfiguration;
import com.welnemex.android.common.ui.dialog.DialogButton;
import com.welnemex.android.common.ui.dialog.ProgressDialogFragment;
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment;
import com.welnemex.android.institution.model.InstitutionLink;
import com.welnemex.android.user.view.UserNavigation;
import com.welnemex.grip.R;
import com.welnemex.grip.account.AddConnectionViewModel;
import com.welnemex.grip.account.AddConnectionViewState;
import com.welnemex.grip.account.ConnectionProcess;
import com.welnemex.grip.activity.BaseNavigationFragmentCallbacks;
import com.welnemex.grip.module.FragmentComponent;
import com.welnemex.grip.navigation.WebviewNavigation;
import com.welnemex.grip.process.BaseProcessContainerFragment;
import com.welnemex.grip.util.WebsiteUtil;
import com.welnemex.grip.widget.InstitutionConnectionSelectionView;

import org.jetbrains.annotations.NotNull;

import javax.inject.Inject;

/**
 * Typed on Option<Integer>, the result its child processes report; the add-account child finishes
 * with None or with a string resource id for bill pay.
 */
public class AccountProcessContainerFragment
        extends BaseProcessContainerFragment<Option<Integer>>
        implements InstitutionConnectionSelectionView.Callbacks,
        AddAccountProcessFragment.Callbacks, ViewStateConfirmationDialogFragment.Callbacks {

    /**
     * Bundle key under which mProcessType is saved, so recreation restores it from state instead
     * of re-reading the navigation arguments.
     */
    private static final String KEY_PROCESS_TYPE = "processType";
    /**
     * Child fragment manager tag for the progress dialog; every show and dismiss looks the dialog
     * up by this tag.
     */
    private static final String TAG_RETRIEVING_INSTITUTION_LINK = "retrievingInstitutionLink";
    private static final String TAG_RETRIEVING_INSTITUTION_LINK_FAILED = "retrievingInstitutionLinkFailed";

    /**
     * Null when neither the arguments nor the saved state supplied a type; ADD_USER changes the
     * highlighted drawer item in onResume.
     */
    private AccountProcessContainerProcessType mProcessType;

    @Inject
    AddConnectionViewModel.Factory mAddConnectionViewModelFactory;

    private AddConnectionViewModel mViewModel;
    /**
     * Bound in onCreateView; render and onProcessVisibilityStateChanged assume the view exists
     * when they run.
     */
    private InstitutionConnectionSelectionView mConnectionSelection;

    @Inject
    WebsiteUtil mWebsiteUtil;

    @Override
    protected void inject(@NotNull FragmentComponent injector) {
        injector.inject(this);
    }

    @Override
    protected boolean shouldAlwaysShowUp() {
        return true;
    }

    @Override
    protected int getDefaultTitleResId() {
        return R.string.add_account;
    }

    @Override
    protected int getDefaultScreenDescriptionResId() {
        return R.string.add_account;
    }

    @Override
    protected int getProcessFrameResId() {
        return R.id.process_frame;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Retrieve the process type from the arguments on first creation, otherwise from saved instance state.
        @Nullable final AccountProcessContainerProcessType processType =
                savedInstanceState == null
                ? ((AccountDestinations.AccountProcessContainer.Args) ParcelUtilKt.deprecatedToParcelable(requireArguments())).getProcessType()
                : (AccountProcessContainerProcessType) savedInstanceState.getSerializable(KEY_PROCESS_TYPE);
        // Kept in a field so onSaveInstanceState can write it out and onResume can choose the
        // drawer highlight.
        mProcessType = processType;

        // A known type picks the type-specific view model variant, on first creation and on
        // recreation alike. When the type is null, the plain create() variant is used.
        if (processType != null) {
            mViewModel = processType.accept(new AccountProcessContainerProcessType.Visitor<AddConnectionViewModel>() {
                @Override
                public AddConnectionViewModel visitAddConnection() {
                    return mAddConnectionViewModelFactory.create(AccountProcessContainerFragment.this);
                }

                @Override
                public AddConnectionViewModel visitAddUser() {
                    return mAddConnectionViewModelFactory.createForAddUser(AccountProcessContainerFragment.this);
                }

                @Override
                public AddConnectionViewModel visitOpenAccount() {
                    return mAddConnectionViewModelFactory.createForJustInstitutionLinks(AccountProcessContainerFragment.this);
                }
            });
        } else {
            mViewModel = mAddConnectionViewModelFactory.create(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment framework attaches the returned
        // view to the container itself.
        final View rootView = inflater.inflate(R.layout.fragment_account_process_container, container, false);

        mConnectionSelection = rootView.findViewById(R.id.connect_to_institution_options);
        // Option taps on the list come back through the onAdd... callbacks below, which forward
        // each one to the view model.
        mConnectionSelection.setCallbacks(this);

        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reset the screen details the first time we show when no process is showing
        if (savedInstanceState == null && !isShowingProcess()) {
            resetScreenDetails();
        }

        // Syncs the list's visibility with any process already showing; for example, after
        // recreation with a restored child process the list stays hidden.
        onProcessVisibilityStateChanged(isShowingProcess());

        // Observing with the view lifecycle owner detaches these observers when the view is
        // destroyed, so a recreated view gets one fresh set instead of duplicates.
        mViewModel.getViewState().observe(getViewLifecycleOwner(),
                this::render);

        mViewModel.getConnectionProcess().observe(getViewLifecycleOwner(),
                this::renderConnectionProcess);

        mViewModel.getNavigate().observeWith(this);
    }

    @Override
    public void handleOnUpPress() {
        // When onBackPressed reports that nothing consumed the press, this fragment itself is
        // popped from the navigation back stack.
        if (!onBackPressed()) {
            findNavController().popBackStack();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The host activity must implement BaseNavigationFragmentCallbacks; otherwise this cast
        // throws.
        BaseNavigationFragmentCallbacks activity = (BaseNavigationFragmentCallbacks) getActivity();
        // ADD_USER highlights the Add User item; any other type, including null, highlights
        // Accounts.
        activity.setHighlightedNavigationDrawerItem(
                mProcessType == AccountProcessContainerProcessType.ADD_USER
                        ? SelectableNavigationItem.AddUser.INSTANCE
                        : SelectableNavigationItem.Accounts.INSTANCE
        );

        activity.showBackgroundImage();
    }

    private void showLinkRetrievalDialog() {
        // Returns early when a dialog with the tag already exists, so repeated renders with
        // progress on never stack a second dialog.
        if (getChildFragmentManager().findFragmentByTag(TAG_RETRIEVING_INSTITUTION_LINK) != null) return;
        ProgressDialogFragment.newInstance(getResources().getString(R.string.preparing_form))
                .show(getChildFragmentManager(), TAG_RETRIEVING_INSTITUTION_LINK);
    }

    private void dismissLinkRetrievalDialog() {
        ProgressDialogFragment progressDialog = (ProgressDialogFragment) getChildFragmentManager().findFragmentByTag(TAG_RETRIEVING_INSTITUTION_LINK);
        // No dialog under the tag means nothing to dismiss, which lets render call this on every
        // state without progress.
        if (progressDialog == null) return;
        progressDialog.dismiss();
    }

    @Override
    public void onSaveInstanceState(@NotNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(KEY_PROCESS_TYPE, mProcessType);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Enabling the options menu makes onCreateOptionsMenu run, where any items already in the
        // menu are cleared.
        setHasOptionsMenu(true);
    }

    private void renderConnectionProcess(@Nullable final ConnectionProcess connectionProcess) {
        // Does nothing while getProcess() reports a process, so a connection process delivered
        // again, as on view recreation, cannot start a second one.
        if (getProcess() != null) return;
        if (connectionProcess instanceof ConnectionProcess.AddAccount) {
            final ConnectionProcess.AddAccount addAccount = (ConnectionProcess.AddAccount) connectionProcess;
            // Always starts the non-bill-pay variant; the second argument is true only when the
            // option list is not being skipped.
            startProcess(AddAccountProcessFragment.newInstance(false), !addAccount.getSkipListDisplay());
        } else if (connectionProcess instanceof ConnectionProcess.AddUser) {
            final ConnectionProcess.AddUser addUser = (ConnectionProcess.AddUser) connectionProcess;
            // With skipListDisplay the add-user process runs inside this container; otherwise the
            // context, which must implement UserNavigation, takes over.
            if (addUser.getSkipListDisplay()) {
                startProcess(AddUserProcessFragment.newInstance(), false);
            } else {
                ((UserNavigation)getContext()).addUser();
            }
        } else if (connectionProcess instanceof ConnectionProcess.VisitLink) {
            final ConnectionProcess.VisitLink visitLink = (ConnectionProcess.VisitLink) connectionProcess;
            // A plain link is opened through WebsiteUtil, while the bridge variant below needs an
            // activity that implements WebviewNavigation; null or any other value starts nothing.
            mWebsiteUtil.visitWebsite(getActivity(), visitLink.getLinkUrl());
        } else if (connectionProcess instanceof ConnectionProcess.VisitJavascriptBridgeWebViewLink) {
            final ConnectionProcess.VisitJavascriptBridgeWebViewLink visitLink = (ConnectionProcess.VisitJavascriptBridgeWebViewLink) connectionProcess;
            ((WebviewNavigation)requireActivity()).showJavascriptBridgeWebview(visitLink.getLinkUrl(), visitLink.getTitle());
        }
    }

    private void render(final AddConnectionViewState viewState) {
        // Runs on every view state: title first, then the option list, then the progress dialog
        // shown or dismissed, then the failure confirmation dialog.
        updateTitle(viewState.getToolbarTitle());
        mConnectionSelection.setData(viewState.getConnections());
        if (viewState.getShowProgressForRetrievingLink()) {
            showLinkRetrievalDialog();
        } else {
            dismissLinkRetrievalDialog();
        }
        // Clicks on this dialog come back through onDialogClicked and onDialogCancelled.
        FragmentsKt.renderConfirmationDialog(this, viewState.getDialogState(), TAG_RETRIEVING_INSTITUTION_LINK_FAILED);
    }

    private void updateTitle(final StringProvider title) {
        final FragmentActivity activity = requireActivity();
        // The provider is resolved against the activity for the screen description, while the
        // toolbar configuration receives the unresolved provider.
        final String resolvedTitle = title.provideString(activity);
        BaseNavigationFragmentCallbacks callbacks = (BaseNavigationFragmentCallbacks) activity;
        callbacks.getToolbarViewModel().updateToolbarConfiguration(
                new ToolbarConfiguration.Standard(
                        title,
                        null,
                        R.dimen.toolbar_elevation,
                        NavigationIcon.Drawer.INSTANCE
                )
        );
        callbacks.setScreenDescription(resolvedTitle);
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        // Any items already in the menu are removed, so this screen shows no options menu entries.
        menu.clear();
    }

    @Override
    protected void onProcessVisibilityStateChanged(boolean isProcessShowing) {
        // The option list and a running process never show together: the list is GONE while a
        // process is visible.
        mConnectionSelection.setVisibility(isProcessShowing ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void finish() {
        findNavController().popBackStack();
    }

    @Override
    public void onAddAccountSelected() {
        mViewModel.onAddAccountSelected();
    }

    @Override
    public void onAddConnectionViaLinkSelected(@NotNull InstitutionLink link) {
        mViewModel.onInstitutionLinkSelected(link);
    }

    @Override
    public void onAddExternalTransferAccountSelected() {
        mViewModel.onAddExternalTransferAccountSelected();
    }

    @Override
    public void onAddUserSelected() {
        mViewModel.onAddUserSelected();
    }

    /**
     * The request from the child add-account process leads to the same view model action as
     * picking the external transfer option in the list.
     */
    @Override
    public void onTransferAccountSetupRequested() {
        mViewModel.onAddExternalTransferAccountSelected();
    }

    private NavController findNavController() {
        return NavHostFragment.findNavController(AccountProcessContainerFragment.this);
    }

    // ViewStateConfirmationDialogFragment.Callbacks
    @Override
    public void onDialogClicked(@NotNull DialogButton button, @Nullable String tag) {
        // The tag is not checked; the button is passed straight to the view model.
        mViewModel.onDialogClicked(button);
    }

    @Override
    public void onDialogCancelled(@Nullable String tag) {
        mViewModel.onDialogCancelled();
    }
}
