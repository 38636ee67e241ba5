/*
 * Shows a camera overlay that fades a tap-to-capture hint in and out, shows or hides a processing
 * view, and carries a flash toggle whose clicks go to the registered callbacks. The type parameter
 * lets subclasses use a larger Callbacks interface, and getLayout lets them supply their own
 * layout, which must still contain the three ids checked at construction. showProgress sets
 * mShowingProgress, fades the processing view in, hides the hint and disables the flash toggle.
 * hideProgress fades the processing view out and re-enables the toggle only when that fade ends,
 * and it does not bring the hint back. setFlashMode keeps the toggle's icon, content description
 * and optional accessibility announcement in step with the current flash mode.
 */
package com.welnemex.grip.widget.transaction;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

import com.welnemex.android.common.ui.AccessibilityUtil;
import com.welnemex.grip.R;

/**
 * An overlay with limited control options
 */
public class MinimalCameraOverlay<CALLBACKS extends MinimalCameraOverlay.Callbacks> extends FrameLayout {

    public interface Callbacks {

        /**
         * Called when the flash toggle is clicked.
         */
        void onFlashToggleClicked();
    }

    /**
     * The flash click handler calls this without a null check, so setCallbacks must be called
     * before the toggle can be tapped.
     */
    private CALLBACKS mCallbacks;

    private View mProgressView;
    private TextView mTapToCapture;
    private ImageView mFlashToggle;

    /**
     * True from showProgress until hideProgress. showTapToCapture checks it so the hint stays
     * hidden while processing runs.
     */
    private boolean mShowingProgress;

    /**
     * Fade length in milliseconds, used by the public show and hide methods and by the progress
     * animations.
     */
    private int mAnimationDuration;

    public MinimalCameraOverlay(Context context) {
        super(context);
        initialize(context);
    }

    public MinimalCameraOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public MinimalCameraOverlay(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context);
    }

    private void initialize(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // getLayout is called from the constructor, so a subclass override runs before that
        // subclass's own fields are set. The override should therefore return a constant.
        inflater.inflate(getLayout(), this, true);
        mTapToCapture = (TextView) findViewById(R.id.tap_to_capture);
        mFlashToggle = (ImageView) findViewById(R.id.flash_toggle);

        mProgressView = findViewById(R.id.processing_view);
        mAnimationDuration = 350;
        // Fails fast at construction if a layout lacks one of the required views, rather than
        // failing later on first use.
        checkViewState();
        mFlashToggle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallbacks.onFlashToggleClicked();
            }
        });
    }

    private void checkViewState() {
        if (mTapToCapture == null || mFlashToggle == null || mProgressView == null) {
            throw new IllegalStateException("MinimalCameraOverlay requires a TextView with the id tap_to_capture, an ImageView with the "
                    + " id flash_toggle and a ProgressBar with the id processing_view");
        }
    }

    public void setCallbacks(CALLBACKS callbacks) {
        this.mCallbacks = callbacks;
    }

    protected CALLBACKS getCallbacks() {
        return mCallbacks;
    }

    protected void hideTapToCapture(int duration) {
        // An already hidden hint is left alone, so a repeated call does not restart the fade.
        if (mTapToCapture.getVisibility() == View.GONE) {
            return;
        }
        ViewCompat.animate(mTapToCapture).alpha(0.f).setDuration(duration)
                .setListener(new ViewPropertyAnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(View view) {
                        // After fading to zero the view is set to GONE and its alpha is reset to
                        // 1, so the next show starts from a known state.
                        mTapToCapture.setVisibility(View.GONE);
                        mTapToCapture.setAlpha(1.f);
                    }
                })
                .start();
    }

    protected void showTapToCapture(int duration) {
        // Skipped when the hint is already visible or while progress is showing.
        if (mTapToCapture.getVisibility() == View.VISIBLE || mShowingProgress) {
            return;
        }
        // Alpha is zeroed before the view becomes visible, so the hint fades in instead of
        // appearing at full opacity for a frame.
        mTapToCapture.setAlpha(0.f);
        ViewCompat.animate(mTapToCapture).alpha(1.f).setDuration(duration)
                .setListener(new ViewPropertyAnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(View view) {
                        mTapToCapture.setAlpha(0.f);
                        mTapToCapture.setVisibility(View.VISIBLE);
                    }
                })
                .start();
    }

    public void showTapToCapture() {
        showTapToCapture(mAnimationDuration);
    }

    public void hideTapToCapture() {
        hideTapToCapture(mAnimationDuration);
    }

    public void showProgress() {
        // The flag is set before the hint is hidden, so any showTapToCapture call made during
        // processing is ignored.
        mShowingProgress = true;
        ViewCompat.animate(mProgressView).alpha(1.f).setDuration(mAnimationDuration)
                .setListener(new ViewPropertyAnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(View view) {
                        // Visibility is set when the animation starts, because a view that is GONE
                        // would show none of the fade.
                        mProgressView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(View view) {
                        mProgressView.setAlpha(1.f);
                    }
                })
                .start();

        hideTapToCapture(mAnimationDuration);
        setButtonsEnabled(false);
    }

    public void hideProgress() {
        mShowingProgress = false;
        // Visibility is forced to VISIBLE at the start so the fade-out can be seen even if the
        // view was gone, then it is set to GONE at the end.
        ViewCompat.animate(mProgressView).alpha(0.f).setDuration(mAnimationDuration)
                .setListener(new ViewPropertyAnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(View view) {
                        mProgressView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(View view) {
                        mProgressView.setVisibility(View.GONE);
                        mProgressView.setAlpha(0.f);
                        // Buttons are re-enabled only once the fade completes, so the toggle
                        // cannot be tapped while the processing view is still partly visible.
                        setButtonsEnabled(true);
                    }
                })
                .start();
    }

    public void setButtonsEnabled(boolean enabled) {
        mFlashToggle.setEnabled(enabled);
    }

    public void focusFirstElementForAccessibility() {
        AccessibilityUtil.delayedEventFocusForAccessibility(mTapToCapture);
    }

    /**
     * Inserts the localized mode name into the flash_mode_set_to format string. The result is the
     * text that gets announced.
     */
    private String buildFlashModeAnnouncement(final @StringRes int modeStringResId) {
        final Resources resources = getResources();
        return resources.getString(R.string.flash_mode_set_to, resources.getString(modeStringResId));
    }

    /**
     * Inserts the localized mode name into the flash_mode_content_description format string for
     * the toggle button.
     */
    private String buildFlashModeButtonContentDescription(final @StringRes int modeStringResId) {
        final Resources resources = getResources();
        return resources.getString(R.string.flash_mode_content_description, resources.getString(modeStringResId));
    }

    /**
     * Maps "on", "auto" and "off" to an icon and a mode string. Any other mode leaves the icon
     * unchanged. For example, setFlashMode("auto", true) sets icon_flash_auto, builds the
     * description with the auto text, and announces it through the toggle.
     */
    public void setFlashMode(String mode, boolean announce) {
        final @StringRes int modeStringResId;
        switch(mode) {
            case "on":
                mFlashToggle.setImageResource(R.drawable.icon_flash_on);
                modeStringResId = R.string.on;
                break;
            case "auto":
                mFlashToggle.setImageResource(R.drawable.icon_flash_auto);
                modeStringResId = R.string.auto;
                break;
            case "off":
                mFlashToggle.setImageResource(R.drawable.icon_flash_off);
                modeStringResId = R.string.off;
                break;
            default:
                modeStringResId = 0;
        }

        mFlashToggle.setContentDescription(buildFlashModeButtonContentDescription(modeStringResId));
        if (announce) {
            AccessibilityUtil.fireAnnouncementEvent(getContext(), mFlashToggle, buildFlashModeAnnouncement(modeStringResId));
        }
    }

    public void hideFlashToggle() {
        mFlashToggle.setVisibility(View.GONE);
    }

    /**
     * Subclasses override this to supply their own layout. That layout must still provide the
     * tap_to_capture, flash_toggle and processing_view ids.
     */
    protected int getLayout() {
        return R.layout.minimal_camera_overlay;
    }
}
