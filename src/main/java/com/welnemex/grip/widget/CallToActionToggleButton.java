package com.welnemex.grip.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatToggleButton;

import com.welnemex.grip.R;

/**
 * ToggleButton with derived styling to act as a call-to-action indicator.
 * <p/>
 * Its default style comes from the callToActionToggleButtonStyle theme attribute.
 */
@SuppressWarnings("UnusedDeclaration")
public class CallToActionToggleButton extends AppCompatToggleButton {
    public CallToActionToggleButton(Context context, AttributeSet attrs) {
        // The theme attribute is the default style, so styling comes from the current theme.
        this(context, attrs, R.attr.callToActionToggleButtonStyle);
    }

    public CallToActionToggleButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnOffText(@StringRes int textResId) {
        setOnOffText(getResources().getString(textResId));
    }

    /**
     * The same text is used for both states, so toggling never changes the label. setText shows it
     * now, because the on and off texts only apply when the checked state changes.
     */
    public void setOnOffText(String text) {
        setTextOn(text);
        setTextOff(text);
        setText(text);
    }
}
