/*
 * A RelativeLayout that holds a checked state and exposes it through Checkable. Each change
 * refreshes the drawable state so selectors can react to state_checked, and notifies an optional
 * listener. Becoming checked also sends an accessibility event. A layout attribute picks standard,
 * multipane-only or disabled wording for the accessibility text.
 */
package com.welnemex.grip.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Checkable;
import android.widget.RelativeLayout;

import com.welnemex.android.common.ui.AccessibilityUtil;
import com.welnemex.grip.R;

public class CheckableRelativeLayout extends RelativeLayout implements Checkable {

	private boolean mChecked = false;
	private OnCheckedChangeListener mOnCheckedChangeListener;
	private AccessibilityUtil.SelectionType mSelectionAccessibilityType;
	private boolean mOnlyPositiveSelectionAccessibility;
	private String mSuffix;

	/**
	 * Merged into the drawable state while checked, so state-list drawables keyed on state_checked
	 * apply.
	 */
	private static final int[] CHECKED_STATE_SET = { android.R.attr.state_checked };

	public CheckableRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initialize(context, attrs, 0);
	}

	public CheckableRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		initialize(context, attrs, defStyle);
	}

	private void initialize(Context context, AttributeSet attrs, int defStyle) {
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CheckableRelativeLayout, 0, 0);
		mSelectionAccessibilityType = AccessibilityUtil.SelectionType.forValue(a.getInt(R.styleable.CheckableRelativeLayout_selection_accessibility, 0));
		mOnlyPositiveSelectionAccessibility = a.getBoolean(R.styleable.CheckableRelativeLayout_only_positive_selection_accessibility, false);
		mSuffix = a.getString(R.styleable.CheckableRelativeLayout_suffixString);
		a.recycle();
		// An absent suffix attribute becomes empty, so the accessibility text never ends with the
		// word null.
		if (mSuffix == null) mSuffix = "";
	}

	@Override
	public void setChecked(boolean checked) {
		// Setting the current value again does nothing, so the listener hears only real changes.
		if (checked != mChecked) {
			mChecked = checked;
			refreshDrawableState();
			if (null != mOnCheckedChangeListener) mOnCheckedChangeListener.onCheckedChanged(this, mChecked);
			// Only becoming checked is announced; unchecking sends no event.
			if (checked) sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
		}
	}

	@Override
	public boolean isChecked() {
		return mChecked;
	}

	@Override
	public void toggle() {
		setChecked(!mChecked);
	}

	@SuppressWarnings("unused")
	public void setOnCheckedChangeListener(OnCheckedChangeListener onCheckedChangeListener) {
		mOnCheckedChangeListener = onCheckedChangeListener;
	}

	@Override
	public void onInitializeAccessibilityNodeInfo(final AccessibilityNodeInfo info) {
		super.onInitializeAccessibilityNodeInfo(info);
		info.setText(mSelectionAccessibilityType.accept(new AccessibilityUtil.SelectionType.Visitor<CharSequence>() {
			@Override
			public CharSequence visitStandard() {
				// With only-positive wording, an unchecked item reads as a space and the suffix
				// alone; otherwise both states are spelled out from the selected and not_selected
				// strings.
				return mOnlyPositiveSelectionAccessibility ?
						(isChecked() ? getContext().getString(R.string.selected) : "") + " " + mSuffix :
						getContext().getString(isChecked() ? R.string.selected : R.string.not_selected) + " " + mSuffix;
			}

			@Override
			public CharSequence visitMultipaneOnly() {
				// Standard text is used only when the panes resource is above one; otherwise the
				// text is empty.
				return getResources().getInteger(R.integer.panes) > 1 ? visitStandard() : visitDisabled();
			}

			@Override
			public CharSequence visitDisabled() {
				return "";
			}
		}));
	}

	@Override
	public int[] onCreateDrawableState(int extraSpace) {
		// One extra slot is reserved for state_checked, which mergeDrawableStates fills below.
		final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
		if (isDuplicateParentStateEnabled()) {
			// When duplicating the parent's state, the array from super holds the parent's states,
			// so the checked flag follows whether the parent is checked.
			setChecked(isParentChecked(drawableState));
		}

		if (isChecked()) {
			mergeDrawableStates(drawableState, CHECKED_STATE_SET);
		}

		return drawableState;
	}

	private boolean isParentChecked(int[] parentDrawableState) {
		for (int s : parentDrawableState) {
			if (s == android.R.attr.state_checked) return true;
		}
		return false;
	}

	public interface OnCheckedChangeListener {
		void onCheckedChanged(View view, boolean isChecked);
	}
}
