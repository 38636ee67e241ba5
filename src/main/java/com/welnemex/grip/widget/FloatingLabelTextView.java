/*
 * A text view that draws its own text with a FloatingLabelTextPaint, placed at the left padding
 * and the baseline, and hides that text from accessibility services. Every constructor starts the
 * paint with the theme's body_text_primary_color, size 10, bold on and "sans-serif".
 * setTextAttributes sets the text and replaces the paint.
 */
package com.welnemex.grip.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatTextView;

import com.welnemex.android.common.ui.AttributeExtensionsKt;
import com.welnemex.android.common.ui.widget.FloatingLabelTextPaint;
import com.welnemex.grip.R;

public class FloatingLabelTextView extends AppCompatTextView {

    private FloatingLabelTextPaint mTextPaint;

    public FloatingLabelTextView(Context context) {
        super(context);
        mTextPaint = new FloatingLabelTextPaint(AttributeExtensionsKt.getColorIntFromAttr(getContext(), R.attr.body_text_primary_color), 10.0f, true, "sans-serif");
    }

    public FloatingLabelTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextPaint = new FloatingLabelTextPaint(AttributeExtensionsKt.getColorIntFromAttr(getContext(), R.attr.body_text_primary_color), 10.0f, true, "sans-serif");
    }

    public FloatingLabelTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTextPaint = new FloatingLabelTextPaint(AttributeExtensionsKt.getColorIntFromAttr(getContext(), R.attr.body_text_primary_color), 10.0f, true, "sans-serif");
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // super.onDraw is not called, so TextView's own text drawing is skipped and only this one
        // drawText call renders the text.
        canvas.drawText(getText().toString(), getPaddingLeft(), getBaseline(), mTextPaint);
    }

    public void setTextAttributes(String text, @ColorInt int color, float size, boolean bold, String fontFamily) {
        // Each call builds a new paint instead of changing the current one.
        setText(text);
        mTextPaint = new FloatingLabelTextPaint(color, size, bold, fontFamily);
    }

    public FloatingLabelTextPaint getTextPaint() {
        return mTextPaint;
    }

    @SuppressWarnings("deprecation")
    @SuppressLint("NewApi")
    @Override
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        // The node text is emptied, so a parent view can supply the spoken description.
        info.setText("");
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        // Returning true ends the dispatch without adding this view's text to the event.
        return true;
    }
}
