/*
 * Shows a captured image from a Uri with retake and continue buttons, and forwards each button
 * press to a Callbacks listener. The layout is inflated and the views are bound once at
 * construction. Callers then set the callbacks and the image Uri, and may move accessibility focus
 * to the image.
 */
package com.welnemex.grip.camera;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.welnemex.android.common.ui.AccessibilityUtil;
import com.welnemex.android.common.ui.OnSingleClickListener;
import com.welnemex.android.common.ui.widget.CallToActionButton;
import com.welnemex.grip.R;
import com.welnemex.grip.widget.deposit.UriImageView;

public class ReviewImageView extends RelativeLayout {

    public interface Callbacks {
        void onRetakeImage();
        void onConfirmedImage();
    }

    private UriImageView mReviewImage;
    private Button mRetake;
    private CallToActionButton mContinue;
    private Callbacks mCallbacks;

    public ReviewImageView(final Context context) {
        super(context);
        initialize(context);
    }

    public ReviewImageView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public ReviewImageView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        initialize(context);
    }

    /**
     * All three constructors end here, so the view works the same whether it is built in code or
     * inflated from XML.
     */
    private void initialize(final Context context) {
        // Passing true attaches the inflated children to this layout, which is what lets the
        // findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.view_review_image, this, true);
        mReviewImage = (UriImageView) findViewById(R.id.uri_image);
        mRetake = (Button) findViewById(R.id.retake_picture);
        mContinue = (CallToActionButton) findViewById(R.id.continue_picture);

        // The lambdas read mCallbacks only when clicked, so setCallbacks must be called before the
        // user can press a button, but it may come after construction.
        mRetake.setOnClickListener(OnSingleClickListener.onSingleClick(v -> mCallbacks.onRetakeImage()));
        mContinue.setOnClickListener(OnSingleClickListener.onSingleClick(v -> mCallbacks.onConfirmedImage()));
    }

    public void setCallbacks(final Callbacks callbacks) {
        mCallbacks = callbacks;
    }

    public void setImageUri(final Uri imageUri, final boolean centerInside) {
        // A true flag shows the whole image inside the view; false fills the view and crops the
        // overflow around the center.
        final UriImageView.ScaleMode scaleMode = centerInside ? UriImageView.ScaleMode.CENTER_INSIDE : UriImageView.ScaleMode.CROP_CENTER;
        mReviewImage.setImageUri(imageUri, scaleMode);
    }

    /**
     * Sends accessibility focus to the image after a delay, so the image is the first thing
     * announced when the review appears.
     */
    public void focusFirstElementForAccessibility() {
        AccessibilityUtil.delayedEventFocusForAccessibility(mReviewImage);
    }
}
