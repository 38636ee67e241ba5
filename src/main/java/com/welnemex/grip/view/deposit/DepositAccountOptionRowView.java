/*
 * Shows a deposit account as a selectable option row. The primary text is the account's display
 * name, built with the view's context and kept to a single line, and the primary extra text is
 * turned off.
 */
package com.welnemex.grip.view.deposit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.welnemex.android.depositaccount.model.DisplayDepositAccount;
import com.welnemex.android.depositaccount.model.DisplayDepositAccountKt;
import com.welnemex.grip.view.process.ProcessOptionRowView;

public class DepositAccountOptionRowView extends ProcessOptionRowView<DisplayDepositAccount> {
    public DepositAccountOptionRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DepositAccountOptionRowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void populatePrimaryTextViewData(TextView textView, DisplayDepositAccount account) {
        // Single-line mode stops a long account name from wrapping and making the row taller.
        textView.setSingleLine(true);
        textView.setText(DisplayDepositAccountKt.name(account, getContext()));
    }

    @Override
    protected boolean shouldShowPrimaryExtraText(DisplayDepositAccount object) {
        return false;
    }
}
