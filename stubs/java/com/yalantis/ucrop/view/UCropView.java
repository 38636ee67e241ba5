package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for uCrop's UCropView (the served uCrop 2.2.0 lacks resetCropImageView, and later
 * releases are not served): holds the GestureCropImageView and dims what lies outside its crop
 * square.
 */
public class UCropView extends FrameLayout {
    private final Paint dimPaint = new Paint();
    private final Path outside = new Path();
    private GestureCropImageView cropImageView;

    public UCropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dimPaint.setColor(Color.argb(0x8C, 0, 0, 0));
        setWillNotDraw(false);
        addCropImageView();
    }

    public GestureCropImageView getCropImageView() {
        return cropImageView;
    }

    /** Replaces the crop image view by a new, empty one, so a new image starts from no state. */
    public void resetCropImageView() {
        removeView(cropImageView);
        addCropImageView();
    }

    private void addCropImageView() {
        cropImageView = new GestureCropImageView(getContext());
        addView(cropImageView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        RectF crop = cropImageView.getCropRect();
        outside.reset();
        outside.setFillType(Path.FillType.EVEN_ODD);
        outside.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        outside.addRect(crop, Path.Direction.CW);
        canvas.drawPath(outside, dimPaint);
    }
}
