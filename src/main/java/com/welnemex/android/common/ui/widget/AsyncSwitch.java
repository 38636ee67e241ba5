package com.welnemex.android.common.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Checkable;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import androidx.appcompat.widget.SwitchCompat;

import com.welnemex.android.common.ui.AnimatorUtil;
import com.welnemex.android.common.ui.HandlerUtil;
import com.welnemex.android.common.ui.R;

/**
 * A switch toggle element that can be used within a list view. Handles the
 * display and updating of asynchronous changes.
 * <p/>
 * When toggled, a progress bar will be displayed, and updateItem will be called
 * with the new value.
 * <p/>
 * Make sure you call setCallbacks(Callbacks) to handle the callbacks.
 */
public class AsyncSwitch extends FrameLayout implements Checkable {

    /**
     * Delay in milliseconds between a user toggle and the check against the stored value, so the
     * progress bar does not replace the switch mid-slide.
     */
    private static final int SWITCH_TRANSITION_DURATION = 250;

    private SwitchCompat mToggleSwitch;

    private CompoundButton.OnCheckedChangeListener mOnCheckChangedListener;

    private View mProgress;

    public interface Callbacks {

        /**
         * When this is called, you should perform some asynchronous task that
         * will update the setting to isItemChecked.
         *
         * @param isItemChecked use this value when updating the setting.
         */
        void updateItem(boolean isItemChecked);

        boolean isItemChecked();
    }

    private Callbacks mCallbacks;

    public AsyncSwitch(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context);
    }

    public AsyncSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public AsyncSwitch(Context context) {
        super(context);
        initialize(context);
    }

    private void initialize(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_async_switch_root, this, true);
        mToggleSwitch = (SwitchCompat) findViewById(R.id.toggle_switch);
        mProgress = findViewById(R.id.toggle_progress);

        mOnCheckChangedListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, final boolean isChecked) {
                // With no callbacks set, a toggle only changes the switch: nothing is posted and
                // the switch stays enabled.
                if (mCallbacks != null) {
                    // Disable the switch until the delayed check has run.
                    mToggleSwitch.setEnabled(false);

                    HandlerUtil.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // updateItem runs only when the new state differs from the stored one,
                            // so a change that already matches the setting starts no task and
                            // shows no progress.
                            if (isChecked != mCallbacks.isItemChecked()) {
                                showProgress();
                                mCallbacks.updateItem(isChecked);
                            }
                            // Re-enabled whether or not an update started. This class never hides
                            // the progress after updateItem; the caller calls showSwitch once its
                            // task finishes.
                            mToggleSwitch.setEnabled(true);
                        }
                    }, SWITCH_TRANSITION_DURATION);
                }
            }
        };
        showSwitch();
        mToggleSwitch.setOnCheckedChangeListener(mOnCheckChangedListener);
    }

    public void setCallbacks(Callbacks callbacks) {
        mCallbacks = callbacks;
    }

    /**
     * This can be used within getView(...) to make sure proper logic is set up.
     * Will not trigger mOnCheckChangedListener.
     * <p/>
     * setChecked will trigger the checked changed listener. In certain
     * scenarios, you might not want to trigger this listener and that is what
     * this silent logic is for.
     */
    public void setCheckedWithoutAnimation(boolean checked) {
        // Removed first so this programmatic change posts no delayed check and never reaches
        // updateItem.
        mToggleSwitch.setOnCheckedChangeListener(null);
        // While the progress is showing, the switch stays hidden and only its state changes.
        if (mToggleSwitch.getVisibility() == INVISIBLE) {
            setChecked(checked);
            mToggleSwitch.setOnCheckedChangeListener(mOnCheckChangedListener);
            return;
        }

        // The switch is hidden around the change so the new state appears without being shown
        // animating, then is made visible again.
        mToggleSwitch.setVisibility(INVISIBLE);
        setChecked(checked);
        mToggleSwitch.setVisibility(VISIBLE);
        mToggleSwitch.setOnCheckedChangeListener(mOnCheckChangedListener);
    }

    // region - Checkable overridden methods

    @Override
    public void setChecked(boolean checked) {
        mToggleSwitch.setChecked(checked);
    }

    @Override
    public boolean isChecked() {
        return mToggleSwitch.isChecked();
    }

    @Override
    public void toggle() {
        mToggleSwitch.toggle();
    }

    // endregion

    @Override
    public void setContentDescription(CharSequence contentDescription) {
        mToggleSwitch.setContentDescription(contentDescription);
    }

    public void showSwitch() {
        // Already in the target state, so no fades are replayed. A view mid fade-out still reports
        // VISIBLE, so a call during a fade is not skipped.
        if (mProgress.getVisibility() == INVISIBLE && mToggleSwitch.getVisibility() == VISIBLE) return;
        fadeOut(mProgress);
        fadeIn(mToggleSwitch);
    }

    public void showProgress() {
        if (mToggleSwitch.getVisibility() == INVISIBLE && mProgress.getVisibility() == VISIBLE) return;
        fadeOut(mToggleSwitch);
        fadeIn(mProgress);
    }

    private void fadeOut(final View view) {
        Animation fadeOutAnimation = AnimationUtils.loadAnimation(getContext(),
                R.anim.fade_out);
        fadeOutAnimation.setAnimationListener(new AnimatorUtil.SmartAnimation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // Goes INVISIBLE only when the fade ends; the early-return checks in showSwitch
                // and showProgress read this.
                view.setVisibility(INVISIBLE);
            }
        });
        view.startAnimation(fadeOutAnimation);
    }

    private void fadeIn(final View view) {
        Animation fadeInAnimation = AnimationUtils.loadAnimation(getContext(),
                R.anim.fade_in);
        fadeInAnimation.setAnimationListener(new AnimatorUtil.SmartAnimation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Made visible at the start so the fade-in is drawn.
                view.setVisibility(VISIBLE);
            }
        });
        view.startAnimation(fadeInAnimation);
    }

}
