/*
 * Shows one passcode dot: an ImageView that is visible with a 16 dp filled oval when filled and
 * hidden when empty, with an animation for each change. Hiding waits until the empty animation
 * ends, and mEmptying lets a fill arriving meanwhile cancel that pending hide. setCircleColor must
 * come before fillCircle, because the oval is built with the current color at fill time.
 */
package com.welnemex.grip.widget.passcode;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.welnemex.android.common.ui.ViewUtil;
import com.welnemex.grip.R;

public class PasscodeCircleView extends FrameLayout {
	private int mCircleColor;
	private ImageView mCircle;
	// True while an empty animation is playing and has not been superseded by a fill.
	private boolean mEmptying;

	public PasscodeCircleView(Context context) {
		super(context);
		initialize(context);
	}

	public PasscodeCircleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initialize(context);
	}

	public PasscodeCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initialize(context);
	}

	private void initialize(Context context){
		LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.view_passcode_circle, this, true);
		mCircle = (ImageView)findViewById(R.id.passcode_circle);
	}

	public void setCircleColor(int circleColor){
		mCircleColor = circleColor;
	}

	public boolean isFilled(){
		return mCircle.getVisibility() == VISIBLE;
	}

	public void fillCircle() {
		// We are already filled
		if (isFilled() && !mEmptying) return;
		mEmptying = false;

		mCircle.setVisibility(VISIBLE);
		Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.passcode_circle_fill_in);
		mCircle.setImageDrawable(getPasscodeFilledCircle());
		mCircle.startAnimation(animation);
	}

	public void emptyCircle() {
		// We are already empty
		if (!isFilled()) return;


		Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.passcode_circle_fill_empty);
		animation.setAnimationListener(new Animation.AnimationListener() {
			@Override public void onAnimationStart(Animation animation) {}
			@Override public void onAnimationRepeat(Animation animation) {}
			@Override public void onAnimationEnd(Animation animation) {
				// A fill after this animation started cleared the flag, so the dot stays visible.
				if (!mEmptying) return;
				mEmptying = false;
				mCircle.setVisibility(INVISIBLE);
			}
		});
		mEmptying = true;
		mCircle.startAnimation(animation);
	}

	private Drawable getPasscodeFilledCircle() {
		// The diameter is fixed at 16 dp converted to pixels for this context.
		int diameter = (int) ViewUtil.dipToPixels(getContext(), 16);
		ShapeDrawable drawable = new ShapeDrawable(new OvalShape());
		drawable.getPaint().setColor(mCircleColor);
		drawable.getPaint().setStyle(Paint.Style.FILL);
		drawable.getPaint().setAntiAlias(true);
		drawable.setIntrinsicHeight(diameter);
		drawable.setIntrinsicWidth(diameter);
		return drawable;
	}
}
