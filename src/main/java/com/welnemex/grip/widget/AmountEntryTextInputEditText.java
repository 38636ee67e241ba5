/*
 * Keeps a Material text field holding a currency amount with two decimal places, where edits act
 * as digits entered from the right. Every edit goes through one internal watcher that strips
 * non-digits, rebuilds the amount, rewrites the text and forwards the result to listeners
 * registered through this class's own interface. setText parses text and lets that watcher
 * normalise it, while clear bypasses the watcher so the field can be empty.
 */
package com.welnemex.grip.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import com.welnemex.android.common.ui.DecimalFormatUtil;
import com.welnemex.grip.R;
import com.google.android.material.textfield.TextInputEditText;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A wrapper TextInputEditText for easily entering currency amounts.
 * <p/>
 * An AmountEntryTextInputEditText filters out all non-digit entries and formats the entered values to
 * correspond to a {@link java.math.BigDecimal} with {@link #DESIRED_SCALE} decimal places.
 */
public class AmountEntryTextInputEditText extends TextInputEditText {
    private static final int DECIMAL_NUMBER_INPUT_TYPE = 0x00002002;
    private static final int DESIRED_SCALE = 2;
    /**
     * Value used when the amountNumberOfDigits attribute is absent; the watcher then never
     * truncates.
     */
    private static final int NO_LIMIT = -1;

    public interface OnTextChangedListener {
        void onTextChanged(String amount);
    }

    private TextWatcher mScaleWatcher;
    private List<OnTextChangedListener> mTextChangedListeners;

    public AmountEntryTextInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public AmountEntryTextInputEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context, attrs);
    }

    private void initialize(Context context, AttributeSet attrs) {
        final TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.AmountEntryTextInputEditText);
        final int numberOfDigits = attributes.getInteger(R.styleable.AmountEntryTextInputEditText_amountNumberOfDigits, NO_LIMIT);
        attributes.recycle();

        setRawInputType(DECIMAL_NUMBER_INPUT_TYPE);

        mTextChangedListeners = new ArrayList<>();
        mScaleWatcher = new AmountEditingTextWatcher(this::notifyExternalListeners, numberOfDigits);
        super.addTextChangedListener(mScaleWatcher);
    }

    private void notifyExternalListeners(String amount) {
        // The null check covers calls that arrive before initialize has created the list.
        if (mTextChangedListeners != null) {
            for (OnTextChangedListener listener : mTextChangedListeners) {
                listener.onTextChanged(amount);
            }
        }
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (text != null && text.length() > 0) {
            // Commas are stripped before parsing, so "1,234.5" becomes 1234.5; text that is not a
            // plain number makes the BigDecimal constructor throw NumberFormatException.
            setAmount(new BigDecimal(text.toString().replace(",", "")));
        } else {
            clear();
        }
    }

    /**
     * This will update the amount field with the supplied {@link BigDecimal}
     *
     * @param amount The amount to set on the view
     */
    private void setAmount(BigDecimal amount) {
        // ROUND_UNNECESSARY throws ArithmeticException when the value needs more than two
        // decimals. The new text then runs through the watcher: 1234.5 is written as "1234.50",
        // whose digits "123450" come back as 1234.50 in the currency format.
        super.setText(String.format(Locale.getDefault(), "%s", amount.setScale(DESIRED_SCALE, BigDecimal.ROUND_UNNECESSARY)), BufferType.NORMAL);
    }

    /**
     * This clears the contents of the view.
     * The scale watcher is detached while clearing so it isn't triggered.
     */
    public void clear() {
        if (mScaleWatcher != null) {
            // With the watcher attached, the empty text would be rebuilt from zero digits into a
            // formatted 0.00 amount.
            super.removeTextChangedListener(mScaleWatcher);
        }
        super.setText("", BufferType.NORMAL);
        // Listeners are told directly because the detached watcher cannot forward this change.
        notifyExternalListeners("");
        if (mScaleWatcher != null) {
            super.addTextChangedListener(mScaleWatcher);
        }
    }

    public void addTextChangedListener(OnTextChangedListener onTextChangedListener) {
        mTextChangedListeners.add(onTextChangedListener);
    }

    public void removeTextChangedListener(OnTextChangedListener onTextChangedListener) {
        mTextChangedListeners.remove(onTextChangedListener);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        // Pins the caret to the end whatever the user selects, so each typed digit is appended and
        // shifts the amount left by one place.
        setSelection(length());
    }

    /**
     * A {@link TextWatcher} which causes entered amounts to always have {@link #DESIRED_SCALE}
     * decimal places by coercing the inserted string through a {@link DecimalFormat} and supports setting text values
     */
    private static class AmountEditingTextWatcher implements TextWatcher {
        private OnTextChangedListener mListener;

        /**
         * Set just before the watcher rewrites the text; the rewrite fires afterTextChanged again,
         * and this flag makes that nested call return at once and reset itself.
         */
        private boolean mSelfTriggered;
        private int mMaxDigits;

        public AmountEditingTextWatcher(OnTextChangedListener listener, int maxDigits) {
            mMaxDigits = maxDigits;
            mListener = listener;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            //nothing
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            //nothing
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (mSelfTriggered) {
                mSelfTriggered = false;
                return;
            }

            // Everything but digits is dropped, including separators written by the previous pass,
            // so the existing amount and the new keystroke form one digit string.
            String rawAmount = s.toString().replaceAll("\\D", "");
            // trim leading zeroes
            rawAmount = rawAmount.replaceAll("^0+", "");
            // truncate
            if (mMaxDigits != NO_LIMIT && !rawAmount.isEmpty() && rawAmount.length() > mMaxDigits) {
                // Keeps the leading digits, so with a limit of 5 the digits "1234567" become
                // "12345", shown as 123.45.
                rawAmount = rawAmount.substring(0, mMaxDigits);
            }

            // An empty string, left when the input was all zeros or had no digits, becomes 0.00,
            // whose scale of two needs no shift below.
            BigDecimal newAmount = new BigDecimal(rawAmount.isEmpty() ? "0.00" : rawAmount);

            final int currentScale = newAmount.scale();

            if (currentScale > DESIRED_SCALE) {
                newAmount = newAmount.movePointRight(currentScale - DESIRED_SCALE);
            } else if (currentScale < DESIRED_SCALE) {
                // Digit strings parse with scale zero, so this divides by 100: "1234" becomes
                // 12.34.
                newAmount = newAmount.movePointLeft(DESIRED_SCALE - currentScale);
            }

            mSelfTriggered = true;

            String amount = DecimalFormatUtil.getNoSymbolCurrencyFormat().format(newAmount);
            s.replace(0, s.length(), amount);
            mListener.onTextChanged(amount);
        }
    }
}
