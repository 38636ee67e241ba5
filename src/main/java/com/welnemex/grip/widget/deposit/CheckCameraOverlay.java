/*
 * Camera overlay for check capture that labels which check side is being captured and shows an
 * info popup about that side. populate must run first, storing the side and the two messages that
 * showCheckInfoPopup later passes into a CheckInfoPopupView. While the popup is up, a dimmed
 * background view is shown. The popup's dismiss listener hides that view, notifies the Callbacks
 * and moves accessibility focus back to the side button. Disabling the buttons also closes the
 * popup.
 */
package com.welnemex.grip.widget.deposit;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.welnemex.android.common.ui.AccessibilityUtil;
import com.welnemex.grip.R;
import com.welnemex.grip.util.deposit.CheckCorners;
import com.welnemex.grip.util.deposit.CheckSide;
import com.welnemex.grip.widget.CheckTargetingOverlay;
import com.welnemex.grip.widget.transaction.MinimalCameraOverlay;

/**
 * A special camera overlay view for check deposit
 */
public class CheckCameraOverlay extends MinimalCameraOverlay<CheckCameraOverlay.Callbacks> {
    private CheckTargetingOverlay mTargetingOverlay;
    private TextView mCheckSideInfoButton;
    private String mCheckFrontMessage;
    private String mCheckBackMessage;
    private CheckSide mCheckSide;
    private PopupWindow mPopupWindow;
    private View mDimmedBackground;

    public CheckCameraOverlay(Context context) {
        super(context);
    }

    public CheckCameraOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckCameraOverlay(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // These views come from the layout returned by getLayout, so they exist only once
        // inflation finishes and are not set before this point.
        mCheckSideInfoButton = (TextView) findViewById(R.id.check_side);
        mTargetingOverlay = (CheckTargetingOverlay) findViewById(R.id.targeting_overlay);
        mDimmedBackground = findViewById(R.id.dimmed_background);
        mCheckSideInfoButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showCheckInfoPopup();
            }
        });
    }

    public void showCheckInfoPopup() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated with this view as the parent for layout params but not attached, since the
        // PopupWindow hosts it.
        View rootView = inflater.inflate(R.layout.view_check_info_popup, this, false);
        rootView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        rootView.setFocusable(true);
        CheckInfoPopupView popupView = (CheckInfoPopupView) rootView.findViewById(R.id.check_info_popup);
        View hiddenPopupCloseBtn = rootView.findViewById(R.id.hidden_popup_close);

        // The hidden close control only gets a click handler when touch exploration is on, giving
        // screen reader users a way to close the popup.
        if (AccessibilityUtil.isTouchExplorationEnabled(getContext())){
            hiddenPopupCloseBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPopupWindow.dismiss();
                }
            });
        }

        // Uses the side and messages stored by populate, so populate must have been called before
        // the popup is opened.
        popupView.populate(mCheckSide, mCheckFrontMessage, mCheckBackMessage);

        // The last argument makes the window focusable, so it takes input focus while shown.
        mPopupWindow = new PopupWindow(rootView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Clearing the field here keeps hideCheckInfoPopup from dismissing a popup that is
                // already gone, whichever way it was closed.
                mPopupWindow = null;
                mDimmedBackground.setVisibility(GONE);
                if (getCallbacks() != null) {
                    getCallbacks().onCheckInfoDismissed();
                }
                focusFirstElementForAccessibility();
            }
        });
        mPopupWindow.showAsDropDown(mCheckSideInfoButton, 0, 0);
        mDimmedBackground.setVisibility(VISIBLE);
        hideTapToCapture(0);
        focusForAccessibility(rootView);
    }

    public void hideCheckInfoPopup() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }
    }

    public void populate(CheckSide checkSide, String checkFrontMessage, String checkBackMessage) {
        mCheckSide = checkSide;
        mCheckFrontMessage = checkFrontMessage;
        mCheckBackMessage = checkBackMessage;

        mCheckSideInfoButton.setText(checkSide.accept(new CheckSideVisitor()));
    }

    @Override
    public void focusFirstElementForAccessibility() {
        focusForAccessibility(mCheckSideInfoButton);
    }

    private void focusForAccessibility(View view) {
        // Every accessibility focus request in this class goes through here with the same delay
        // value of 400.
        AccessibilityUtil.delayedEventFocusForAccessibility(view, 400);
    }

    public void setCheckCorners(CheckCorners checkCorners) {
        mTargetingOverlay.setCheckCorners(checkCorners);
    }

    public void setCameraSizeProvider(CheckTargetingOverlay.CameraSizeProvider cameraSizeProvider) {
        mTargetingOverlay.setCameraSizeProvider(cameraSizeProvider);
    }

    @Override
    public void setButtonsEnabled(boolean enabled) {
        super.setButtonsEnabled(enabled);
        mCheckSideInfoButton.setEnabled(enabled);
        // Turning the buttons off also closes any open popup, so it cannot stay on screen while
        // the button that opens it is disabled.
        if (!enabled) {
            hideCheckInfoPopup();
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.view_check_camera_overlay;
    }

    /**
     * Maps the side to a string resource id for the button label; for a front check, populate sets
     * the text to R.string.check_front.
     */
    private class CheckSideVisitor implements CheckSide.Visitor<Integer> {
        @Override
        public Integer visitFront() {
            return R.string.check_front;
        }

        @Override
        public Integer visitBack() {
            return R.string.check_back;
        }
    }

    public interface Callbacks extends MinimalCameraOverlay.Callbacks {
        void onCheckInfoDismissed();
    }
}
