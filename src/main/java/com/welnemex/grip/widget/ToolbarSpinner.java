/*
 * Spinner whose accessibility description, once a list name is set, combines the selected item's
 * text with that name through a string resource, falling back to just the name when nothing is
 * selected and to the normal description when no name is set.
 */
package com.welnemex.grip.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

import com.welnemex.grip.R;

public class ToolbarSpinner extends AppCompatSpinner {

    private String mDropDownListName;

    public ToolbarSpinner(Context context, int mode) {
        super(context, mode);
    }

    public ToolbarSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ToolbarSpinner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ToolbarSpinner(Context context, AttributeSet attrs, int defStyle, int mode) {
        super(context, attrs, defStyle, mode);
    }

    public void setDropdownListName(String name) {
        mDropDownListName = name;
    }

    @Override
    public CharSequence getContentDescription() {
        if (mDropDownListName != null) {
            // The item text comes from toString of the selected adapter item, and a position of
            // INVALID_POSITION yields only the list name.
            if (getAdapter() != null && getSelectedItemPosition() != INVALID_POSITION) {
                return getResources().getString(R.string.toolbar_spinner_description, getAdapter().getItem(getSelectedItemPosition()).toString(), mDropDownListName);
            } else {
                return mDropDownListName;
            }
        } else {
            return super.getContentDescription();
        }
    }
}
