/*
 * Wraps an amount entry field with a label, parses its text into a BigDecimal, and reports
 * validity, text changes and submission to optional listeners. Validity is recomputed on each text
 * change and on submit; an amount counts as valid when it parses to a non-zero value. The typed
 * text survives configuration changes through a custom saved state.
 */
package com.welnemex.grip.widget;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;

import com.welnemex.android.common.ui.ViewUtil;
import com.welnemex.grip.R;

import java.math.BigDecimal;

public class EditAmountView extends ConstraintLayout {
	private AmountEntryEditText mAmount;
	private TextView mAmountLabel;
	private ValidAmountListener mValidAmountListener;
	private AmountEntryEditText.OnTextChangedListener mOnTextChangedListener;
	private OnSubmitListener mOnSubmitListener;

	public EditAmountView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initialize(context);
	}

	public EditAmountView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initialize(context);
	}

	private void initialize(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.view_edit_amount_root, this, true);

		FrameLayout amountContainer = findViewById(R.id.amount_container);
		// The amount field must be the first child of amount_container in the inflated layout, or
		// this cast fails.
		mAmount = (AmountEntryEditText) amountContainer.getChildAt(0);
		// A freshly generated id lets setLabelFor tie the label to this instance's field even when
		// several instances inflate the same layout.
		mAmount.setId(ViewCompat.generateViewId());
		mAmountLabel = findViewById(R.id.amount_label);
		ViewCompat.setLabelFor(mAmountLabel, mAmount.getId());

		mAmount.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
            // A hardware Enter key-down also submits.
            if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.getAction() == KeyEvent.ACTION_DOWN &&
                                  event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                // Submitting hides the keyboard, refreshes validity and passes the parsed amount
                // to the listener; returning true stops further handling of the action.
                ViewUtil.hideKeyboard(EditAmountView.this);
                updateAmountValidity();
                if (null != mOnSubmitListener) mOnSubmitListener.onAmountSubmitted(getAmountValue());
                return true;
            } else {
                // Any other action, such as Next after setIMEActionToNext, is left to default
                // handling.
                return false;
            }
        });

		AmountEntryEditText.OnTextChangedListener onAmountTextChangedListener = (String text) -> {
            updateAmountValidity();
            if (null != mOnTextChangedListener) mOnTextChangedListener.onTextChanged(text);
        };
		mAmount.addTextChangedListener(onAmountTextChangedListener);
	}

	@Override
	public Parcelable onSaveInstanceState() {
		SavedState ss = new SavedState(super.onSaveInstanceState());
		// Only the raw text is saved, not the parsed amount.
		ss.text = mAmount.getText().toString();
		return ss;
	}

	@Override
	public void onRestoreInstanceState(Parcelable state) {
		// The cast expects the state produced by onSaveInstanceState above.
		SavedState ss = (SavedState) state;
		super.onRestoreInstanceState(ss.getSuperState());
		mAmount.setText(ss.text);
	}

	private void updateAmountValidity() {
		if (null != mValidAmountListener) mValidAmountListener.onAmountValidityUpdated(isAmountPopulated());
	}

	public void setAmount(BigDecimal amount) {
		if (null != amount) mAmount.setText(amount.toString());
	}

	public void focusAmountEntry() {
		mAmount.requestFocus();
	}

	@SuppressWarnings("unused")
	public void setIMEActionToNext() {
		// With Next as the IME action, the editor listener no longer sees DONE, so only a hardware
		// Enter key-down submits.
		mAmount.setImeOptions(EditorInfo.IME_ACTION_NEXT);
	}

	public void clear() {
		mAmount.clear();
	}

	private boolean isAmountPopulated() {
		// compareTo ignores scale, so 0, 0.00 and unparseable text all count as not populated,
		// whereas equals would treat 0.00 as different from ZERO.
		return getAmountValue().compareTo(BigDecimal.ZERO) != 0;
	}

	public BigDecimal getAmountValue() {
		try {
			// Commas are stripped before parsing, so 1,234.50 becomes 1234.50; empty or malformed
			// text throws and yields zero.
			return new BigDecimal(mAmount.getText().toString().replace(",", ""));
		} catch (Exception e) {
			return BigDecimal.ZERO;
		}
	}

	public void setValidAmountListener(ValidAmountListener validAmountListener) {
		mValidAmountListener = validAmountListener;
	}

	public void setOnTextChangedListener(AmountEntryEditText.OnTextChangedListener onTextChangedListener) {
		mOnTextChangedListener = onTextChangedListener;
	}

	public void setOnSubmitListener(OnSubmitListener onSubmitListener) {
		mOnSubmitListener = onSubmitListener;
	}

	public void setAmountLabel(String label) {
		mAmountLabel.setText(label);
	}

	public interface ValidAmountListener {
		void onAmountValidityUpdated(boolean isValid);
	}

	public interface OnSubmitListener {
		void onAmountSubmitted(BigDecimal amountValue);
	}

	private static class SavedState extends BaseSavedState {
		String text;

		/**
		 * Reads in the same order writeToParcel writes: superclass state first, then the text.
		 */
		public SavedState(Parcel in) {
			super(in);
			this.text = in.readString();
		}

		public SavedState(Parcelable superState) {
			super(superState);
		}

		@Override
		public void writeToParcel(Parcel out, int flags) {
			super.writeToParcel(out, flags);
			out.writeString(this.text);
		}

		/**
		 * Parcelable needs this creator to rebuild SavedState from a parcel.
		 */
		public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
			@Override public SavedState createFromParcel(Parcel source) {
				return new SavedState(source);
			}

			@Override public SavedState[] newArray(int size) {
				return new SavedState[size];
			}
		};
	}
}
