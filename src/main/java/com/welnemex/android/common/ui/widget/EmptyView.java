/*
 * Shows a centred vertical placeholder made of an optional icon above a text. initialize inflates
 * the child layout through the overridable inflateLayout, finds the views with ids image and text,
 * and applies the empty_drawable and empty_text attributes when present. Callers then change the
 * content through setText and setImage.
 */
package com.welnemex.android.common.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welnemex.android.common.ui.AccessibilityUtil;
import com.welnemex.android.common.ui.AttributeExtensionsKt;
import com.welnemex.android.common.ui.R;

public class EmptyView extends LinearLayout {
    private ThemableImageView mImageView;
    private TextView mTextView;

    public EmptyView(Context context) {
        super(context);
        initialize(context, null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public EmptyView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context, attrs);
    }

    /**
     * A subclass that overrides inflateLayout must still inflate views with ids image and text,
     * because the casts and calls below rely on them.
     */
    protected void initialize(Context context, AttributeSet attrs) {
        inflateLayout(context);

        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);

        mImageView = (ThemableImageView) findViewById(R.id.image);
        mTextView = (TextView) findViewById(R.id.text);

        // The text stays reachable by a screen reader even though it is not interactive.
        AccessibilityUtil.setFocusableForAccessibilityOnly(mTextView);

        if (attrs != null) {
            final TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.EmptyView);

            Drawable icon = attributes.getDrawable(R.styleable.EmptyView_empty_drawable);
            // A missing attribute gives null, which is passed straight to setText and setImage.
            String text = attributes.getString(R.styleable.EmptyView_empty_text);

            setImage(icon);
            setText(text);

            attributes.recycle();
        }
    }

    protected void inflateLayout(Context context) {
        LayoutInflater.from(context)
                .inflate(R.layout.view_empty_view, this, true);
    }

    public void setText(String text) {
        mTextView.setText(text);
    }

    public void setText(int resId) {
        mTextView.setText(resId);
    }

    /**
     * Each call re-tints the image with the theme's secondary text color. A null drawable hides
     * the image view with GONE, so the text is centred alone.
     */
    public void setImage(Drawable image) {
        mImageView.setImageDrawable(image);
        mImageView.setImageColor(AttributeExtensionsKt.getColorIntFromAttr(getContext(),
                R.attr.body_text_secondary_color));
        mImageView.setVisibility(image == null ? GONE : VISIBLE);
    }
}
