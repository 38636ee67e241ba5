/*
 * Shows a centred progress layout whose message and image are held by an inner EmptyView.
 * initialize inflates the layout and finds the EmptyView by id. It then copies the
 * loadingProgressText and loadingProgressDrawable attributes into it. The public setters forward
 * to the same EmptyView, so visibility rules such as hiding a null image come from
 * EmptyView.setImage.
 */
package com.welnemex.android.common.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.welnemex.android.common.ui.R;

public class ProgressView extends LinearLayout {
    private EmptyView mEmptyView;

    public ProgressView(Context context) {
        super(context);
        initialize(context, null, 0);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs, 0);
    }

    public ProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs, defStyleAttr);
    }

    private void initialize(Context context, AttributeSet attrs, int defStyleAttr) {
        // Orientation and gravity are set before inflating, so the inflated children are laid out
        // vertically and centred.
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);

        LayoutInflater.from(context)
                .inflate(R.layout.view_loading_progress, this, true);

        mEmptyView = (EmptyView) findViewById(R.id.progress_empty_view);

        if (attrs != null) {
            final TypedArray a = context.obtainStyledAttributes(attrs,
                    R.styleable.ProgressView,
                    defStyleAttr, 0);

            // Missing attributes give null text and a null drawable; the null drawable makes
            // EmptyView hide its image.
            mEmptyView.setText(getProgressText(a));
            mEmptyView.setImage(getProgressDrawable(a));
            a.recycle();
        }
    }

    public void setText(String text) {
        mEmptyView.setText(text);
    }

    public void setImageResource(@DrawableRes int resId) {
        // AppCompatResources resolves the resource id, which also covers vector drawables on older
        // platforms.
        mEmptyView.setImage(AppCompatResources.getDrawable(getContext(), resId));
    }

    public void setImageDrawable(@Nullable Drawable drawable) {
        mEmptyView.setImage(drawable);
    }

    private Drawable getProgressDrawable(TypedArray a) {
        return a.getDrawable(R.styleable.ProgressView_loadingProgressDrawable);
    }

    private String getProgressText(TypedArray a) {
        return a.getString(R.styleable.ProgressView_loadingProgressText);
    }


}
