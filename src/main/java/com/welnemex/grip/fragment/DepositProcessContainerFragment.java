/*
 * Runs the check-deposit screen: a list of deposit accounts plus a child frame that shows a
 * deposit, enrollment or deposit-details flow. Its data comes from two places. A loader delivers
 * the institution's deposit abilities and messages. Bus events deliver the accounts and enrollable
 * account ids, tagged with an operation id. onDataUpdated acts only once all three fields are
 * non-null; it then fills the list and, unless a sign-up flow is already shown, starts enrollment
 * or a deposit flow as the launch arguments and account state call for. Check capture and review
 * go through an activity-result launcher whose result drives the running deposit flow, and the
 * fields survive recreation through the saved-state bundle.
 */
package com.welnemex.grip.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.welnemex.android.account.model.AccountId;
import com.welnemex.android.common.navigation.ParcelUtilKt;
import com.welnemex.android.common.ui.NavigationIcon;
import com.welnemex.android.common.ui.SelectableNavigationItem;
import com.welnemex.android.common.ui.StringProvider;
import com.welnemex.android.common.ui.ToolbarConfiguration;
import com.welnemex.android.deposit.model.DepositId;
import com.welnemex.android.deposit.navigation.DepositDestinations;
import com.welnemex.android.depositaccount.model.DepositAccountStatus;
import com.welnemex.android.depositaccount.model.DisplayDepositAccount;
import com.welnemex.android.institution.model.PrimaryInstitution;
import com.welnemex.grip.R;
import com.welnemex.grip.activity.BaseNavigationFragmentCallbacks;
import com.welnemex.grip.activity.DepositCameraContract;
import com.welnemex.grip.activity.DepositCameraContractData;
import com.welnemex.grip.event.CreateRdcAccountsSuccessEvent;
import com.welnemex.grip.event.DepositAccountsReceivedEvent;
import com.welnemex.grip.event.DepositSessionEvent;
import com.welnemex.grip.event.GetDepositAccountsErrorEvent;
import com.welnemex.grip.event.GetDepositAccountsEvent;
import com.welnemex.grip.fragment.dialog.ConfirmationDialogFragment;
import com.welnemex.grip.fragment.dialog.NotificationDialog;
import com.welnemex.grip.loader.DataProvidedLoader;
import com.welnemex.grip.loader.LoaderActivity;
import com.welnemex.grip.loader.dataprovider.MainInstitutionDataProvider;
import com.welnemex.grip.module.FragmentComponent;
import com.welnemex.grip.process.BaseProcessContainerFragment;
import com.welnemex.grip.process.BaseProcessFragment;
import com.welnemex.grip.remotedeposit.list.DepositListType;
import com.welnemex.grip.util.deposit.CheckSide;
import com.welnemex.grip.util.deposit.DepositStrategy;
import com.welnemex.grip.vo.InstitutionDepositData;
import com.welnemex.grip.widget.deposit.DepositRecyclerView;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import kotlin.collections.CollectionsKt;

	public class DepositProcessContainerFragment extends BaseProcessContainerFragment<Void>
			implements DepositRecyclerView.Callback, ConfirmationDialogFragment.Callbacks,
			DepositProcessFragment.Callbacks, NotificationDialog.Callback,
			DepositSignUpProcessFragment.Callbacks, DepositSignUpByAccountProcessFragment.Callbacks,
			LoaderManager.LoaderCallbacks<PrimaryInstitution> {
		private static final String TAG_DEPOSIT_DETAILS = "depositDetails";
		private static final String TAG_ERROR_RETREIVING_ACCOUNTS_DIALOG_FRAGMENT =
				"errorRetreivingAccountsDialogFragment";

		/**
		 * Keys for the saved-state bundle; the same keys are read back in getBundleExtras.
		 */
		private static final String KEY_OPERATION_ID = "operationId";
		private static final String KEY_DEPOSIT_ACCOUNTS = "depositAccounts";
		private static final String KEY_ENROLLABLE_ACCOUNT_IDS = "enrollabeleAccountIds";
		private static final String KEY_INSTITUTION = "institution";
		private static final String KEY_SHOWING_DETAILS = "showingDetails";

		/**
		 * Set in onCreate when the screen is opened with a deposit id and cleared in onCreateView,
		 * so the details are opened once and not again on each view recreation.
		 */
		private boolean mNeedToShowDetails;
		private View mContent;
		private View mNoProcessContent;
		private boolean mShowingDetails;

		private DepositId mDepositId = null;
		private boolean mStartDeposit;
		private boolean mStartAddAccount;

		/**
		 * Tags each accounts request sent on the bus; isOperation drops any response carrying a
		 * different id.
		 */
		private UUID mOperationId;
		private List<DisplayDepositAccount> mDepositAccounts; //null means loading
		private List<AccountId> mEnrollableAccountIds; //null means loading

		private InstitutionDepositData mInstitution;

		private DepositRecyclerView mDepositList;
		/**
		 * True when at least one account is APPROVED; recomputed by updateStartProcessVisibility
		 * and also gates the automatic deposit start in onDataUpdated.
		 */
		private boolean mStartDepositProcessEnabled;

		/**
		 * Registered as a field initializer because an activity-result launcher must be registered
		 * before the fragment is created. RESULT_OK tells the running deposit flow that the check
		 * was captured; any code other than RESULT_OK or 2 stops the process.
		 */
		private final ActivityResultLauncher<DepositCameraContractData> captureImage = registerForActivityResult(new DepositCameraContract(), (isDocumentFound) -> {
			if (isDocumentFound == Activity.RESULT_OK) {
				getDepositProcessFragment().onCheckCaptured();
			}
			else if (isDocumentFound == 2) {
				// Result code 2 closes the host activity as well
				getActivity().finish();
			}
			else {
				stopProcess();
			}
		});

		@Override
		protected void inject(FragmentComponent component) {
			component.inject(this);
		}

		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);

			// After recreation the state comes from the bundle; the launch arguments are read only
			// on a first start, so the one-shot start flags are not re-applied.
			if (savedInstanceState != null) {
				getBundleExtras(savedInstanceState);
			} else {
				final DepositDestinations.DepositProcessContainer.Args arguments =
						(DepositDestinations.DepositProcessContainer.Args) ParcelUtilKt.deprecatedToParcelable(requireArguments());
				mDepositId = arguments.getDepositId() != null
						? new DepositId(arguments.getDepositId())
						: null;
				mStartDeposit = arguments.getStartProcess();
				mStartAddAccount = arguments.getStartAddAccount();

				// A deposit id in the arguments means the screen opens straight on that deposit's
				// details.
				if (mDepositId != null) {
					mNeedToShowDetails = true;
				}
			}
		}

		@Override
		public void onViewCreated(View view, Bundle savedInstanceState) {
			super.onViewCreated(view, savedInstanceState);
			setHasOptionsMenu(true);

			// If the institution data was restored, the loader is skipped and the stored data is
			// processed at once.
			if (mInstitution == null) {
				getLoaderManager().initLoader(
						((LoaderActivity) getActivity()).getLoaderId(getClass()), null, this);
			} else {
				onDataUpdated();
			}
		}

		private void getBundleExtras(Bundle bundle) {
			mOperationId = (UUID) bundle.getSerializable(KEY_OPERATION_ID);
			mDepositAccounts = bundle.getParcelableArrayList(KEY_DEPOSIT_ACCOUNTS);
			final ArrayList<String> enrollableAccountIds = bundle.getStringArrayList(KEY_ENROLLABLE_ACCOUNT_IDS);
			// Account ids are saved as strings; a null list is kept null so the loading state
			// survives restoration.
			mEnrollableAccountIds = enrollableAccountIds == null ? null : CollectionsKt.map(enrollableAccountIds, AccountId::new);
			mShowingDetails = bundle.getBoolean(KEY_SHOWING_DETAILS);
			mInstitution = bundle.getParcelable(KEY_INSTITUTION);
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			final View v = inflater.inflate(
					R.layout.fragment_deposit_process_container, container, false);

			mDepositList = v.findViewById(R.id.deposit_list);
			mDepositList.setCallback(this);
			updateStartProcessVisibility();
			mContent = v.findViewById(R.id.content);
			mNoProcessContent = v.findViewById(R.id.no_process_content);

			// Order of precedence: a pending details request from the arguments, then details that
			// were showing before recreation, otherwise the account list.
			if (mNeedToShowDetails) {
				showDepositDetails(mDepositId, false);
				mNeedToShowDetails = false;
			} else if (mShowingDetails) {
				showDetails();
			} else {
				showContent();
			}

			return v;
		}

		/**
		 * Example: accounts with statuses [PENDING, APPROVED] enable the start button, while a
		 * null list (still loading) or an empty list leaves it disabled.
		 */
		private void updateStartProcessVisibility() {
			mStartDepositProcessEnabled = false;
			if (mDepositAccounts != null) {
				for (final DisplayDepositAccount account : mDepositAccounts) {
					if (account.getDepositAccount().getStatus().equals(DepositAccountStatus.APPROVED)) {
						mStartDepositProcessEnabled = true;
						break;
					}
				}
			}
			mDepositList.setStartProcessEnabled(mStartDepositProcessEnabled);
		}

		@Override
		public void onSaveInstanceState(Bundle outState) {
			super.onSaveInstanceState(outState);

			outState.putSerializable(KEY_OPERATION_ID, mOperationId);
			// A null account list is saved as an empty list, so after restoration it reads as
			// loaded with zero accounts rather than as loading.
			outState.putParcelableArrayList(KEY_DEPOSIT_ACCOUNTS,
					mDepositAccounts == null ? new ArrayList<>() : new ArrayList<>(
							mDepositAccounts));
			outState.putStringArrayList(KEY_ENROLLABLE_ACCOUNT_IDS,
					mEnrollableAccountIds == null ? null : new ArrayList<>(CollectionsKt.map(mEnrollableAccountIds, AccountId::getId)));

			outState.putBoolean(KEY_SHOWING_DETAILS, mShowingDetails);
			outState.putParcelable(KEY_INSTITUTION, mInstitution);
		}

		@Override
		public void onDepositSelected(DepositId depositId) {
			showDepositDetails(depositId, true);
		}

		@Override
		public void onAddDepositAccountSelected() {
			startAddAccountsProcess();
		}

		@Override
		public boolean onBackPressed() {
			// While details are shown, the list content is made visible again only when the base
			// class reports that it handled the back press.
			if (mShowingDetails) {
				final boolean childNotifiedBackPressed = super.onBackPressed();
				if (childNotifiedBackPressed) {
					showContent();
				}
				return childNotifiedBackPressed;
			} else {
				return super.onBackPressed();
			}
		}

		@Override
		protected void onProcessVisibilityStateChanged(boolean isShowingProcess) {
			mNoProcessContent.setVisibility(isShowingProcess ? View.GONE : View.VISIBLE);
		}

		@Override
		public void onResume() {
			final BaseNavigationFragmentCallbacks activity = (BaseNavigationFragmentCallbacks) getActivity();
			activity.setHighlightedNavigationDrawerItem(SelectableNavigationItem.DepositCheck.INSTANCE);
			activity.showBackgroundImageAsSecondaryPage();
			activity.getToolbarViewModel().updateToolbarConfiguration(
					new ToolbarConfiguration.Standard(StringProvider.stringProviderForResource(R.string.deposit_checks), null, R.dimen.toolbar_elevation,
							mShowingDetails ? NavigationIcon.UpArrow.INSTANCE : NavigationIcon.Drawer.INSTANCE));
			// Brings the placeholder view in line with whether a process is showing, because the
			// state may have changed while the fragment was paused.
			onProcessVisibilityStateChanged(isShowingProcess());
			super.onResume();
		}

		@Subscribe
		public void onDepositSessionReceived(DepositSessionEvent event) {
			// A session event with a null or different id starts a new request under a fresh
			// random id; a repeat of the current id sends nothing.
			if (event.operationId == null || !event.operationId.equals(mOperationId)) {
				mOperationId = UUID.randomUUID();
				mBus.post(new GetDepositAccountsEvent(mOperationId));
			}
		}

		@Subscribe
		public void onSearchDepositAccountsReceived(DepositAccountsReceivedEvent event) {
			// Responses for other operations are ignored; the lists are copied so the fragment
			// owns its own instances.
			if (isOperation(event.getOperationId())) {
				mDepositAccounts = new ArrayList<>(event.getDepositAccounts());
				mEnrollableAccountIds = new ArrayList<>(event.getEnrollableAccountIds());
				onDataUpdated();
			}
		}

		@Subscribe
		public void onGetDepositAccountsError(GetDepositAccountsErrorEvent event) {
			if (isOperation(event.operationId)) {
				showErrorRetrievingAccounts();
			}
		}

		@Subscribe
		public void onCreateRdcAccountsSuccess(CreateRdcAccountsSuccessEvent event) {
			if (isOperation(event.getOperationId())) {
				mDepositAccounts = new ArrayList<>(event.getDepositAccounts());
				mEnrollableAccountIds = new ArrayList<>(event.getEnrollableAccountIds());
				// Unlike the accounts response, this only refreshes the list and does not run
				// onDataUpdated, so no flow is started automatically after accounts are created.
				populateView();
			}
		}

		private boolean isOperation(UUID operationId) {
			// False when either id is null, so events are ignored until a request has been sent.
			return mOperationId != null && operationId != null && mOperationId.equals(operationId);
		}

		private void showErrorRetrievingAccounts() {
			final String tag = TAG_ERROR_RETREIVING_ACCOUNTS_DIALOG_FRAGMENT;
			final FragmentManager fm = getChildFragmentManager();
			// The tag lookup keeps repeated errors from stacking several copies of the same
			// dialog.
			final Fragment fragment = fm.findFragmentByTag(tag);
			if (fragment == null) {
				new ConfirmationDialogFragment.Builder(getString(R.string.error_retrieving_deposit_accounts_message), R.string.yes)
						.withNegativeResId(R.string.no)
						.withOwnedByActivity(false)
						.build()
						.show(getChildFragmentManager(), tag);
			}
		}

		@Override
		public void captureCheck(DepositStrategy depositStrategy) {
			// Captures the front and then the back of the check; this needs mInstitution to be
			// loaded first, because the prompt messages come from it.
			captureImage.launch(new DepositCameraContractData.Capture(depositStrategy, mInstitution.rdcCheckFrontMessage, mInstitution.rdcCheckBackMessage, CollectionsKt.listOf(CheckSide.FRONT, CheckSide.BACK)));
		}

		@Override
		public void reviewCheckSide(CheckSide side, DepositStrategy depositStrategy) {
			captureImage.launch(new DepositCameraContractData.Review(depositStrategy, mInstitution.rdcCheckFrontMessage, mInstitution.rdcCheckBackMessage, side));
		}

		@Override
		public void onDepositAccepted() {
			mDepositList.setSelectedDepositListType(DepositListType.DEPOSIT);
		}

		@Override
		public void onEnrollmentSuccessViewDismissed() {
			popProcess();
		}

		@Override
		public void onDepositSuccessViewDismissed() {
			stopProcess();
		}

		/**
		 * User taps add the details to the back stack so back returns to the list; the
		 * launch-from-arguments path does not add them.
		 */
		private void showDepositDetails(DepositId depositId, boolean addToBackStack) {
			showDetails();
			final FragmentManager fm = getChildFragmentManager();
			final FragmentTransaction t = fm.beginTransaction();
			t.add(R.id.fragment_frame, DepositDetailsFragment.newInstance(depositId), TAG_DEPOSIT_DETAILS);
			if (addToBackStack) {
				t.addToBackStack(null);
			}
			t.commit();
			updateUpEnabled();
		}

		private void updateUpEnabled() {
			((BaseNavigationFragmentCallbacks) getActivity()).getToolbarViewModel()
					.updateToolbarConfiguration(new ToolbarConfiguration.Standard(StringProvider.stringProviderForResource(R.string.deposit_checks), null, R.dimen.toolbar_elevation,
							mShowingDetails ? NavigationIcon.UpArrow.INSTANCE : NavigationIcon.Drawer.INSTANCE));
		}

		@Override
		public void handleOnUpPress() {
			// Falls back to the default up handling when no details are shown or back handled
			// them; otherwise it removes the details fragment itself and resets the toolbar icon.
			if (!mShowingDetails || onBackPressed()) {
				super.handleOnUpPress();
			} else {
				destroyDetails();
				updateUpEnabled();
			}
		}

		private void destroyDetails() {
			final FragmentManager fm = getChildFragmentManager();
			final Fragment fragment = fm.findFragmentByTag(TAG_DEPOSIT_DETAILS);
			if (fragment != null) {
				fm.beginTransaction().remove(fragment).commit();
			}
			showContent();
		}

		private void showContent() {
			mShowingDetails = false;
			mContent.setVisibility(View.VISIBLE);
		}

		private void showDetails() {
			mShowingDetails = true;
			mContent.setVisibility(View.GONE);
		}

		@Override
		public void onDialogPositiveClicked(String tag) {
			// Retrying reuses the current operation id, so the new response still passes
			// isOperation.
			switch (tag) {
				case TAG_ERROR_RETREIVING_ACCOUNTS_DIALOG_FRAGMENT:
					mBus.post(new GetDepositAccountsEvent(mOperationId));
					break;
				default:
					super.onDialogPositiveClicked(tag);
					break;
			}
		}

		@Override
		public void onDialogNegativeClicked(String tag) {
			switch (tag) {
				case TAG_ERROR_RETREIVING_ACCOUNTS_DIALOG_FRAGMENT:
					// Declining the retry leaves the screen through the activity's back handling.
					getActivity().onBackPressed();
					break;
				default:
					super.onDialogNegativeClicked(tag);
			}
		}

		@Override
		public void onAcknowledged(String tag) {
		}

		private DepositProcessFragment getDepositProcessFragment() {
			return (DepositProcessFragment) getProcess();
		}

		@Override
		public void startDepositProcess() {
			startDepositProcess(true);
		}

		private void startDepositProcess(boolean addToBackStack) {
			// Only APPROVED accounts are passed to the deposit flow; this needs both the accounts
			// and the institution to be loaded.
			startProcess(DepositProcessFragment.newInstance(mOperationId, mInstitution.rdcProvider, getApprovedAccounts(mDepositAccounts)),
					addToBackStack);
		}

		private List<DisplayDepositAccount> getApprovedAccounts(List<DisplayDepositAccount> depositAccounts) {
			final List<DisplayDepositAccount> returnAccounts = new ArrayList<>();

			for (final DisplayDepositAccount account : depositAccounts) {
				if (account.getDepositAccount().getStatus() == DepositAccountStatus.APPROVED) {
					returnAccounts.add(account);
				}
			}

			return returnAccounts;
		}

		/**
		 * Central handler, called when the loader finishes and when accounts arrive; it returns
		 * early until the institution, the accounts and the enrollable ids are all present.
		 */
		private void onDataUpdated() {
			if (!isDataAvailable()) {
				return;
			}

			populateView();
			// An enrollment flow already on screen is left in place, so fresh data does not
			// replace it.
			if (isDepositSignUpProcessStarted()) {
				return;
			}

			// Example: with zero accounts, enrollment starts even if the arguments asked for a
			// deposit. Each flag is cleared after use, so later data updates do not start the same
			// flow again.
			if (mStartAddAccount || mDepositAccounts.size() == 0) {
				startEnrollmentProcess();
				mStartAddAccount = false;
			} else if (mStartDeposit && mStartDepositProcessEnabled) {
				startDepositProcess(false);
				mStartDeposit = false;
			}
		}

		private void startEnrollmentProcess() {
			// With onboarding and by-account onboarding both on, the choice depends on whether any
			// account can be enrolled; with only onboarding on, the plain sign-up form is used in
			// new-user or add-account mode; with onboarding off, a disabled screen is shown.
			if (mInstitution.rdcOnboardingEnabled && mInstitution.rdcOnboardingByAccountsEnabled) {
				if (mEnrollableAccountIds.size() > 0) {
					startProcess(
							DepositSignUpByAccountProcessFragment.newInstance(mOperationId, mEnrollableAccountIds),
							false);
				} else {
					startProcess(DepositSignUpNoAccountsProcessFragment.newInstance(), false);
				}
			} else if (mInstitution.rdcOnboardingEnabled) {
				if (mDepositAccounts.size() == 0) {
					startProcess(
							DepositSignUpProcessFragment.newInstance(mOperationId, mInstitution.rdcSignUpMessage),
							false);
				} else {
					startProcess(DepositSignUpProcessFragment.newInstanceForAddingAccount(mOperationId, mInstitution.rdcSignUpMessage), false);
				}
			} else {
				startProcess(DepositSignUpDisabledProcessFragment.newInstance(), false);
			}
		}

		/**
		 * Started from the list's add button, so unlike automatic enrollment it goes on the back
		 * stack.
		 */
		private void startAddAccountsProcess() {
			if (mInstitution.rdcOnboardingByAccountsEnabled) {
				startProcess(DepositSignUpByAccountProcessFragment.newInstance(mOperationId, mEnrollableAccountIds), true);
			} else {
				startProcess(DepositSignUpProcessFragment.newInstanceForAddingAccount(mOperationId, mInstitution.rdcSignUpMessage), true);
			}
		}

		private void populateView() {
			// Example: with onboarding on, by-account onboarding on and zero enrollable ids,
			// adding is disabled; with by-account onboarding off, adding is enabled whatever the
			// ids.
			final boolean addDepositEnabled =
					mInstitution.rdcOnboardingEnabled && (!mInstitution.rdcOnboardingByAccountsEnabled || mEnrollableAccountIds.size() > 0);
			updateStartProcessVisibility();
			mDepositList.populate(mDepositAccounts, addDepositEnabled);
		}

		private boolean isDataAvailable() {
			return mInstitution != null &&
					mDepositAccounts != null &&
					mEnrollableAccountIds != null;
		}

		/**
		 * Only these two sign-up types count; the no-accounts and disabled screens do not block
		 * automatic starts.
		 */
		private boolean isDepositSignUpProcessStarted() {
			BaseProcessFragment process = getProcess();
			return process != null && (process instanceof DepositSignUpProcessFragment || process instanceof DepositSignUpByAccountProcessFragment);
		}

		@Override
		protected int getDefaultScreenDescriptionResId() {
			return R.string.deposit_check;
		}

		@Override
		protected int getDefaultTitleResId() {
			return R.string.deposit_checks;
		}

		@Override
		protected int getProcessFrameResId() {
			return R.id.process_frame;
		}

		@Override
		public Loader<PrimaryInstitution> onCreateLoader(int id, Bundle args) {
			return new DataProvidedLoader<>(getActivity(),
					new MainInstitutionDataProvider());
		}

		@Override
		public void onLoadFinished(Loader<PrimaryInstitution> loader, PrimaryInstitution data) {
			// Copies only the deposit-related abilities and messages into a value that can be
			// saved in the bundle, then tries to proceed.
			mInstitution = new InstitutionDepositData(
					data.getAbilities().rdcOnboardingEnabled,
					data.getAbilities().rdcOnboardingByAccountsEnabled,
					data.getAbilities().rdcProvider,
					data.getMessages().getRdcSignUpMessage(),
					data.getMessages().getRdcCheckFrontMessage(),
					data.getMessages().getRdcCheckBackMessage());

			onDataUpdated();
		}

		@Override
		public void onLoaderReset(Loader<PrimaryInstitution> loader) {
		}
	}
