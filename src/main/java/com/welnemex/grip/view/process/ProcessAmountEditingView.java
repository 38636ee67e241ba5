/*
 * An amount entry field with a hint line below it and an info button for a payoff disclaimer. Each
 * text change is parsed into a BigDecimal and passed to the AmountHandler. The handler decides
 * whether a warning replaces the default hint and is told the new value; the warning flag also
 * adds a validation-error drawable state. Callers set the handler and the hint configuration, and
 * must call setCallbacks before the info button can be clicked, since the click goes straight to
 * those callbacks.
 */
package com.welnemex.grip.view.process;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.welnemex.android.common.ui.StringProvider;
import com.welnemex.android.common.ui.ViewUtil;
import com.welnemex.grip.R;
import com.welnemex.grip.widget.AmountEntryEditText;

import java.math.BigDecimal;

public class ProcessAmountEditingView extends ConstraintLayout {

    private TextView mHint;
    private AmountEntryEditText mAmount;
    private CharSequence mDefaultHintText;

    private View mPayoffDisclaimerInfoButton;
    private boolean mShouldShowPayoffDisclaimer;

    private Callbacks mCallbacks;
    private AmountHandler mAmountHandler;

    /**
     * Set during validation and read when the drawable state is rebuilt, so it must change before
     * refreshDrawableState runs.
     */
    private boolean mDisplayingAmountWarning;
    private static final int[] STATE_VALIDATION_ERROR = {R.attr.state_validation_error};

    public ProcessAmountEditingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public ProcessAmountEditingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context);
    }

    private void initialize(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.process_amount_editing_view_root, this, true);

        mHint = findViewById(R.id.hint_text);
        mAmount = findViewById(R.id.amount);
        mPayoffDisclaimerInfoButton = findViewById(R.id.payoff_disclaimer_info_button);
        ViewUtil.ensureViewHitRectForTouchSize(mPayoffDisclaimerInfoButton);

        mAmount.addTextChangedListener(this::updateAmountValidationState);
        mPayoffDisclaimerInfoButton.setOnClickListener(v -> mCallbacks.onPayoffDisclaimerInfoClicked());
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        mAmount.setEnabled(enabled);
        // Clearing touch-mode focusability keeps a disabled field from taking focus when tapped.
        mAmount.setFocusableInTouchMode(enabled);
    }

    public boolean shouldDisplayAmountWarning(BigDecimal enteredAmount) {
        // With no handler set, no warning is ever shown.
        return mAmountHandler != null && mAmountHandler.shouldDisplayWarning(enteredAmount);
    }

    private BigDecimal asAmount(String amount) {
        // Empty text counts as zero; otherwise commas are removed, so "1,234.50" parses as
        // 1234.50. Text that is still not a number makes the BigDecimal constructor throw
        // NumberFormatException.
        String inputText = "0";
        if (amount.length() > 0) {
            inputText = amount.replace(",", "");
        }
        return new BigDecimal(inputText);
    }

    public BigDecimal getAmount() {
        return asAmount(mAmount.getTextString());
    }

    private void updateAmountValidationState(String enteredAmount) {
        BigDecimal value = asAmount(enteredAmount);

        mDisplayingAmountWarning = shouldDisplayAmountWarning(value);
        // A warning hides the disclaimer button; without a warning, the button follows the
        // configured flag.
        if (mDisplayingAmountWarning) {
            showAmountWarning();
            mPayoffDisclaimerInfoButton.setVisibility(GONE);
        } else {
            showDefaultHint();
            mPayoffDisclaimerInfoButton.setVisibility(mShouldShowPayoffDisclaimer ? VISIBLE : GONE);
        }

        if (mAmountHandler != null) {
            mAmountHandler.onAmountUpdated(value);
        }

        // Rebuilds the drawable state so onCreateDrawableState picks up the new warning flag.
        refreshDrawableState();
    }

    private void showAmountWarning() {
        // This runs only after shouldDisplayWarning returned true, which requires a non-null
        // handler. The amount is read again from the field's text.
        mHint.setText(mAmountHandler.getInvalidAmountText(getAmount()).provideString(getContext()));
        mHint.setVisibility(VISIBLE);
    }

    private void showDefaultHint() {
        if (mDefaultHintText != null && mDefaultHintText.length() > 0) {
            mHint.setText(mDefaultHintText);
            mHint.setVisibility(VISIBLE);
        } else {
            mHint.setVisibility(GONE);
        }
    }

    public void setAmountValidator(AmountHandler amountValidator) {
        mAmountHandler = amountValidator;
    }

    public void setAmountIfEmpty(BigDecimal amount) {
        // Leaves any amount already in the field untouched.
        if (mAmount.length() <= 0) {
            setAmount(amount);
        }
    }

    public void setAmount(BigDecimal amount) {
        // A null amount clears the field.
        mAmount.setText(amount == null ? "" : amount.toString());
    }

    public void populateHintTextConfiguration(
            CharSequence defaultHintTextConfiguration,
            boolean shouldShowPayoffDisclaimer) {
        mDefaultHintText = defaultHintTextConfiguration;
        mShouldShowPayoffDisclaimer = shouldShowPayoffDisclaimer;
        mPayoffDisclaimerInfoButton.setVisibility(shouldShowPayoffDisclaimer ? VISIBLE : GONE);
        // Runs validation again so the hint and button match the current text; a warning then
        // hides the button that was just shown above.
        updateAmountValidationState(mAmount.getTextString());
    }

    public interface AmountHandler {
        boolean shouldDisplayWarning(BigDecimal amount);

        StringProvider getInvalidAmountText(BigDecimal amount);

        void onAmountUpdated(BigDecimal amount);
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        int EXTRA_SPACE_REQUIRED = 1;
        // Reserves one slot for the validation-error state merged below.
        int[] drawableState = super.onCreateDrawableState(extraSpace + EXTRA_SPACE_REQUIRED);
        if (mDisplayingAmountWarning) {
            mergeDrawableStates(drawableState, STATE_VALIDATION_ERROR);
        }
        return drawableState;
    }

    public interface Callbacks {
        void onPayoffDisclaimerInfoClicked();
    }

    public void setCallbacks(Callbacks callbacks) {
        mCallbacks = callbacks;
    }
}
