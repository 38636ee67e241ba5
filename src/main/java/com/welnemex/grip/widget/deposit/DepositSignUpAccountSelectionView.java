package com.welnemex.grip.widget.deposit;

import android.content.Context;
import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.welnemex.android.account.model.AccountId;
import com.welnemex.android.common.ui.AccessibilityUtil;
import com.welnemex.android.common.ui.ViewUtil;
import com.welnemex.android.common.ui.widget.CallToActionButton;
import com.welnemex.android.utils.StringUtil;
import com.welnemex.grip.GripApplication;
import com.welnemex.grip.R;
import com.welnemex.grip.adapter.DepositSignUpAccountSelectionAdapter;
import com.welnemex.grip.loader.DepositSignUpAccountsLoader;
import com.welnemex.grip.vo.DepositSignUpAccountVo;
import com.welnemex.grip.vo.UserAccountResultVo;
import com.welnemex.grip.widget.loader.LoaderRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.collections.MapsKt;

/**
 * Lists the user's accounts for deposit sign-up, one checkable row per account. Per-account edits
 * live in DepositSignUpAccountVo objects held by the adapter. A submit button supplied from
 * outside is validated here before mCallbacks.onSubmit runs.
 */
public class DepositSignUpAccountSelectionView extends LoaderRecyclerView<DepositSignUpAccountsLoader> implements DepositSignUpAccountsLoader.LoaderView {

	//Data
	private HashMap<AccountId, DepositSignUpAccountVo> mDepositSignUpAccounts;

	//Adapter
	private DepositSignUpAccountSelectionAdapter mAdapter;

	//Callback
	private Callbacks mCallbacks;

	//Views
	private CallToActionButton mSubmit;

	@Override
	protected void initialize(Context context, AttributeSet attrs) {
		super.initialize(context, attrs);

		//Configure loader
		DepositSignUpAccountsLoader loader = GripApplication.getInjectableComponent().getDepositSignUpAccountsLoader();
		setLoader(loader);

		//Set the layout manager
		setLayoutManager(new LinearLayoutManager(context));
	}

	public DepositSignUpAccountSelectionView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public DepositSignUpAccountSelectionView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public Parcelable onSaveInstanceState() {
		SavedState state = new SavedState(super.onSaveInstanceState());
		// Before the first onDataUpdated there is no adapter, so no accounts are saved.
		state.depositSignUpAccounts = mAdapter != null ? toSavedState(mAdapter) : null;
		return state;
	}

	/**
	 * AccountId keys are replaced by their string id for the parcel. fromSavedState wraps them
	 * back into new AccountId objects.
	 */
	private HashMap<String, DepositSignUpAccountVo> toSavedState(DepositSignUpAccountSelectionAdapter adapter) {
		return new HashMap<>(MapsKt.mapKeys(
			adapter.getDepositAccountVos(),
			entry -> entry.getKey().getId()
		));
	}

	private HashMap<AccountId, DepositSignUpAccountVo> fromSavedState(HashMap<String, DepositSignUpAccountVo> savedAccounts) {
		return new HashMap<>(MapsKt.mapKeys(savedAccounts, entry -> new AccountId(entry.getKey())));
	}

	@Override
	public void onRestoreInstanceState(Parcelable state) {
		SavedState savedState = (SavedState) state;
		// Restored accounts wait here until onDataUpdated builds an adapter to hold them.
		super.onRestoreInstanceState(savedState.superState);
		//Accounts are null when state was saved before the adapter existed
		mDepositSignUpAccounts = savedState.depositSignUpAccounts != null ? fromSavedState(savedState.depositSignUpAccounts) : null;
	}

	/**
	 * Must be called before onDataUpdated, which enables or disables this button. Clicks need the
	 * adapter and the callbacks to be set.
	 */
	public void setSubmitButton(CallToActionButton submit) {
		mSubmit = submit;
		//Set on click to allow validation
		mSubmit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				boolean invalidAccounts = false;
				//Loop over the selected accounts to see if any have errors, and set the scroll position if so
				// Starts at the adapter item count and drops to the smallest invalid adapter position
				// plus one. Example: with an item count of 6 and invalid rows at positions 4 and
				// 2, the scroll target is 3.
				int scrollPosition = mAdapter.getItemCount();
				List<String> errorRowMessages = new ArrayList<String>();
				Resources resources = getResources();
				for (DepositSignUpAccountVo account : mAdapter.getSelectedAccounts()) {
					//Validate row
					if (!account.validateInput()) {
						//Add to the list of invalid account messages
						List<String> invalidRowErrors = new ArrayList<String>();
						//Validation error on account number
						if (account.isAccountNumberInvalid()) {
							invalidRowErrors.add(resources.getString(R.string.account_number));
						}
						//Validation error on account type
						if (account.isAccountTypeInvalid()) {
							invalidRowErrors.add(resources.getString(R.string.account_type));
						}
						//Built error
						String accountName = account.getName();
						// Reads as the account name, a period, then the invalid field labels
						// joined with commas.
						String message = accountName + ". " + StringUtil.buildCommaSeparatedString(invalidRowErrors);
						errorRowMessages.add(message);												
						//Position
						scrollPosition = Math.min(mAdapter.getPositionFromDepositAccountVo(account) + 1, scrollPosition);
						//Flag
						invalidAccounts = true;
					}
				}
				// Rebuilding the rows lets them show the error flags set by validateInput. Submit
				// goes ahead only when no selected account failed.
				if (invalidAccounts) {
					//Notify the adapter to rebuild the rows
					mAdapter.notifyDataSetChanged();
					//Scroll to the first invalid row
					smoothScrollToPosition(scrollPosition);
					//Broadcast on error, accessibility services will read this
					AccessibilityUtil.fireAnnouncementEvent(getContext(), DepositSignUpAccountSelectionView.this, getResources().getString(R.string.invalid_deposit_accounts_message, StringUtil.buildCommaSeparatedString(errorRowMessages)));
				}
				else {
					mCallbacks.onSubmit();
				}
			}
		});
	}

	public void setCallbacks(Callbacks callbacks) {
		mCallbacks = callbacks;
	}

	public List<DepositSignUpAccountVo> getSelectedAccountsForSubmission() {
		return mAdapter.getSelectedAccounts();
	}

	@Override
	public DepositSignUpAccountsLoader.LoaderIdProvider provideLoaderIdProvider() {
		// The hosting Context must implement LoaderIdProvider, otherwise the cast throws
		// ClassCastException.
		return (DepositSignUpAccountsLoader.LoaderIdProvider) getContext();
	}

	/**
	 * A new adapter is built on every load. Restored accounts are applied once and then dropped,
	 * so a later reload does not bring them back.
	 */
	@Override
	public void onDataUpdated(List<UserAccountResultVo> data) {
		//Build the adapter - bind immediately and then set restored state data
		mAdapter = new DepositSignUpAccountSelectionAdapter(data);

		//Set old state back onto the adapter. Clear out the fields to get rid of the data
		if (mDepositSignUpAccounts != null) {
			mAdapter.setDepositAccountVos(mDepositSignUpAccounts);
			mDepositSignUpAccounts = null;
		}
		//Listen on the adapter
		mAdapter.setCallbacks(new DepositSignUpAccountSelectionAdapter.Callbacks() {
			// The submit button is enabled only while at least one account is selected. This is
			// checked on each item click and again right after binding.
			@Override
			public void onItemClicked() {
				//Enable or disable the button
				mSubmit.setEnabled(mAdapter.getSelectedAccounts().size() > 0);
			}

			@Override
			public void onInfoClicked() {
				mCallbacks.onInfoClicked();
			}
		});

		setAdapter(mAdapter);

		//Initial enabling/disabling of the submit button
		mSubmit.setEnabled(mAdapter.getSelectedAccounts().size() > 0);
	}

	//Content of the ViewState
	static class SavedState extends ViewUtil.RecyclerViewBaseSavedState {

		HashMap<String, DepositSignUpAccountVo> depositSignUpAccounts;

		public SavedState() {
		}

		public SavedState(Parcel in) {
			super(in);
		}

		public SavedState(Parcelable superState) {
			super(superState);
		}

		@Override
		protected void writeContents(Parcel out, int flags) {
			out.writeMap(depositSignUpAccounts);
		}

		@Override
		protected void readContents(Parcel source) {
			depositSignUpAccounts = new HashMap<>();
			// Map values are read with the vo's class loader, and the keys are the string ids
			// written by toSavedState.
			source.readMap(depositSignUpAccounts, DepositSignUpAccountVo.class.getClassLoader());
		}

		@Override
		protected Parcelable getEmptyState() {
			return new SavedState();
		}

		public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
			public SavedState createFromParcel(Parcel in) {
				return new SavedState(in);
			}

			public SavedState[] newArray(int size) {
				return new SavedState[size];
			}
		};
	}

	public interface Callbacks {

		void onSubmit();

		void onInfoClicked();
	}
}
