/*
 * A banner with a title, a message and one action control, inflated from the sign-in error banner
 * layout. Layout attributes give the action either an image or text, plus an optional content
 * description. Clicks on the action go to a listener of the generic type. Accessibility helpers
 * make the banner root focusable for accessibility only and move focus to it on request.
 */
package com.welnemex.grip.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welnemex.android.common.ui.AccessibilityUtil;
import com.welnemex.grip.R;

@Deprecated
public class ErrorBannerView<LISTENER extends ErrorBannerView.ErrorActionListener> extends FrameLayout {

	protected TextView mErrorTitle;
	protected TextView mErrorMessage;
	protected TextView mErrorAction;
	protected LinearLayout mError;
	protected LISTENER mListener;
	protected LinearLayout mErrorTextContainer;
	protected String mErrorTitleText;
	protected String mErrorMessageText;

	public ErrorBannerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initialize(context, attrs);
	}

	private void initialize(Context context, AttributeSet attrs) {

		LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.view_sign_in_error_banner, this, true);

		mErrorTitle = (TextView) findViewById(R.id.error_title);
		mErrorMessage = (TextView) findViewById(R.id.error_message);
		mErrorAction = (TextView) findViewById(R.id.error_action);
		mError = (LinearLayout) findViewById(R.id.error_root);
		mErrorTextContainer = (LinearLayout) findViewById(R.id.error_text_container);

		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ErrorBannerView);
		Drawable actionDrawable = a.getDrawable(R.styleable.ErrorBannerView_action_image);
		String actionText = a.getString(R.styleable.ErrorBannerView_action_text);
		String actionDescription = a.getString(R.styleable.ErrorBannerView_action_description);
		a.recycle();

		// An image takes precedence over text; its text size is set to zero so only the drawable
		// shows, and text is applied only when no image is given.
		if (null != actionDrawable) {
			mErrorAction.setCompoundDrawablesWithIntrinsicBounds(actionDrawable, null, null, null);
			mErrorAction.setTextSize(0f);
		} else if (null != actionText) {
			mErrorAction.setText(actionText);
		}

		if (actionDescription != null) {
			mErrorAction.setContentDescription(actionDescription);
		}

		AccessibilityUtil.setFocusableForAccessibilityOnly(mError);
		
		mErrorAction.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// Clicks before a listener is set are ignored.
				if (mListener != null) {
					mListener.onActionClicked();
				}
			}
		});

		// The action starts out not focusable.
		setFieldsFocusable(false);
	}

	public void focusErrorBanner() {
		AccessibilityUtil.delayedEventFocusForAccessibility(mError);
	}

	protected void setFieldsFocusable(boolean focusable) {

		mErrorAction.setFocusable(focusable);

		// Making the fields focusable also moves accessibility focus to the banner root with an
		// event.
		if (focusable) {
			AccessibilityUtil.focusWithEvent(mError);
		}
	}

	/**
	 * The listener set here receives onActionClicked each time the action is clicked.
	 */
	public void setOnErrorDismissedListener(LISTENER listener) {
		mListener = listener;
	}

	public void setErrorTitle(String title) {
		mErrorTitle.setText(title);
	}

	public void setErrorMessage(String errorMessage) {
		mErrorMessage.setText(errorMessage);
	}

	public interface ErrorActionListener {

		void onActionClicked();
	}
}
