/*
 * Final step of an interactive transfer. It shows the chosen from and to accounts with their
 * balances, takes an amount typed or picked from four quick-amount toggles, and enables submit
 * only for a non-zero amount. Typing unchecks a toggle whose formatted value no longer matches the
 * text. Checking a toggle writes its value with the text listener detached, so the check survives.
 * A loading decorator fetches a transfer-hours message and reloads it when institutions update,
 * and SavedState carries the accounts and toggle states across recreation.
 */
package com.welnemex.grip.transfer.interactive;

import android.content.Context;
import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welnemex.android.aggtransfer.model.InteractiveTransferAccountVo;
import com.welnemex.android.common.ui.DecimalFormatUtil;
import com.welnemex.android.common.ui.ViewUtil;
import com.welnemex.android.common.ui.widget.CallToActionButton;
import com.welnemex.grip.R;
import com.welnemex.grip.aggtransfer.InteractiveTransferAccountParceler;
import com.welnemex.grip.loader.ContentView;
import com.welnemex.grip.loader.DataProvidedLoader;
import com.welnemex.grip.loader.StandardDataProviderFactory;
import com.welnemex.grip.view.CallToActionToggleButtonSet;
import com.welnemex.grip.widget.AmountEntryEditText;
import com.welnemex.grip.widget.CallToActionToggleButton;
import com.welnemex.grip.widget.decorator.AsyncTaskLoadingMechanism;
import com.welnemex.grip.widget.decorator.LoadingMechanismViewDecorator;
import com.welnemex.grip.widget.decorator.loading.ReloadTrigger;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.List;

public class FinalizeTransferView extends LinearLayout
    implements ContentView<String> {
	
	
	// METHOD OBJECT INTERFACES
	
	public interface OnSubmitClickedListener {
		void onSubmitClicked(BigDecimal amount, InteractiveTransferAccountVo toAccount);
	}
	
	
	// STATE
	
	private TextView mFromAccount;
	private TextView mFromAccountBalance;
	private TextView mToAccount;
	private TextView mToAccountBalance;
	private TextView mHoursMessage;
	private AmountEntryEditText mAmount;
	private CallToActionToggleButtonSet mQuickAmountActions;
	private CallToActionButton mSubmit;

	/**
	 * Quick amounts read from integer resources, in toggle order; toggle positions and saved
	 * checked states index into this list.
	 */
	private List<Integer> mQuickAmountValues;
	/**
	 * Formats account balances.
	 */
	private DecimalFormat mDecimalFormatter;
	/**
	 * Formats the quick-amount toggle labels.
	 */
	private DecimalFormat mWholeDollarFormatter;
	/**
	 * Formats quick amounts written into the amount field, and the text that
	 * matchesQuickActionSelection compares against.
	 */
	private DecimalFormat mNoSymbolFormatter;
	
	private InteractiveTransferAccountVo mSelectedFromAccount;
	private InteractiveTransferAccountVo mSelectedToAccount;
	private OnSubmitClickedListener mOnSubmitClickedListener;

	
	/**
	 * Kept as a field so onItemChecked can detach and reattach the very same listener instance.
	 */
	private AmountEntryEditText.OnTextChangedListener mAmountSubmissionUpdater;
	private LoadingMechanismViewDecorator<String,FinalizeTransferView,AsyncTaskLoadingMechanism<String, Void>> mDecorator;
	
	
	// CONSTRUCTOR / INITIALIZATION
	
	public FinalizeTransferView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initialize(context);
	}
	
	public FinalizeTransferView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initialize(context);
	}
	
	private void initialize(Context context) {
		LayoutInflater.from(context).inflate(R.layout.view_finalize_transfer_root, this, true);
		
		// Formatters and quick values are set before populateQuickAmountActions, which sizes the
		// toggles from mQuickAmountValues and labels them with mWholeDollarFormatter.
		mDecimalFormatter = DecimalFormatUtil.getDecimalFormatter();
		mWholeDollarFormatter = DecimalFormatUtil.getWholeDollarFormatter();
		mNoSymbolFormatter = DecimalFormatUtil.getNoSymbolCurrencyFormat();
		
		mQuickAmountValues = getQuickAmountValues();
		
		mFromAccount = (TextView) findViewById(R.id.from_account);
		mFromAccountBalance = (TextView) findViewById(R.id.from_account_balance);
		mToAccount = (TextView) findViewById(R.id.to_account);
		mToAccountBalance = (TextView) findViewById(R.id.to_account_balance);
		mHoursMessage = (TextView) findViewById(R.id.finalize_transfer_hours_message);
		mAmount = (AmountEntryEditText) findViewById(R.id.finalize_amount);
		mQuickAmountActions = (CallToActionToggleButtonSet) findViewById(R.id.quick_amount_actions);
		mSubmit = (CallToActionButton) findViewById(R.id.submit_transfer);
		
		populateQuickAmountActions(buildDefaultCheckedStates());
		
		mAmount.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Handles either the IME Done action or a hardware Enter key-down. For these it
				// rechecks submit, hides the keyboard and consumes the event; any other action
				// returns false so default handling continues.
				if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
					updateSubmitEnabledState();
					ViewUtil.hideKeyboard(FinalizeTransferView.this);
					return true;
				}
				return false;
			}
		});
		
		mAmountSubmissionUpdater = new AmountEntryEditText.OnTextChangedListener() {
			@Override
			public void onTextChanged(String s) {
				// Any edit that no longer equals the checked toggle's formatted value unchecks it,
				// so a toggle stays checked only while the field shows its amount.
				if (!matchesQuickActionSelection(s))
					mQuickAmountActions.clearCheckedItems();
				updateSubmitEnabledState();
			}
		};
		
		StandardDataProviderFactory<String> dataProviderFactory = new StandardDataProviderFactory<String>() {
			@Override
			public DataProvidedLoader.DataProvider create() {
				return new TransferHoursMessageProvider();
			}
		};

		ReloadTrigger reloadWhenInstitutionDataChanges = ReloadTrigger.reloadOn().institutionsUpdated().build();
		// Uses this view as its ContentView, so the hours message from
		// TransferHoursMessageProvider is shown through setData.
		mDecorator = new LoadingMechanismViewDecorator<>(
			this,
			new AsyncTaskLoadingMechanism(dataProviderFactory),
			reloadWhenInstitutionDataChanges
		);

		// Attached last, after the toggles and submit button are found.
		mAmount.addTextChangedListener(mAmountSubmissionUpdater);
	}
	
	private List<Integer> getQuickAmountValues() {
		Resources res = getResources();
		return Arrays.asList(
			res.getInteger(R.integer.transfer_quick_amount_one),
			res.getInteger(R.integer.transfer_quick_amount_two),
			res.getInteger(R.integer.transfer_quick_amount_three),
			res.getInteger(R.integer.transfer_quick_amount_four)
		);
	}
	
	private void updateSubmitEnabledState() {
		mSubmit.setEnabled(isAmountPopulated());
	}
	
	private boolean matchesQuickActionSelection(String amount) {
		// A negative position means no toggle is checked, which counts as no match.
		int checkedPos = mQuickAmountActions.getCheckedItemPosition();
		if (checkedPos >= 0) {
			String checkedItemAmount = getFieldValueFromAmount(mQuickAmountValues.get(checkedPos));
			return amount.equals(checkedItemAmount);
		} else {
			return false;
		}
	}
	
	private boolean isAmountPopulated() {
		// Uses compareTo rather than equals because equals also compares scale. With equals, 0.00
		// would not equal ZERO and would enable submit.
		BigDecimal amount = getAmountValue();
		// is the amount non-zero?
		return amount.compareTo(BigDecimal.ZERO) != 0;
	}
	
	private BigDecimal getAmountValue() {
		try {
			// Commas are removed before parsing, so "1,250.50" becomes 1250.50. Empty or
			// unparsable text falls back to zero, which leaves submit disabled.
			String text = mAmount.getText().toString();
			return new BigDecimal(text.replace(",", ""));
		} catch (Exception e) {
			return BigDecimal.ZERO;
		}
	}
	
	private boolean[] buildDefaultCheckedStates() {
		// One unchecked entry per quick amount, so no toggle starts selected.
		int n = mQuickAmountValues.size();
		boolean[] checked = new boolean[n];
		for (int i = 0; i < n; i++) {
			checked[i] = false;
		}
		return checked;
	}
	
	
	// USER HOOKS / ACTIONS
	
	public void setFromAccount(InteractiveTransferAccountVo from) {
		// from must be non-null because its name is read; onRestoreInstanceState checks for null
		// before calling.
		mSelectedFromAccount = from;
		mFromAccount.setText(from.name);
		populateAccountBalance(from, mFromAccountBalance);
	}
	
	public void setToAccount(InteractiveTransferAccountVo to) {
		mSelectedToAccount = to;
		mToAccount.setText(to.name);
		populateAccountBalance(to, mToAccountBalance);
	}
	
	private void populateAccountBalance(InteractiveTransferAccountVo account, TextView balanceView) { 
		// Prefers the available balance, falls back to balance, and hides the view when both are
		// null.
		if (account.availableBalance != null) {
			balanceView.setText(mDecimalFormatter.format(account.availableBalance));
			balanceView.setVisibility(View.VISIBLE);
		} else if (account.balance != null) {
			balanceView.setText(mDecimalFormatter.format(account.balance));
			balanceView.setVisibility(View.VISIBLE);
		} else {
			balanceView.setVisibility(View.GONE);
		}
	}
	
	public void setOnSubmitClickedListener(OnSubmitClickedListener lis) {
		mOnSubmitClickedListener = lis;
	}
	
	public void clear() {
		// Drops the selected to-account and empties the account names, the amount field and the
		// quick toggles.
		mSelectedToAccount = null;
		mFromAccount.setText(null);
		mToAccount.setText(null);
		mAmount.setText(null);
		mQuickAmountActions.clearCheckedItems();
	}

	@Override
	public void setData(String data) {
		// Null hides the message; any other string, including an empty one, is shown.
		mHoursMessage.setText(data);
		
		if (data != null) {
			mHoursMessage.setVisibility(View.VISIBLE);
		} else {
			mHoursMessage.setVisibility(View.GONE);
		}
	}
	
	/* 
	 * Keeps the selected accounts and the quick amount selection
	 * so they can be restored in onRestoreInstanceState.
	 */
	@Override
	protected Parcelable onSaveInstanceState() {
		SavedState ss = new SavedState(super.onSaveInstanceState());
		ss.fromAccount = mSelectedFromAccount;
		ss.toAccount = mSelectedToAccount;
		ss.checkedStates = mQuickAmountActions.getCheckedStates();
		return ss;
	}
	
	@Override
	public boolean hasData(String data) {
		// Treats every value, null included, as data; setData decides visibility itself.
		return true;
	}
	
	private String getFieldValueFromAmount(int amount) {
		// Writing a toggle's value into the field and comparing the field with the checked toggle
		// both use this format, which keeps them consistent.
		return mNoSymbolFormatter.format(amount);
	}
	
	private String getLabelTextFromAmount(int amount) {
		return mWholeDollarFormatter.format(amount);
	}
	
	
	// INITIALIZERS
	
	private void populateQuickAmountActions(boolean[] checked) {
		mQuickAmountActions.setToggleButtonOptions(
			mQuickAmountValues,
			checked,
			new CallToActionToggleButtonSet.ToggleButtonPopulator<Integer>() {
				@Override
				public void populate(CallToActionToggleButton button, Integer item) {
					// Labels show the whole-dollar form, while the field receives the no-symbol
					// form.
					button.setOnOffText(getLabelTextFromAmount(item));
				}
			},
			new CallToActionToggleButtonSet.OnItemCheckedListener<Integer>() {
				@Override
				public void onItemChecked(int position, Integer item) {
					// Detaching the listener keeps this setText away from
					// matchesQuickActionSelection, so the toggle just checked is not unchecked.
					// Submit is updated by hand instead, and then the listener is reattached.
					mAmount.removeTextChangedListener(mAmountSubmissionUpdater);
					mAmount.setText(getFieldValueFromAmount(item));
					updateSubmitEnabledState();
					mAmount.addTextChangedListener(mAmountSubmissionUpdater);
				}
			}
		);
		
		mSubmit.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mOnSubmitClickedListener != null) {
					// Strips commas as getAmountValue does and passes the parsed amount with the
					// selected to-account; nothing happens while no listener is set.
					mOnSubmitClickedListener.onSubmitClicked(new BigDecimal(mAmount.getTextString().replace(",", "")), mSelectedToAccount);
				}
			}
		});
	}
	
	@Override
	protected void onRestoreInstanceState(Parcelable state) {
		// Expects the SavedState built in onSaveInstanceState, and restores the superclass state
		// first.
		SavedState ss = (SavedState) state;
		super.onRestoreInstanceState(ss.getSuperState());
		
		if (ss.fromAccount != null) {
			setFromAccount(ss.fromAccount);
		}
		
		if (ss.toAccount != null) {
			setToAccount(ss.toAccount);
		}
		
		// Rebuilds the toggles from the saved checked states, which also reassigns the submit
		// click listener.
		populateQuickAmountActions(ss.checkedStates);
	}

	public static class SavedState extends BaseSavedState {
		InteractiveTransferAccountVo fromAccount;
		InteractiveTransferAccountVo toAccount;
		boolean[] checkedStates;

		public SavedState(Parcelable superState) {
			super(superState);
		}

		/**
		 * Reads from-account, to-account and checked states in the same order writeToParcel writes
		 * them, so the two methods must change together.
		 */
		public SavedState(Parcel in) {
			super(in);
			fromAccount = InteractiveTransferAccountParceler.INSTANCE.create(in);
			toAccount = InteractiveTransferAccountParceler.INSTANCE.create(in);
			checkedStates = in.createBooleanArray();
		}

		@Override
		public void writeToParcel(Parcel out, int flags) {
			super.writeToParcel(out, flags);
			
			InteractiveTransferAccountParceler.INSTANCE.write(fromAccount, out, flags);
			InteractiveTransferAccountParceler.INSTANCE.write(toAccount, out, flags);
			out.writeBooleanArray(checkedStates);
		}

		/**
		 * Used by the platform to rebuild SavedState from a Parcel.
		 */
		public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
			@Override
			public SavedState createFromParcel(Parcel in) {
				return new SavedState(in);
			}

			@Override
			public SavedState[] newArray(int size) {
				return new SavedState[size];
			}
		};
	}
	
}
