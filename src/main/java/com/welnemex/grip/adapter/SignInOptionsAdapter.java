/*
 * Shows login options as checkable rows, each with a type label and details, and tracks which row
 * is checked. setCheckedItem records the position, notifies the listener and rebinds the rows so
 * only that row appears selected. Any checked-state change on a row also notifies the listener.
 * setItemsFocusable switches focusability for every row by rebinding.
 */
package com.welnemex.grip.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welnemex.android.common.ui.widget.BaseArrayAdapter;
import com.welnemex.android.common.ui.widget.CheckableLinearLayout;
import com.welnemex.android.signin.model.LoginOption;
import com.welnemex.android.signin.model.LoginOptionType;
import com.welnemex.grip.R;
import com.welnemex.grip.util.ViewHolder;

import java.util.List;

public class SignInOptionsAdapter extends BaseArrayAdapter<LoginOption> {

    public interface CallbackListener {
        void onOptionSelectionStateChanged();
    }

    private CallbackListener mListener;
    /**
     * -1 means nothing is checked, because no row position can equal it.
     */
    private int mCheckedPosition = -1;
    private List<LoginOption> mLoginOptions;
    private boolean mItemsFocusable;

    public SignInOptionsAdapter(Context context, CallbackListener listener, List<LoginOption> loginOptions) {
        super(context, 0, loginOptions);
        mListener = listener;
        mLoginOptions = loginOptions;
        mItemsFocusable = true;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = getInflatedView(convertView, R.layout.row_view_sign_in_option, parent);
        ((CheckableLinearLayout) view).setOnCheckedChangeListener((buttonView, isChecked) -> mListener.onOptionSelectionStateChanged());

        // Selection comes from mCheckedPosition rather than the view, so a recycled row does not
        // keep a stale selected state.
        view.setSelected(position == mCheckedPosition);
        // Applied on every bind so that a change made through setItemsFocusable reaches every row
        // after notifyDataSetChanged.
        view.setFocusable(mItemsFocusable);

        LoginOption option = getItem(position);

        TextView typeTextView = ViewHolder.getHeldView(view, R.id.type);
        typeTextView.setText(getTypeText(option.getLoginOptionType()));

        TextView detailsTextView = ViewHolder.getHeldView(view, R.id.details);
        detailsTextView.setText(option.getDetails());

        return view;
    }

    public void setCheckedItem(int position) {
        mCheckedPosition = position;
        mListener.onOptionSelectionStateChanged();
        notifyDataSetChanged();
    }

    public void setItemsFocusable(boolean focusable) {
        mItemsFocusable = focusable;
        notifyDataSetChanged();
    }

    public List<LoginOption> getLoginOptions() {
        return mLoginOptions;
    }

    /**
     * Returns a string resource id for the label; only VOICE, SMS and EMAIL are handled, and any
     * other type throws.
     */
    private int getTypeText(LoginOptionType type) {
        switch (type) {
            case VOICE:
                return R.string.voice;
            case SMS:
                return R.string.sms;
            case EMAIL:
                return R.string.email;
            default:
                throw new IllegalArgumentException("Unknown login option type");
        }
    }
}
