/*
 * Inflates a number-pad layout into itself, collects ten digit keys plus backspace and fingerprint
 * views, and forwards their clicks to one OnNumPadClickListener. Digit clicks go through
 * PasscodeNumPadWatcher, which reports the clicked key's own digit string. setEnabled dims and
 * disables the digits and backspace together, and the enabled flag survives instance-state save
 * and restore through SavedState. The listener must be set before any button is clicked, since
 * every click handler calls it directly.
 */
package com.welnemex.grip.widget.passcode;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.os.ParcelableCompat;
import androidx.core.os.ParcelableCompatCreatorCallbacks;

import com.welnemex.grip.R;

public class NumberPad extends ConstraintLayout {
	public NumberPadNumber[] mNumberPadNumbers;
	public View mFingerprintButton;
	public View mBackspaceButton;
	private OnNumPadClickListener mListener;

	public interface OnNumPadClickListener {
		void onNumberEntered(String number);

		void onBackPressed();

		void onFingerprintPressed();
	}

	public void setOnNumPadClickListener(OnNumPadClickListener listener) {
		mListener = listener;
	}

	public NumberPad(Context context) {
		super(context);
		initialize();
	}

	public NumberPad(Context context, AttributeSet attrs) {
		super(context, attrs);
		initialize();
	}

	public NumberPad(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initialize();
	}

	private void initialize() {
		LayoutInflater inflater = LayoutInflater.from(getContext());
		inflater.inflate(R.layout.view_number_pad, this, true);
		initializeViewItems();
		initializeViewListeners();
	}

	private void initializeViewItems() {
		mFingerprintButton = findViewById(R.id.button_fingerprint);
		mBackspaceButton = findViewById(R.id.button_backspace);

		// Order is 1 to 9 then 0, so index 9 holds the zero key; the reported digit comes from
		// each key's XML attribute, not from its position here.
		mNumberPadNumbers = new NumberPadNumber[]{
		  findNumber(R.id.button_1),
		  findNumber(R.id.button_2),
		  findNumber(R.id.button_3),
		  findNumber(R.id.button_4),
		  findNumber(R.id.button_5),
		  findNumber(R.id.button_6),
		  findNumber(R.id.button_7),
		  findNumber(R.id.button_8),
		  findNumber(R.id.button_9),
		  findNumber(R.id.button_0),
		};
	}

	private NumberPadNumber findNumber(int id) {
		return (NumberPadNumber) findViewById(id);
	}

	private void initializeViewListeners() {
		// setButtonListeners also gives backspace the digit watcher, so the next call must come
		// after it to leave backspace with its own listener that reports onBackPressed.
		setButtonListeners(new PasscodeNumPadWatcher());
		mBackspaceButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				mListener.onBackPressed();
			}
		});
		mFingerprintButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				mListener.onFingerprintPressed();
			}
		});
	}

	private void setButtonListeners(OnClickListener listener) {
		for (NumberPadNumber number : mNumberPadNumbers) {
			number.setOnClickListener(listener);
		}
		mBackspaceButton.setOnClickListener(listener);
	}

	@Override
	public void setEnabled(boolean enabled) {
		// Skipping a repeat call also avoids replaying the alpha animations: restoreColor always
		// runs from 0.4 to 1, so enabling an enabled pad would flash the digits.
		if (isEnabled() == enabled) return; // Already in the correct state
		super.setEnabled(enabled);
		if (enabled) enableNumbers();
		else disableNumbers();
		// The fingerprint button is left untouched; only the digits and backspace follow the flag.
		mBackspaceButton.setEnabled(enabled);
		mBackspaceButton.setFocusable(enabled);
	}

	@Override
	protected Parcelable onSaveInstanceState() {
		Parcelable parcelable = super.onSaveInstanceState();
		SavedState savedState = new SavedState(parcelable);

		savedState.enabled = isEnabled();

		return savedState;
	}

	@Override
	protected void onRestoreInstanceState(Parcelable state) {
		// State written by another class is passed through unchanged, with no enabled flag to
		// apply.
		if (!(state instanceof SavedState)) {
			super.onRestoreInstanceState(state);
			return;
		}

		SavedState savedState = (SavedState) state;
		super.onRestoreInstanceState(savedState.getSuperState());

		// Applied after the superclass restore; if the saved value equals the current one,
		// setEnabled returns early and no animation runs.
		setEnabled(savedState.enabled);
	}

	// region Colors

	private void enableNumbers() {
		for (NumberPadNumber number : mNumberPadNumbers) {
			number.restoreColor();
			number.setEnabled(true);
			number.setFocusable(true);
		}
	}

	private void disableNumbers() {
		for (NumberPadNumber number : mNumberPadNumbers) {
			number.dimColor();
			number.setEnabled(false);
			number.setFocusable(false);
		}
	}

	// endregion

	// region Listeners

	private class PasscodeNumPadWatcher implements OnClickListener {
		@Override
		public void onClick(View v) {
			// The clicked view is cast to NumberPadNumber, so this watcher only works on digit
			// keys.
			mListener.onNumberEntered(((NumberPadNumber) v).getNumber());
		}
	}

	public void showFingerprintButton(boolean show) {
		// INVISIBLE rather than GONE keeps the button's space, so the pad layout does not shift.
		mFingerprintButton.setVisibility(show ? VISIBLE : INVISIBLE);
	}

	// endregion

	private static class SavedState extends BaseSavedState {
		boolean enabled;

		public SavedState(Parcel in) {
			super(in);
			// Reads the flag stored as 1 or 0 by writeToParcel, after the superclass has read its
			// part in the same order.
			enabled = 1 == in.readInt();
		}

		public SavedState(Parcelable superState) {
			super(superState);
		}

		@Override
		public void writeToParcel(@NonNull Parcel out, int flags) {
			super.writeToParcel(out, flags);
			out.writeInt(enabled ? 1 : 0);
		}

		public static final Creator<SavedState> CREATOR = ParcelableCompat.newCreator(new ParcelableCompatCreatorCallbacks<SavedState>() {
			@Override
			public SavedState createFromParcel(Parcel in, ClassLoader loader) {
				return new SavedState(in);
			}

			@Override
			public SavedState[] newArray(int size) {
				return new SavedState[size];
			}
		});
	}
}
