/*
 * Deprecated error banner that shows and hides itself by fading in and out over a duration of 300,
 * building on the animating error banner base. Each show or hide first cancels any running
 * animator. The listeners then set visibility, focusability, texts and alpha at the start or end
 * of each fade.
 */
package com.welnemex.grip.widget.account;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.welnemex.android.common.ui.AnimatorUtil;
import com.welnemex.grip.widget.AnimatingErrorBannerView;

@Deprecated
public class AddAccountErrorBannerView extends AnimatingErrorBannerView {

	private ObjectAnimator animator;
	private int animationDuration;
	
	public AddAccountErrorBannerView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		initialize();
	}
	
	private void initialize() {
		animationDuration = 300;
	}
	
	@Override
	public void showError() {
		resetAnimator();
		animator = AnimatorUtil.buildFadeInAnimation(this, getShowErrorListener(), animationDuration);
		animator.start();
	}

	/**
	 * Android's Animator.cancel also delivers onAnimationEnd, so cancelling a running fade-out
	 * still runs the hide listener's cleanup before the next animation starts.
	 */
	private void resetAnimator() {
		if (animator != null) {
			animator.cancel();
		}
	}

	@Override
	protected AnimatorListenerAdapter getShowErrorListener() {
		return new ShowErrorListener();
	}
	
	protected class ShowErrorListener extends AnimatingErrorBannerView.ShowErrorListener {
	    
		@Override
		public void onAnimationStart(final Animator animation) {
		    // Makes the banner visible and fills in its texts when the fade-in starts, so the fade
		    // animates the populated banner.
		    setVisibility(View.VISIBLE);
		    setFieldsFocusable(true);
		    
		    setErrorMessage(mErrorMessageText);
		    setErrorTitle(mErrorTitleText);
		}
		
		@Override
		public void onAnimationEnd(final Animator animation) {
			super.onAnimationEnd(animation);
		    
            setAlpha(1);
		}
	}
	
	@Override
	protected AnimatorListenerAdapter getHideErrorListener() {
		return new HideErrorListener();
	}

	protected class HideErrorListener extends AnimatingErrorBannerView.HideErrorListener {
		
		@Override
		public void onAnimationEnd(final Animator animation) {
			// Clears and hides the banner and sets alpha back to 1 so it is not left transparent,
			// then tells the listener that the animation finished.
			setErrorMessage("");
			setErrorTitle("");
            setVisibility(View.GONE);
            setAlpha(1f);

            notifyAnimationListener();
		}
	}
	
	@Override
	protected void immediatelyShowError() {
		this.setVisibility(View.VISIBLE);
	}

	@Override
	protected void immediatelyHideError() {
		this.setVisibility(View.GONE);
	}
	
	@Override
	public void hideError() {
		resetAnimator();
		animator = AnimatorUtil.buildFadeOutAnimation(this, getHideErrorListener(), animationDuration);
		
		animator.start();
	}
}
