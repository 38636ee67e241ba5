/*
 * Base for a view that pairs an image with accessible text, taking its layout from subclasses.
 * initialize inflates getLayoutResId into this view, checks that the required image and text
 * children exist and then applies optional XML attributes. The public setters and getters then act
 * directly on those two children.
 */
package com.welnemex.grip.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welnemex.android.common.ui.widget.AccessibleTextView;
import com.welnemex.grip.R;

public abstract class TextWithImage extends LinearLayout {
    private AccessibleTextView mText;
    private ImageView mImage;
    /**
     * Remembers the last id passed to setImage; it is 0 before any call, and clearImage does not
     * reset it.
     */
    private int mImageResId;

    public TextWithImage(Context context) {
        super(context);

        initialize(context, null);
    }

    @SuppressWarnings("UnusedDeclaration")
    public TextWithImage(Context context, AttributeSet attrs) {
        super(context, attrs);

        initialize(context, attrs);
    }

    @SuppressWarnings("UnusedDeclaration")
    public TextWithImage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initialize(context, attrs, defStyle);
    }

    /**
     * Called from the constructor, before subclass fields are set, so it should return a constant.
     * The layout must hold an ImageView with id image and an AccessibleTextView with id text.
     */
    protected abstract int getLayoutResId();

    /**
     * With null attrs, as from the one-argument constructor, no attributes are read.
     */
    protected void initialize(Context context, AttributeSet attrs) {
        initialize(context, attrs, 0);
    }

    protected void initialize(Context context, AttributeSet attrs, int defStyle) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(getLayoutResId(), this, true);

        mImage = (ImageView) findViewById(R.id.image);

        // A view with id text of another type makes the cast throw, and that is rethrown as
        // IllegalArgumentException.
        try {
            mText = (AccessibleTextView) findViewById(R.id.text);
        } catch (ClassCastException e) {
            throw new IllegalArgumentException("getLayoutResId() returned layout must use an AccessibleTextView. Be considerate!");
        }

        // The image is checked first, so a layout missing both children reports the image.
        if (mImage == null) {
            throw new IllegalArgumentException("getLayoutResId() returned layout does not contain a ImageView"
                    + " with ID of 'image'.");
        } else if (mText == null) {
            throw new IllegalArgumentException("getLayoutResId() returned layout does not contain an AccessibleTextView"
                    + " with ID of 'text'.");
        }

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TextWithImage);

            // -1 marks an absent attribute, so no image is set and the layout's own drawable
            // stays.
            int imgResourceId = a.getResourceId(R.styleable.TextWithImage_textWithImageSrc, -1);
            String text = a.getString(R.styleable.TextWithImage_textWithImageText);
            a.recycle();

            if (imgResourceId != -1) {
                setImage(imgResourceId);
            }

            if (text != null) {
                setText(text);
            }
        }
    }

    /**
     * Drops the drawable but keeps mImageResId, so getImageResId can disagree with getImage
     * afterwards.
     */
    public void clearImage() {
        mImage.setImageDrawable(null);
    }

    public void setImage(int resourceId) {
        mImageResId = resourceId;
        mImage.setImageResource(resourceId);
    }

    public int getImageResId() {
        return mImageResId;
    }

    public Drawable getImage() {
        return mImage.getDrawable();
    }

    public void clearText() {
        mText.setText("");
    }

    public void setText(int text) {
        mText.setText(text);
    }

    public void setText(String text) {
        mText.setText(text);
    }

    /**
     * Passed to AccessibleTextView.setPrefix; the visible text is unchanged.
     */
    public void setTextContentDescriptionPrefix(String prefix) {
        mText.setPrefix(prefix);
    }

    public void setTextContentDescriptionSuffix(String suffix) {
        mText.setSuffix(suffix);
    }

    public CharSequence getText() {
        return mText.getText();
    }
}
