/*
 * Spinner adapter that lists every DepositAccountType in declaration order and uses each type's
 * network string as both its label and its accessibility text.
 */
package com.welnemex.grip.adapter;

import android.content.Context;
import android.widget.TextView;

import com.welnemex.android.common.ui.widget.FloatingLabelSpinnerAdapter;
import com.welnemex.android.depositaccount.model.DepositAccountType;
import com.welnemex.android.depositaccount.network.mappers.DepositAccountTypeMappersKt;
import com.welnemex.grip.R;

import java.util.Arrays;

public class DepositAccountTypeSpinnerAdapter extends FloatingLabelSpinnerAdapter<DepositAccountType> {

    public DepositAccountTypeSpinnerAdapter(Context context) {
        super(context, Arrays.asList(DepositAccountType.values()));
    }

    public int getSelectionIndexForType(DepositAccountType type) {
        if (type == null) {
            return -1;
        }

        // values() is in ordinal order, which is also the compareTo order for enums, so binary
        // search finds the index; for example, the third constant gives 2.
        return Arrays.binarySearch(DepositAccountType.values(), type);
    }

    @Override
    public void populateText(DepositAccountType item, TextView textView) {
        textView.setText(DepositAccountTypeMappersKt.toNetwork(item));
    }

    @Override
    public String getAccessibilityText(int position) {
        // A negative position, meaning nothing is selected, is read out as the none string.
        return (position < 0) ?
                getContext().getString(R.string.none) :
                DepositAccountTypeMappersKt.toNetwork(getItem(position));
    }
}
