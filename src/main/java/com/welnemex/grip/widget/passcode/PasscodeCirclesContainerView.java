/*
 * Centered row of passcode dots separated by divider drawables. setMaxNumberOfCircles appends that
 * many PasscodeCircleView children in the theme's pin_dot_color, and setNumberOfFilledCircles
 * fills the first n by child index and empties the rest. Circles must be added before filling, and
 * each call to setMaxNumberOfCircles adds to the existing children rather than replacing them.
 */
package com.welnemex.grip.widget.passcode;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;

import com.welnemex.android.common.ui.AttributeExtensionsKt;
import com.welnemex.grip.R;

public class PasscodeCirclesContainerView extends LinearLayout{
	private int mMaxNumberOfCircles;
	private int mFilledCircles;

	public PasscodeCirclesContainerView(Context context) {
		super(context);
		initialize(context);
	}

	public PasscodeCirclesContainerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initialize(context);
	}

	public PasscodeCirclesContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initialize(context);
	}

	private void initialize(Context context){
		// Set layout attrs
		setGravity(Gravity.CENTER);
		setShowDividers(SHOW_DIVIDER_MIDDLE);
		setDividerDrawable(AppCompatResources.getDrawable(getContext(), R.drawable.passcode_circle_divider));
	}

	private void inflateAndSetCircles() {
		int color = AttributeExtensionsKt.getColorIntFromAttr(getContext(), R.attr.pin_dot_color);
		for (int i = 0; i < mMaxNumberOfCircles; i++) {
			PasscodeCircleView circleView = new PasscodeCircleView(getContext());
			circleView.setCircleColor(color);
			addView(circleView);
		}
	}

	/**
	 * num must not exceed the number of added circles; for example with 4 circles and num 2,
	 * indices 0 and 1 are filled and 2 and 3 emptied.
	 */
	public void setNumberOfFilledCircles(int num){
		mFilledCircles = num;
		int i = 0;
		while (i < num) {
			fillCircle(i++); // Fill circles one at a time
		}
		while (i < mMaxNumberOfCircles) {
			emptyCircle(i++); // Empty the remaining circles
		}
	}

	public int getFilledCircleCount() {
		return mFilledCircles;
	}

	public void setMaxNumberOfCircles(int num){
		mMaxNumberOfCircles = num;
		inflateAndSetCircles();
	}

	private void fillCircle(int i){
		getCircle(i).fillCircle();
	}

	private void emptyCircle(int i){
		getCircle(i).emptyCircle();
	}

	private PasscodeCircleView getCircle(int i){
		// Children are only the circles added here, so index i is the i-th dot from the start of
		// the row.
		return (PasscodeCircleView)getChildAt(i);
	}
}
