/*
 * Stacks two themed images in a frame, one over the other. Both drawables and their tint colors
 * come from XML attributes when the view is created.
 */
package com.welnemex.android.common.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.welnemex.android.common.ui.R;

public class OverlayImageView extends FrameLayout {
    private ThemableImageView mTopImage;
    private ThemableImageView mBottomImage;

    /**
     * There is no context-only constructor, so this view is meant to be built from XML attributes.
     */
    public OverlayImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public OverlayImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context, attrs);
    }

    private void initialize(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_overlay_image_view_root, this, true);

        mTopImage = (ThemableImageView)findViewById(R.id.top_image);
        mBottomImage = (ThemableImageView)findViewById(R.id.bottom_image);

        // recycle sits in finally, so the TypedArray is released even if a setter throws.
        final TypedArray a =
                context.obtainStyledAttributes(attrs, R.styleable.OverlayImageView);
        try {
            mTopImage.setImageDrawable(a.getDrawable(R.styleable.OverlayImageView_topImage));
            mBottomImage.setImageDrawable(a.getDrawable(R.styleable.OverlayImageView_bottomImage));
            // A missing color attribute passes 0 to setImageColor.
            mTopImage.setImageColor(a.getColor(R.styleable.OverlayImageView_topImageColor, 0));
            mBottomImage.setImageColor(a.getColor(R.styleable.OverlayImageView_bottomImageColor, 0));
        } finally {
            a.recycle();
        }
    }
}
