/*
 * Lays out children in a FrameLayout whose background is a CardBackground built from layout
 * attributes. initialize reads color, section, elevation and radius, then setElevatedSection sets
 * the padding through PaddingVisitor and installs a freshly built drawable. The color, radius and
 * elevation fields are kept so each section change can rebuild the drawable with the same values.
 * The other setters forward to the current drawable, and setExtraDrawable layers another drawable
 * over it.
 */
package com.welnemex.android.common.ui.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.FrameLayout;

import com.welnemex.android.common.ui.R;
import com.welnemex.android.common.ui.TypedArraysKt;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple Card view for wrapping the {@linkplain CardBackground card backgrounds}.
 */
public class CardSectionView extends FrameLayout {

    /**
     * Kept so setElevatedSection can rebuild the drawable with the same values.
     */
    private float mCornerRadius;
    private float mElevation;
    private ColorStateList mSelector;
    /**
     * Replaced on every setElevatedSection; the forwarding setters only change the current
     * instance.
     */
    private CardBackground mCardBackground;

    public CardSectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public CardSectionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context, attrs);
    }

    private void initialize(Context ctx, AttributeSet attrs) {
        // Attributes are read before recycle; the section attribute defaults to 0, which forValue
        // maps to ALL_SIDES.
        TypedArray ta = ctx.obtainStyledAttributes(attrs, R.styleable.CardSectionView);
        DisplayMetrics metrics = ctx.getResources().getDisplayMetrics();
        ColorStateList bgSelector = TypedArraysKt.getColorStateList(ta, ctx, R.styleable.CardSectionView_backgroundColor);
        CardBackground.Section section = CardBackground.Section.forValue(ta.getInt(R.styleable.CardSectionView_elevatedSection, 0));
        // Defaults are 3dp of elevation and 2dp of radius, truncated to whole pixels; at a density
        // of 2.0 that is 6 and 4.
        float elevation = ta.getDimensionPixelSize(R.styleable.CardSectionView_sectionElevation, getDefaultSectionElevation(metrics));
        float radius = ta.getDimensionPixelSize(R.styleable.CardSectionView_sectionCornerRadius, getDefaultCornerRadius(metrics));
        mSelector = bgSelector;
        mElevation = elevation;
        mCornerRadius = radius;
        ta.recycle();
        // Runs last because it reads mSelector, mCornerRadius and mElevation, which must already
        // be set.
        setElevatedSection(section);
    }

    public void setExtraDrawable(Drawable drawable) {
        // The card background stays the bottom layer; with a null drawable the layer list holds
        // only the card.
        List<Drawable> drawables = new ArrayList<>(2);
        drawables.add(mCardBackground);
        if (drawable != null) {
            drawables.add(drawable);
        }
        LayerDrawable dr = new LayerDrawable(drawables.toArray(new Drawable[drawables.size()]));
        // A later setElevatedSection installs a plain CardBackground and drops this layer list.
        setBackgroundDrawable(dr);
    }

    public void setCardBackgroundColor(int color) {
        mCardBackground.setColor(color);
    }

    public void setElevatedSection(CardBackground.Section elevatedSection) {
        Context ctx = getContext();
        // Padding is set before the new background is installed.
        elevatedSection.accept(new PaddingVisitor(ctx));
        mCardBackground = new CardBackground.Builder(ctx)
            .withBackgroundColor(mSelector)
            .withCornerRadius(mCornerRadius)
            .withElevation(mElevation)
            .withElevatedSection(elevatedSection)
            .build();
        setBackgroundDrawable(mCardBackground);
    }

    public void setCardElevation(float elevation) {
        // Changes only the drawable; the view's padding is not recalculated here.
        mCardBackground.setShadowSize(elevation);
    }

    public void setRadius(float radius) {
        mCardBackground.setCornerRadius(radius);
    }

    public void showSelected(boolean selected) {
        mCardBackground.showSelected(selected);
    }

    private int getDefaultCornerRadius(DisplayMetrics metrics) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, metrics);
    }

    private int getDefaultSectionElevation(DisplayMetrics metrics) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3f, metrics);
    }

    // for setting the right internal padding based on the background we draw
    private class PaddingVisitor implements CardBackground.Section.Visitor<Void> {

        /**
         * Left and right always get the default card elevation. ALL_SIDES sets all four sides, TOP
         * keeps the current bottom padding, BOTTOM keeps the current top padding, and MIDDLE keeps
         * both top and bottom.
         */
        private int mPadding;

        /**
         * Uses the same dimension the Builder uses as its default elevation.
         */
        public PaddingVisitor(Context ctx) {
            super();
            mPadding = ctx.getResources().getDimensionPixelSize(R.dimen.default_card_elevation);
        }

        @Override
        public Void visitAllSides() {
            setPadding(mPadding, mPadding, mPadding, mPadding);
            return null;
        }

        @Override
        public Void visitTop() {
            // getPaddingBottom keeps whatever bottom padding the view already has, from layout
            // attributes or an earlier section.
            setPadding(mPadding, mPadding, mPadding, getPaddingBottom());
            return null;
        }

        @Override
        public Void visitMiddle() {
            setPadding(mPadding, getPaddingTop(), mPadding, getPaddingBottom());
            return null;
        }

        @Override
        public Void visitBottom() {
            setPadding(mPadding, getPaddingTop(), mPadding, mPadding);
            return null;
        }
    }
}
