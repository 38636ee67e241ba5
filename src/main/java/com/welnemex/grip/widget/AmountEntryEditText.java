package com.welnemex.grip.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import com.welnemex.android.common.ui.DecimalFormatUtil;
import com.welnemex.grip.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A wrapper EditText for easily entering currency amounts.
 * <p/>
 * An AmountEntryEditText filters out all non-digit entries and formats the entered values to
 * correspond to a {@link java.math.BigDecimal} with {@link #DESIRED_SCALE} decimal places.
 */
public class AmountEntryEditText extends FloatingLabelEditText {
    private static final int DECIMAL_NUMBER_INPUT_TYPE = 0x00002002;
    private static final int DESIRED_SCALE = 2;
    /**
     * Marks an unset digit limit. It is also the default when the layout gives no value, and it
     * turns off truncation in the watcher.
     */
    private static final int NO_LIMIT = -1;

    public interface OnTextChangedListener {
        void onTextChanged(String amount);
    }

    /**
     * Kept in a field so clear() can detach and reattach the same watcher instance.
     */
    private TextWatcher mScaleWatcher;
    private List<OnTextChangedListener> mTextChangedListeners;

    public AmountEntryEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public AmountEntryEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context, attrs);
    }

    private void initialize(Context context, AttributeSet attrs) {
        final TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.AmountEntryEditText);
        final int numberOfDigits = attributes.getInteger(R.styleable.AmountEntryEditText_amountNumberOfDigits, NO_LIMIT);
        attributes.recycle();

        // This only chooses the keyboard. Non-digit characters can still arrive, and the watcher
        // strips them.
        setRawInputType(DECIMAL_NUMBER_INPUT_TYPE);

        mTextChangedListeners = new ArrayList<>();
        mScaleWatcher = new AmountEditingTextWatcher(this::notifyExternalListeners, numberOfDigits);
        // Must go through super, because this class's own addTextChangedListener(TextWatcher)
        // throws.
        super.addTextChangedListener(mScaleWatcher);
    }

    private void notifyExternalListeners(String amount) {
        // The list is null while the superclass constructor runs, and a setText call made from
        // there reaches this method through clear().
        if (mTextChangedListeners != null) {
            for (OnTextChangedListener listener : mTextChangedListeners) {
                listener.onTextChanged(amount);
            }
        }
    }

    /**
     * Non-empty text must parse as a number once commas are removed, so "1,234.5" gives 1234.5;
     * other text throws NumberFormatException. Null or empty text clears the field instead.
     */
    @Override
    public void setText(CharSequence text, BufferType type) {
        if (text != null && text.length() > 0) {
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
    public void setAmount(BigDecimal amount) {
        // ROUND_UNNECESSARY throws ArithmeticException if more than two non-zero decimals would be
        // lost. The attached watcher then rewrites the text: 1.5 becomes "1.50", then digits 150,
        // then 1.50.
        super.setText(String.format(Locale.getDefault(), "%s", amount.setScale(DESIRED_SCALE, BigDecimal.ROUND_UNNECESSARY)), BufferType.NORMAL);
    }

    /**
     * This clears the contents of the view.
     * The scale watcher is detached while clearing so it isn't triggered.
     */
    public void clear() {
        // The watcher is detached so the empty text stays empty instead of becoming a formatted
        // zero. Listeners get "" directly. The null checks cover calls made before initialize().
        if (mScaleWatcher != null) {
            super.removeTextChangedListener(mScaleWatcher);
        }
        super.setText("", BufferType.NORMAL);
        notifyExternalListeners("");
        if (mScaleWatcher != null) {
            super.addTextChangedListener(mScaleWatcher);
        }
    }

    /**
     * Do not use this, adding different {@link TextWatcher}s directly to this view may have undesirable side effects.
     *
     * @param watcher any TextWatcher
     */
    @Override
    public final void addTextChangedListener(TextWatcher watcher) {
        // Internal code must call super.addTextChangedListener instead.
        throw new IllegalAccessError("Cannot use external TextWatcher on AmountEntryEditText");
    }

    @Override
    public final void removeTextChangedListener(TextWatcher watcher) {
        throw new IllegalAccessError("Cannot use external TextWatcher on AmountEntryEditText");
    }

    /**
     * Duplicates are kept, so a listener added twice is notified twice.
     */
    public void addTextChangedListener(OnTextChangedListener onTextChangedListener) {
        mTextChangedListeners.add(onTextChangedListener);
    }

    public void removeTextChangedListener(OnTextChangedListener onTextChangedListener) {
        mTextChangedListeners.remove(onTextChangedListener);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        // Pins the cursor to the end so every typed digit is appended as the new last cent digit.
        setSelection(length());
    }

    /**
     * A {@link TextWatcher} which causes entered amounts to always have {@link #DESIRED_SCALE}
     * decimal places by coercing the inserted string through a {@link DecimalFormat} and supports setting text values
     */
    private static class AmountEditingTextWatcher implements TextWatcher {
        private OnTextChangedListener mListener;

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
            // The replace() below re-enters this method synchronously. This skips that nested call
            // and resets the flag for the next user edit.
            if (mSelfTriggered) {
                mSelfTriggered = false;
                return;
            }

            // Every non-digit, separators included, is dropped, so input reads as cents. "1.23"
            // plus a typed 4 gives "1234", shown as 12.34; "0.05" plus 6 gives "0056", trimmed to
            // 56, shown as 0.56.
            String rawAmount = s.toString().replaceAll("\\D", "");
            // trim leading zeroes
            rawAmount = rawAmount.replaceAll("^0+", "");
            // truncate
            if (mMaxDigits != NO_LIMIT && !rawAmount.isEmpty() && rawAmount.length() > mMaxDigits) {
                // Keeps the first mMaxDigits digits, dropping the newest one. With a limit of 4,
                // "12.34" plus 5 stays 12.34. The limit counts both decimal digits.
                rawAmount = rawAmount.substring(0, mMaxDigits);
            }

            // An empty result, such as after deleting everything, shows zero rather than an empty
            // field.
            BigDecimal newAmount = new BigDecimal(rawAmount.isEmpty() ? "0.00" : rawAmount);

            final int currentScale = newAmount.scale();

            // rawAmount holds only digits, so its scale is 0 and the lower branch shifts two
            // places: 1234 becomes 12.34. "0.00" already has scale 2.
            if (currentScale > DESIRED_SCALE) {
                newAmount = newAmount.movePointRight(currentScale - DESIRED_SCALE);
            } else if (currentScale < DESIRED_SCALE) {
                newAmount = newAmount.movePointLeft(DESIRED_SCALE - currentScale);
            }

            // Must be set before replace() fires the nested callback.
            mSelfTriggered = true;

            // Any separators this format adds are stripped again on the next edit.
            String amount = DecimalFormatUtil.getNoSymbolCurrencyFormat().format(newAmount);
            s.replace(0, s.length(), amount);
            // Listeners receive the formatted text after the field has been updated.
            mListener.onTextChanged(amount);
        }
    }
}
