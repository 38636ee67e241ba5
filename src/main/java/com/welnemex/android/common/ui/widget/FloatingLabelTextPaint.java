/*
 * An anti-aliased, left-aligned, filled text paint configured in one constructor call from color,
 * size, fake-bold flag and font family name.
 */
package com.welnemex.android.common.ui.widget;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;

public class FloatingLabelTextPaint extends TextPaint {
    public FloatingLabelTextPaint(int color, float size, boolean bold, String fontFamily) {
        super(ANTI_ALIAS_FLAG);

        setColor(color);
        setTextSize(size);
        setFakeBoldText(bold);
        // The typeface is the family in normal style; boldness comes only from fake bold.
        setTypeface(Typeface.create(fontFamily, Typeface.NORMAL));
        setStyle(Paint.Style.FILL);
        setTextAlign(Paint.Align.LEFT);
    }
}
