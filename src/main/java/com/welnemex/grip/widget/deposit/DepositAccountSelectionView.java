/*
 * Deposit account picker built on ProcessOptionSelectionView. This subclass supplies a row layout,
 * an item match rule and a saved state type that parcels the item list and the selection.
 */
package com.welnemex.grip.widget.deposit;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;

import com.welnemex.android.depositaccount.model.DisplayDepositAccount;
import com.welnemex.grip.R;
import com.welnemex.grip.view.parcel.SafeParcel;
import com.welnemex.grip.view.process.ProcessOptionSelectionView;

public class DepositAccountSelectionView extends ProcessOptionSelectionView<DisplayDepositAccount> {
	public DepositAccountSelectionView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public DepositAccountSelectionView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected boolean areItemsTheSame(DisplayDepositAccount firstItem, DisplayDepositAccount secondItem) {
		// Items match on getWelnemexId, not on object equality, so a reloaded copy of the same
		// account counts as the same row.
		return firstItem.getDepositAccount().getWelnemexId().equals(secondItem.getDepositAccount().getWelnemexId());
	}

	@Override
	protected int getRowViewLayoutResId() {
		return R.layout.deposit_account_option_row_view;
	}

	@Override
	protected BaseSavedState<DisplayDepositAccount> newSavedState(Parcelable superState) {
		return new SavedState(superState);
	}

	/**
	 * Holds the shown accounts and the selected one across view state saving; the items and
	 * selectedItem fields come from BaseSavedState.
	 */
	private static class SavedState extends BaseSavedState<DisplayDepositAccount> {
		/**
		 * The platform uses this public CREATOR field to rebuild SavedState from a Parcel, through
		 * the Parcel constructor.
		 */
		public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
			@Override
			public SavedState createFromParcel(Parcel in) {
				return new SavedState(in);
			}

			@Override
			public SavedState[] newArray(int size) {
				return new SavedState[size];
			}
		};

		public SavedState(Parcelable superState) {
			super(superState);
		}

		public SavedState(Parcel source) {
			super(source);
		}

		@Override
		protected void readFromSafeParcel(SafeParcel in) {
			// Reads must follow the write order below, list first and then the selected item, or
			// the values come back mismatched.
			items = in.readOptionalList(DisplayDepositAccount.class);
			selectedItem = in.readOptional(DisplayDepositAccount.class);
		}

		@Override
		protected void writeToSafeParcel(SafeParcel out, int flags) {
			out.writeOptionalList(items, flags);
			out.writeOptional(selectedItem, flags);
		}
	}
}
