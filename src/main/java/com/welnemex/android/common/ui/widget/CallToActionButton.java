package com.welnemex.android.common.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.welnemex.android.common.ui.R;

/**
 * Main call to action, generally used in the footer of a layout to finish a view's primary flow and move on. For
 * secondary actions, use a regular button.
 */
public class CallToActionButton extends AppCompatButton {

    public CallToActionButton(Context context, AttributeSet attrs) {
        // Uses the theme's callToActionButtonStyle as the default style, so a theme can style
        // every such button in one place.
        this(context, attrs, R.attr.callToActionButtonStyle);
    }

    public CallToActionButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

}
