/*
 * Collects a street address, city, state and ZIP code from a form inflated into this frame and
 * hands them to a listener as one PayeeAddress. All four fields share one TextWatcher, so every
 * edit re-runs the whole validation and enables the submit button only when every check passes. A
 * submit click does nothing until setCallbacks has been called. With a listener set, the click
 * hides the keyboard first and then builds the address from the current field text.
 */
package com.welnemex.grip.widget.payment;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.welnemex.android.common.ui.ViewUtil;
import com.welnemex.android.common.ui.widget.CallToActionButton;
import com.welnemex.android.payee.model.PayeeAddress;
import com.welnemex.grip.R;
import com.welnemex.grip.widget.FloatingLabelAutoCompleteTextView;
import com.welnemex.grip.widget.FloatingLabelEditText;

import java.util.Arrays;

public class ProvidePayeeAddressView extends FrameLayout {

    public ProvidePayeeAddressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public ProvidePayeeAddressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context);
    }

    private void initialize(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_provide_payee_address_root, this, true);

        mAddress = (FloatingLabelEditText) findViewById(R.id.provide_payee_address);
        mCity = (FloatingLabelEditText) findViewById(R.id.provide_payee_city);
        mState = (FloatingLabelAutoCompleteTextView) findViewById(R.id.provide_payee_state);
        mZip = (FloatingLabelEditText) findViewById(R.id.provide_payee_zip);
        mSubmit = (CallToActionButton) findViewById(R.id.submit_payee_address);
        // Hiding the keyboard sits inside the null check, so with no listener a click leaves the
        // keyboard open and sends nothing.
        mSubmit.setOnClickListener(view -> {
            if(mCallbacks != null) {
                ViewUtil.hideKeyboard(view);
                mCallbacks.onPayeeAddressProvided(constructPayeeAddress());
            }
        });
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // do nothing
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // do nothing
            }

            // Only this callback acts. It runs after the text has changed, so validation sees the
            // edited value rather than the old one.
            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitButtonEnabledStatus();
            }
        };

        // The same watcher instance is shared by all four fields, so an edit to any one of them
        // re-checks all four together.
        mAddress.addTextChangedListener(textWatcher);
        mCity.addTextChangedListener(textWatcher);
        mState.addTextChangedListener(textWatcher);
        mZip.addTextChangedListener(textWatcher);
    }

    private PayeeAddress constructPayeeAddress() {
        // The state is passed as typed, not upper-cased, even though validation compares its
        // upper-case form; the second argument is always null here.
        return new PayeeAddress(this.mAddress.getTextString(), null, this.mCity.getTextString(), this.mState.getText().toString(), this.mZip.getTextString());
    }

    public void clear() {
        this.mAddress.setText("");
        this.mCity.setText("");
        this.mState.setText("");
        this.mZip.setText("");
    }

    public void setCallbacks(Callbacks callbacks) {
        this.mCallbacks = callbacks;
    }

    private void updateSubmitButtonEnabledStatus() {
        this.mSubmit.setEnabled(validateUserInput());
    }

    private boolean validateUserInput() {
        // The checks run left to right and stop at the first failure, so the state array resource
        // is read only once address and city are non-empty.
        return validateAddress() && validateCity() && validateState() && validateZipCode();
    }

    private boolean validateAddress() {
        return !this.mAddress.getTextString().equals("");
    }

    private boolean validateCity() {
        return !this.mCity.getTextString().equals("");
    }

    private boolean validateState() {
        // Only the input is upper-cased before the lookup: "ca" passes exactly when "CA" is an
        // entry in the array, while array entries are matched as written.
        return Arrays.asList(getStateStringArray()).contains(this.mState.getText().toString().toUpperCase());
    }

    private String[] getStateStringArray() {
        return getResources().getStringArray(R.array.state_code_array);
    }

    private boolean validateZipCode() {
        // Accepts five digits, optionally followed by one hyphen or whitespace character and four
        // more digits: "12345" and "12345-6789" pass, while "1234", "123456" and "12345-678" fail.
        return this.mZip.getTextString().matches("^\\d{5}(?:[-\\s]\\d{4})?$");
    }

    public interface Callbacks {
        public void onPayeeAddressProvided(PayeeAddress address);
    }

    private FloatingLabelEditText mAddress;
    private FloatingLabelEditText mCity;
    private FloatingLabelAutoCompleteTextView mState;
    private FloatingLabelEditText mZip;
    private CallToActionButton mSubmit;

    /**
     * Stays null until setCallbacks is called; while null, submit clicks are ignored.
     */
    private Callbacks mCallbacks;

}
