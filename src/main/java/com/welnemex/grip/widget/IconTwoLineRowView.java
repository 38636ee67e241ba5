/*
 * A row made from an inflated layout with an icon, a title and a description. The attributes
 * choose the medium or the small icon view and set the text, the drawable and an optional tint.
 * After construction the setters change the title, the description and the icon.
 */
package com.welnemex.grip.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import com.welnemex.android.common.ui.widget.ThemableImageView;
import com.welnemex.grip.R;

public class IconTwoLineRowView extends LinearLayout {

    /**
     * An itl_icon_size equal to this keeps the icon view; any other value switches to icon_small.
     */
    public static final int MEDIUM_ICON_SIZE =  1;

    private ThemableImageView mIcon;
    private TextView mTitle;
    private TextView mDescription;

    public IconTwoLineRowView(Context context) {
        super(context);
        // Without attrs, no attributes are read and the icon view is used as inflated.
        initialize(context, null, 0);
    }

    public IconTwoLineRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs, 0);
    }

    public IconTwoLineRowView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context, attrs, defStyle);
    }

    private void initialize(Context context, AttributeSet attrs, int defStyle) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.row_icon_two_line, this, true);

        mIcon = findViewById(R.id.icon);
        mTitle = findViewById(R.id.title);
        mDescription = findViewById(R.id.description);

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.IconTwoLineRowView, defStyle, 0);

            int iconSize =
                    typedArray.getInt(R.styleable.IconTwoLineRowView_itl_icon_size,
                            IconTwoLineRowView.MEDIUM_ICON_SIZE);
            if (iconSize != IconTwoLineRowView.MEDIUM_ICON_SIZE) {
                // From here on, mIcon and every setter point at the small icon view.
                mIcon = findViewById(R.id.icon_small);
            }

            //Set attributes
            mTitle.setText(typedArray.getString(R.styleable.IconTwoLineRowView_itl_title));
            mDescription.setText(typedArray.getString(R.styleable.IconTwoLineRowView_itl_description));
            mIcon.setImageDrawable(typedArray.getDrawable(R.styleable.IconTwoLineRowView_itl_icon_drawable));

            @ColorInt int color = typedArray.getColor(R.styleable.IconTwoLineRowView_itl_icon_color, -1);
            // -1 means no tint; opaque white is also -1 as an int, so it is treated as unset.
            if (color != -1) {
                mIcon.setImageColor(color);
            }
            typedArray.recycle();
        }

        // Makes whichever icon view was chosen visible.
        mIcon.setVisibility(View.VISIBLE);
    }

    public void setDescription(String text) {
        mDescription.setText(text);
    }

    public void setDescription(int rid) {
        mDescription.setText(rid);
    }

    public void setTitle(String text) {
        mTitle.setText(text);
    }

    public void setTitle(int rid) {
        mTitle.setText(rid);
    }

    public void setIcon(int drawable) {
        mIcon.setImageResource(drawable);
    }

    public void setIconColor(ColorStateList colorStateList) {
        mIcon.setImageColor(colorStateList);
    }

    public void setIconColor(@ColorInt int color) {
        mIcon.setImageColor(color);
    }

    public void clearIconColor() {
        mIcon.clearImageColor();
    }

}
