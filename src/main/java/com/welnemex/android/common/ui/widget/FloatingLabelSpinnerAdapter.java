/*
 * Adapter base for spinners whose rows are TextViews that a subclass fills through populateText.
 * getView and getDropDownView each inflate either a caller-supplied layout or the library default.
 * Each then finds android.R.id.text1 and passes it with the item at that position to populateText.
 * The -1 sentinel marks when no layout was supplied.
 */
package com.welnemex.android.common.ui.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welnemex.android.common.ui.R;

import java.util.List;

/**
 * Base class for spinner adapters that render their items into a TextView with
 * id android.R.id.text1. The item and dropdown layouts default to the library's spinner
 * layouts and can be overridden by resource id.
 */
public abstract class FloatingLabelSpinnerAdapter<T> extends BaseArrayAdapter<T> {
    /**
     * Sentinel meaning no custom layout was given, so the default spinner layouts are used.
     */
    private static final int INVALID_SPINNER_LAYOUT_RES = -1;

    private LayoutInflater mInflater;
    private int mSpinnerLayoutRes = INVALID_SPINNER_LAYOUT_RES;
    private int mSpinnerDropdownRes = INVALID_SPINNER_LAYOUT_RES;

    public FloatingLabelSpinnerAdapter(Context context, List<T> list) {
        // The 0 resource passed to the superclass is not used by the inflation here; each row
        // layout is chosen in getView and getDropDownView.
        super(context, 0, list);
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Only the closed-item layout is overridden; the dropdown keeps spinner_dropdown.
     */
    public FloatingLabelSpinnerAdapter(Context context, List<T> list, int spinnerItemResId) {
        super(context, 0, list);
        mInflater = LayoutInflater.from(context);
        //override default layout resource
        mSpinnerLayoutRes = spinnerItemResId;
    }


    public FloatingLabelSpinnerAdapter(Context context, List<T> list, int itemResId, int itemDropdownRes) {
        super(context, 0, list);
        mInflater = LayoutInflater.from(context);
        //override default layout resources
        mSpinnerLayoutRes = itemResId;
        mSpinnerDropdownRes = itemDropdownRes;
    }

    public abstract void populateText(T item, TextView textView);

    /**
     * Declared for subclasses, but nothing in this class calls it.
     */
    public abstract String getAccessibilityText(int position);

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View v;
        // A new row is inflated on every call; convertView is not reused.
        if (isSpinnerDropdownResValid()) {
            v = mInflater.inflate(mSpinnerDropdownRes, parent, false);
        } else {
            v = mInflater.inflate(R.layout.spinner_dropdown, parent, false);
        }

        // Unlike getView, a layout without text1 here gives populateText a null TextView with no
        // conversion of the resulting error.
        TextView textView = v.findViewById(android.R.id.text1);
        T item = getItem(position);
        populateText(item, textView);

        return v;
    }

    private boolean isSpinnerLayoutResValid() {
        return mSpinnerLayoutRes != INVALID_SPINNER_LAYOUT_RES;
    }


    private boolean isSpinnerDropdownResValid() {
        return mSpinnerDropdownRes != INVALID_SPINNER_LAYOUT_RES;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        View v;
        if (isSpinnerLayoutResValid()) {
            v = mInflater.inflate(mSpinnerLayoutRes, parent, false);
        } else {
            v = mInflater.inflate(R.layout.spinner_item, parent, false);
        }

        try {
            TextView textView = v.findViewById(android.R.id.text1);
            T item = getItem(position);
            populateText(item, textView);
        } catch (NullPointerException e) {
            throw new IllegalArgumentException("Provided TextView layout resource must have id=android.R.id.text1");
        }

        return v;
    }
}
