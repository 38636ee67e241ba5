/*
 * Draws a single dashed line through the middle of the view, either horizontally or vertically.
 * initialize resolves the orientation and color, using a theme divider color unless line_color is
 * given. It then builds one stroke Paint that onDraw reuses on every pass.
 */
package com.welnemex.android.common.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.welnemex.android.common.ui.AttributeExtensionsKt;
import com.welnemex.android.common.ui.R;

public class DashedLineView extends View {

    private boolean mIsHorizontal;
    private Paint mPaint;
    private int mColor;

    public DashedLineView(Context context) {
        super(context);
        initialize(null);
    }

    public DashedLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(attrs);
    }

    public DashedLineView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(attrs);
    }

    private void initialize(AttributeSet attrs) {
        mIsHorizontal = true;
        mColor = AttributeExtensionsKt.getColorIntFromAttr(getContext(),
                R.attr.divider_default_color);

        // The view is drawn into a software layer; this is set before the Paint is built and
        // applies to every draw.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        if (attrs != null) {
            final TypedArray a =
                    getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.DashedLineView, 0, 0);
            // orientation value 1 is horizontal
            mIsHorizontal = a.getInt(R.styleable.DashedLineView_line_orientation, 1) == 1;
            mColor = a.getColor(R.styleable.DashedLineView_line_color, mColor);
            a.recycle();
        }

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        // A 4-pixel stroke with dashes of 7 pixels on and 7 off, starting at phase 0.
        mPaint.setStrokeWidth(4f);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(mColor);
        mPaint.setPathEffect(new DashPathEffect(new float[]{7, 7}, 0));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (mIsHorizontal) {
            // Integer division centres the line, so a canvas 9 pixels high puts the horizontal
            // line at y = 4.
            canvas.drawLine(0, canvas.getHeight() / 2,
                    canvas.getWidth(), canvas.getHeight() / 2,
                    mPaint);
        } else {
            // Vertical case: x is the integer half of the width and the line runs the full height.
            canvas.drawLine(canvas.getWidth() / 2, 0,
                    canvas.getWidth() / 2, canvas.getHeight(),
                    mPaint);
        }
    }
}
