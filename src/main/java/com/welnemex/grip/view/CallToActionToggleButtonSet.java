/*
 * Builds a set of toggle buttons, one per item, and makes the user's checking of one button
 * uncheck all the others. setToggleButtonOptions replaces every child with freshly inflated
 * buttons. A button's child index is its item's position. The query methods read checked state
 * straight from the child views, so they return empty or -1 until options have been set.
 */
package com.welnemex.grip.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.welnemex.grip.R;
import com.welnemex.grip.widget.CallToActionToggleButton;

import java.util.List;

/**
 * Group of {@link com.welnemex.grip.widget.CallToActionToggleButton}'s
 */
public class CallToActionToggleButtonSet extends LinearLayout {
    /**
     * Fills a freshly inflated button from its item; it runs before the button's checked state is
     * applied.
     */
    public interface ToggleButtonPopulator<T> {
        void populate(CallToActionToggleButton button, T item);
    }

    /**
     * Fires only when a button becomes checked, never when one is unchecked, with the button's
     * index and its item.
     */
    public interface OnItemCheckedListener<T> {
        void onItemChecked(int pos, T item);
    }

    @SuppressWarnings("UnusedDeclaration")
    public CallToActionToggleButtonSet(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("UnusedDeclaration")
    public CallToActionToggleButtonSet(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private List<?> mItems;

    /**
     * items and checkedStates are parallel by index, and a size mismatch throws before any
     * existing button is removed. For example, items [A, B, C] with states [false, true, false]
     * yields three buttons with B checked.
     */
    public <T> void setToggleButtonOptions(final List<T> items, boolean[] checkedStates, ToggleButtonPopulator<T> populator, final OnItemCheckedListener<T> listener) {
        if (checkedStates.length != items.size()) {
            throw new IllegalArgumentException("Checked states and items sizes do not match");
        }

        LayoutInflater inflater = LayoutInflater.from(getContext());
        removeAllViews();
        mItems = items;

        for (int i = 0; i < items.size(); i++) {
            final CallToActionToggleButton button = (CallToActionToggleButton) inflater.inflate(R.layout.view_call_to_action_toggle_set_item, this, false);
            populator.populate(button, items.get(i));
            // The checked state is set before the listener is attached, so initial states do not
            // notify the listener or uncheck siblings, and several may start checked.
            button.setChecked(checkedStates[i]);

            // A fixed copy of the loop index is captured so each listener reports its own
            // position.
            final int position = i;
            button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        // Siblings are unchecked before the listener is told; their own listeners
                        // then see isChecked false and do nothing.
                        uncheckOtherItems(position);
                        listener.onItemChecked(position, items.get(position));
                    }
                }
            });
            addView(button);
        }
    }

    /**
     * Unchecking fires each button's change listener with false, which is ignored, so no item
     * callback results.
     */
    public void clearCheckedItems() {
        for (int i = 0; i < getChildCount(); i++) {
            CallToActionToggleButton button = (CallToActionToggleButton) getChildAt(i);
            button.setChecked(false);
        }
    }

    /**
     * Returns the first checked index, or -1 when none is checked or there are no buttons.
     */
    public int getCheckedItemPosition() {
        for (int i = 0; i < getChildCount(); i++) {
            CallToActionToggleButton button = (CallToActionToggleButton) getChildAt(i);
            if (button.isChecked()) {
                return i;
            }
        }

        return -1;
    }

    /**
     * The array length equals the child count, so it can be passed back to setToggleButtonOptions
     * with the same items.
     */
    public boolean[] getCheckedStates() {
        boolean[] states = new boolean[getChildCount()];
        for (int i = 0; i < states.length; i++) {
            CallToActionToggleButton button = (CallToActionToggleButton) getChildAt(i);
            states[i] = button.isChecked();
        }
        return states;
    }

    private void uncheckOtherItems(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            if (i == position) {
                continue;
            }

            CallToActionToggleButton button = (CallToActionToggleButton) getChildAt(i);
            button.setChecked(false);
        }
    }
}
