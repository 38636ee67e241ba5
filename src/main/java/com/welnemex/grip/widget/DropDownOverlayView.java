/*
 * Holds one content view in a FrameLayout that starts hidden, slides in downward on show and back
 * up on hide. Visibility turns VISIBLE when the slide-in starts and GONE when the slide-out ends.
 * show acts only while the view is not visible, and hide only while it is.
 */
package com.welnemex.grip.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.welnemex.grip.R;

public class DropDownOverlayView extends FrameLayout {

	public DropDownOverlayView(Context context) {
		super(context);
		initialize();
	}

	public DropDownOverlayView(Context context, AttributeSet attr) {
		super(context, attr);
		initialize();
	}

	public DropDownOverlayView(Context context, AttributeSet attr, int defStyle) {
		super(context, attr, defStyle);
		initialize();
	}

	private void initialize() {
		setVisibility(View.GONE);
	}

	public void setContentView(View view) {

		// Earlier content is dropped first; passing null leaves the overlay empty.
		removeAllViews();

		if (view != null) {

			addView(view);
		}
	}

	public void show() {

		// Stops any animation still running before visibility is checked and a new animation
		// starts.
		clearAnimation();

		if (!isVisible()) {

			Animation slideInDown = loadAnimation(R.anim.slide_in_down);
			slideInDown.setAnimationListener(new Animation.AnimationListener() {

				@Override
				public void onAnimationStart(Animation animation) {
					// Becoming visible at the start lets the slide-in be seen.
					setVisibility(View.VISIBLE);
				}

				@Override
				public void onAnimationRepeat(Animation animation) {
					// Not used.
				}

				@Override
				public void onAnimationEnd(Animation animation) {
					// Not used.
				}
			});

			startAnimation(slideInDown);

		}
	}

	public void hide() {

		clearAnimation();

		if (isVisible()) {

			Animation slideOutUp = loadAnimation(R.anim.slide_out_up);
			slideOutUp.setAnimationListener(new Animation.AnimationListener() {

				@Override
				public void onAnimationEnd(Animation animation) {
					// Staying visible until the end lets the slide-out play fully.
					setVisibility(View.GONE);
				}

				@Override
				public void onAnimationStart(Animation animation) {
					// Not used.
				}

				@Override
				public void onAnimationRepeat(Animation animation) {
					// Not used.
				}
			});

			startAnimation(slideOutUp);
		}
	}

	private boolean isVisible() {
		return getVisibility() == View.VISIBLE;
	}

	private Animation loadAnimation(int id) {
		return AnimationUtils.loadAnimation(getContext(), id);
	}
}
