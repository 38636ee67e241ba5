/*
 * Makes a whole LinearLayout checkable, so drawable selectors can react to state_checked and
 * screen readers get a selected or not-selected text. setChecked is the single path for state
 * changes. It stores the flag, rebuilds the drawable state, notifies the optional listener, and
 * sends an accessibility event on becoming checked. When duplicateParentState is on,
 * onCreateDrawableState pulls the checked flag from the state set it receives, which keeps the
 * layout in step with its parent. The accessibility text depends on a selection type and a
 * positive-only flag, set from XML or through the setters.
 */
package com.welnemex.android.common.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Checkable;
import android.widget.LinearLayout;

import com.welnemex.android.common.ui.AccessibilityUtil;
import com.welnemex.android.common.ui.R;

/**
 * A LinearLayout that can be checked as a whole. When it duplicates its parent's drawable state,
 * its checked state follows the parent's.
 */
public class CheckableLinearLayout extends LinearLayout implements Checkable {
    public interface OnCheckedChangeListener {
        void onCheckedChanged(View buttonview, boolean isChecked);
    }

    /**
     * State merged into the drawable state while checked, so selectors with state_checked match.
     */
    private static final int[] CHECKED_STATE_SET = {
            android.R.attr.state_checked
    };

    private boolean mChecked = false;
    private AccessibilityUtil.SelectionType mSelectionAccessibilityType;
    /**
     * Stays false when the view is built without attributes, but defaults to true when inflated
     * from XML without the attribute.
     */
    private boolean mOnlyPositiveSelectionAccessibility;

    private OnCheckedChangeListener mOnCheckedChangeListener;

    public CheckableLinearLayout(Context context) {
        this(context, null);
    }

    public CheckableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CheckableLinearLayout, 0,
                    0);

            // The integer attribute defaults to 0, the same value used below when there are no
            // attributes.
            mSelectionAccessibilityType = AccessibilityUtil.SelectionType.forValue(
                    ta.getInt(R.styleable.CheckableLinearLayout_checkableLinearLayoutSelectionAccessibility, 0));

            mOnlyPositiveSelectionAccessibility = ta.getBoolean(R.styleable.CheckableLinearLayout_checkableLinearLayoutPositiveOnly, true);


            ta.recycle();
        } else {
            mSelectionAccessibilityType = AccessibilityUtil.SelectionType.forValue(0);
        }
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    /**
     * Change the checked state of the view without firing the listener.
     *
     * @param checked The new checked state.
     */
    public void setCheckedNoListener(boolean checked) {
        // The listener is detached for the call and then restored, so only the callback is
        // suppressed; the drawable refresh and the accessibility event on checking still happen.
        OnCheckedChangeListener listener = mOnCheckedChangeListener;

        setOnCheckedChangeListener(null);
        setChecked(checked);
        setOnCheckedChangeListener(listener);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mOnCheckedChangeListener = listener;
    }

    @Override
    public void setChecked(boolean checked) {
        // The equality guard makes repeated calls no-ops. It also ends the nested call from
        // onCreateDrawableState, because refreshDrawableState re-enters that method with the value
        // already stored.
        if (checked != mChecked) {
            mChecked = checked;
            refreshDrawableState();

            if (mOnCheckedChangeListener != null) {
                mOnCheckedChangeListener.onCheckedChanged(this, mChecked);
            }

            // Only the change to checked is announced; unchecking sends no event.
            if (checked) {
                sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
            }
        }
    }

    @Override
    public void toggle() {
        setChecked(!mChecked);
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(final AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);

        // The visitor picks the node text from the selection type. With positive-only set, a
        // checked view reads "selected" and an unchecked one gets an empty string. Without it, the
        // text is "selected" or "not selected".
        info.setText(mSelectionAccessibilityType.accept(new AccessibilityUtil.SelectionType.Visitor<CharSequence>() {
            @Override
            public CharSequence visitStandard() {
                if (mOnlyPositiveSelectionAccessibility) {
                    if (isChecked()) {
                        return getContext().getString(R.string.selected);
                    } else {
                        return "";
                    }
                } else {
                    return getContext().getString(isChecked() ? R.string.selected : R.string.not_selected);
                }
            }

            @Override
            public CharSequence visitMultipaneOnly() {
                // With a panes value of 2 or more the standard text is used. With 1 the text is
                // empty, as for the disabled type.
                if (getResources().getInteger(R.integer.panes) > 1) {
                    return visitStandard();
                } else {
                    return visitDisabled();
                }
            }

            @Override
            public CharSequence visitDisabled() {
                return "";
            }
        }));
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is reserved so mergeDrawableStates has room for state_checked.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);

        if (isDuplicateParentStateEnabled()) {
            // The parent's state is read from the set the superclass built, which already holds
            // the duplicated parent states. If the parent is unchecked this clears the layout's
            // own flag as well.
            setChecked(isParentChecked(drawableState));
        }

        if (isChecked()) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }

        return drawableState;
    }

    public void setSelectionAccessibilityType(AccessibilityUtil.SelectionType type) {
        mSelectionAccessibilityType = type;
    }

    public void setOnlyPositiveSelectionAccessibility(boolean only) {
        this.mOnlyPositiveSelectionAccessibility = only;
    }

    /**
     * Linear scan of the state set for state_checked; an empty set gives false.
     */
    private boolean isParentChecked(int[] stateSet) {
        for (int state : stateSet) {
            if (state == android.R.attr.state_checked) {
                return true;
            }
        }

        return false;
    }
}
