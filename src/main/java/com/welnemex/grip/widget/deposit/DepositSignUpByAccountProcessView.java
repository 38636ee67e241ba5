/*
 * Shows the user's enrollable accounts as a list with dividers, lets the user toggle which
 * accounts are selected, and hands the chosen set to a callback on submit. The controller owns
 * both the adapter and the current selection; row taps reach toggleAccount and the submit action
 * reaches submit through the two lambdas given to it. Account data is loaded by the decorator:
 * setEnrollableAccounts passes the account ids to the async loading mechanism, and loaded results
 * come back through setData into the controller. The loader also reloads when accounts are
 * updated. The selection survives view state saving as a set of account id strings in SavedState.
 */
package com.welnemex.grip.widget.deposit;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welnemex.android.account.model.AccountId;
import com.welnemex.android.common.ui.ViewUtil;
import com.welnemex.android.common.ui.widget.DividerDecorator;
import com.welnemex.grip.R;
import com.welnemex.grip.loader.DataProvidedLoader;
import com.welnemex.grip.loader.dataprovider.DataProviderFactory;
import com.welnemex.grip.loader.dataprovider.DepositSignUpByAccountsDataProvider;
import com.welnemex.grip.widget.decorator.AsyncTaskLoadingMechanism;
import com.welnemex.grip.widget.decorator.DataConsumer;
import com.welnemex.grip.widget.decorator.LoadingMechanismViewDecorator;
import com.welnemex.grip.widget.decorator.loading.ReloadTrigger;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public class DepositSignUpByAccountProcessView extends RecyclerView implements DataConsumer<DepositSignUpByAccountData> {

	/**
	 * Single owner of the selected account set, which toggleAccount, submit and state save/restore
	 * all read from or write back to.
	 */
	private DepositSignUpByAccountController mController;
	/**
	 * Stays null until setCallbacks is called; submit checks for this.
	 */
	private Callbacks mCallbacks;

	private LoadingMechanismViewDecorator<DepositSignUpByAccountData, DepositSignUpByAccountProcessView, AsyncTaskLoadingMechanism<DepositSignUpByAccountData, List<AccountId>>> mDecorator;

	public interface Callbacks {
		void onSubmit(Set<AccountId> selectedAccounts);
	}

	public DepositSignUpByAccountProcessView(Context context) {
		super(context);
		initialize();
	}

	public DepositSignUpByAccountProcessView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initialize();
	}

	private void initialize() {
		setLayoutManager(new LinearLayoutManager(getContext()));
		addItemDecoration(new DividerDecorator.Builder(getContext(), getResources().getDimension(R.dimen.list_divider_height))
				.withItemDivider(R.drawable.indented_divider_60dps)
				.withIndentBackgroundColor(R.attr.primary_content_background_color)
				.withDividerBelowFirstItem(R.drawable.indented_divider_20dps)
				.withDividerAboveLastItem(R.drawable.indented_divider_20dps)
				.build());
		// The lambdas return Unit.INSTANCE because the controller takes Kotlin function types,
		// which Java lambdas must satisfy with a Unit result.
		mController = new DepositSignUpByAccountController(
				id -> {
					toggleAccount(id);
					return Unit.INSTANCE;
				},
				() -> {
					submit();
					return Unit.INSTANCE;
				});
		setAdapter(mController.getAdapter());
		// Builds a data provider from the list of enrollable account ids; an empty list is
		// reported as invalid input.
		DataProviderFactory<DepositSignUpByAccountData, List<AccountId>> providerFactory = new DataProviderFactory<DepositSignUpByAccountData, List<AccountId>>() {
			@Override
			public DataProvidedLoader.DataProvider<DepositSignUpByAccountData> create(List<AccountId> input) {
				return new DepositSignUpByAccountsDataProvider(input);
			}

			@Override
			public boolean isValidInput(List<AccountId> input) {
				return !input.isEmpty();
			}
		};
		// Besides explicit input changes, data is reloaded whenever accounts are updated.
		ReloadTrigger reloadOnAccountsUpdated = ReloadTrigger.reloadOn().accountsUpdated().build();
		mDecorator = new LoadingMechanismViewDecorator<>(this, new AsyncTaskLoadingMechanism<>(providerFactory), reloadOnAccountsUpdated);
	}

	public static class SavedState extends ViewUtil.RecyclerViewBaseSavedState {
		public Set<AccountId> selectedAccounts;

		public SavedState() {
		}

		public SavedState(Parcel in) {
			super(in);
		}

		public SavedState(Parcelable superState) {
			super(superState);
		}

		public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
			public SavedState createFromParcel(Parcel in) {
				return new SavedState(in);
			}

			public SavedState[] newArray(int size) {
				return new SavedState[size];
			}
		};

		@Override
		protected void writeContents(Parcel out, int flags) {
			// The count is written first so readContents can allocate an array of exactly that
			// length, which readStringArray into an existing array needs. Example: a selection of
			// three ids writes 3, then a three-string array.
			out.writeInt(selectedAccounts.size());
			List<String> selectedAccountStrings = CollectionsKt.map(selectedAccounts, AccountId::getId);
			String[] stringArray = new String[selectedAccounts.size()];
			out.writeStringArray(selectedAccountStrings.toArray(stringArray));
		}

		@Override
		protected void readContents(Parcel source) {
			int selectedAccountsSize = source.readInt();
			String[] sourceArray = new String[selectedAccountsSize];
			source.readStringArray(sourceArray);
			// Going through a set drops any duplicate ids; element order is not kept.
			Set<String> selectedAccountIds = ArraysKt.toSet(sourceArray);
			selectedAccounts = CollectionsKt.toSet(CollectionsKt.map(selectedAccountIds, AccountId::new));
		}

		@Override
		protected Parcelable getEmptyState() {
			return new SavedState();
		}
	}

	@Override
	protected Parcelable onSaveInstanceState() {
		SavedState state = new SavedState(super.onSaveInstanceState());
		state.selectedAccounts = mController.getSelection();
		return state;
	}

	@Override
	protected void onRestoreInstanceState(Parcelable state) {
		SavedState savedState = (SavedState) state;
		super.onRestoreInstanceState(savedState.superState);
		// Restores the saved selection onto the controller, which drives which rows show as
		// selected.
		mController.setSelection(savedState.selectedAccounts);
	}

	public void setEnrollableAccounts(List<AccountId> enrollableAccounts) {
		// Changing the input is what starts a load; rows appear once the loaded data reaches
		// setData.
		mDecorator.getLoadingMechanism().setInput(enrollableAccounts);
	}

	@Override
	public void setData(DepositSignUpByAccountData data) {
		mController.setData(data);
	}

	public void setCallbacks(Callbacks callbacks) {
		mCallbacks = callbacks;
	}

	/**
	 * The selection is copied into a new set, changed and set back, so the controller's own set is
	 * never edited in place. Example: with {A, B}, toggling B leaves {A}; toggling C then gives
	 * {A, C}.
	 */
	public void toggleAccount(AccountId accountId) {
		HashSet<AccountId> selection = new HashSet<AccountId>(mController.getSelection());
		if (selection.contains(accountId)) {
			selection.remove(accountId);
		}
		else {
			selection.add(accountId);
		}
		mController.setSelection(selection);
	}

	public void submit() {
		// Without callbacks set, submitting does nothing.
		if (mCallbacks != null) {
			mCallbacks.onSubmit(mController.getSelection());
		}
	}
}
