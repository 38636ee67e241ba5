/*
 * Draws a card body with soft shadows, where a Section chooses which corners are rounded and
 * whether the top and bottom shadows appear. The Builder gathers color, radius, elevation and
 * section, and a visitor turns the section into a DrawConfiguration of six flags. Card bounds, the
 * corner shadow path and both gradient shaders are cached and rebuilt lazily in draw whenever
 * mDirty was set by a bounds, radius or shadow size change. draw paints the shadow shifted down by
 * half the raw shadow size, then the body on top; getPadding reports the room the shadow needs,
 * and state changes pick the body color from the ColorStateList.
 */
package com.welnemex.android.common.ui.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;

import com.welnemex.android.common.ui.AttributeExtensionsKt;
import com.welnemex.android.common.ui.R;
import com.welnemex.android.common.ui.ViewUtil;

/**
 * A custom background drawable that approximates shadows. The background is a
 * rounded rect with a shadow below it; which corners and shadows are drawn
 * depends on the elevated {@link Section}.
 */
public class CardBackground extends Drawable {
    /**
     * Vertical shadow room is 1.5 times the raw size, used both for mShadowSize and for vertical
     * padding and bounds; a raw size of 4 gives 6 pixels above and below.
     */
    private static final float SHADOW_MULTIPLIER = 1.5f;
    /**
     * Gives the corner padding term (1 - cos 45°) * radius, about 0.29 * radius: how far the arc's
     * 45-degree point lies inside the corner of its bounding square.
     */
    private static final double COS_45 = Math.cos(Math.toRadians(45));

    /**
     * Start and end colors of both shadow gradients; the shadow fades from the resource color to
     * fully transparent.
     */
    private final int mShadowStartColor;
    private final int mShadowEndColor;
    /**
     * Added to mShadowSize and to the inset from the card edge at which drawShadow places the
     * corner centers.
     */
    private final int mShadowInset;

    /**
     * Always a whole number of pixels, rounded to nearest in the constructor and in
     * setCornerRadius.
     */
    private float mCornerRadius;

    private Paint mPaint;
    private Paint mCornerShadowPaint;
    private Paint mEdgeShadowPaint;

    /**
     * Body rectangle inside getBounds(), recomputed by buildComponents; drawShadow and
     * drawRoundRect both position themselves from it.
     */
    private RectF mCardBounds;
    /**
     * Quarter ring centered on the origin in the top-left quadrant; allocated once and reset on
     * each rebuild.
     */
    private Path mCornerShadowPath;
    /**
     * Scratch rectangle reused by drawRoundRect for the corner wedges so no rect is allocated per
     * draw.
     */
    private RectF mCornerRect = new RectF();

    /**
     * Both raw sizes hold the same even-rounded elevation; mShadowSize is the derived fade
     * distance in pixels.
     */
    private float mRawMaxShadowSize;
    private float mRawShadowSize;
    private float mShadowSize;
    /**
     * Starts true so the first draw builds the geometry before anything is painted.
     */
    private boolean mDirty = true;
    private ColorStateList mColorSelector;
    /**
     * When true, getPadding adds the corner term so content stays clear of the rounded corners.
     */
    private boolean mAddPaddingForCorners = true;
    private boolean mSelected = false;

    /**
     * Width of the left selection stripe, 4dp converted to pixels.
     */
    private float mSelectionWidth;
    private Paint mSelectionPaint;
    /**
     * Fixed at construction; a different section requires a new drawable.
     */
    private DrawConfiguration mConfiguration;

    /**
     * color must be non-null: its default color is read here, and isStateful and onStateChange
     * keep using it.
     */
    private CardBackground(Context ctx, ColorStateList color, float radius, float elevation, DrawConfiguration config) {
        mConfiguration = config;
        mColorSelector = color;
        mShadowStartColor = ctx.getResources().getColor(R.color.drop_shadow);
        mShadowEndColor = Color.TRANSPARENT;
        mShadowInset = ctx.getResources().getDimensionPixelSize(R.dimen.card_background_shadow_inset);

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        mPaint.setColor(color.getDefaultColor());
        mCornerShadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        mCornerShadowPaint.setStyle(Paint.Style.FILL);
        // Rounds to the nearest pixel, so 2.4 becomes 2 and 2.6 becomes 3, matching
        // setCornerRadius.
        mCornerRadius = (int) (radius + .5f);
        // Copies the fill style of the corner paint; its gradient shader is assigned later in
        // buildShadowCorners.
        mEdgeShadowPaint = new Paint(mCornerShadowPaint);
        mEdgeShadowPaint.setAntiAlias(false);
        mCardBounds = new RectF();
        mSelectionWidth = ViewUtil.dipToPixels(ctx, 4);
        mSelectionPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        mSelectionPaint.setColor(AttributeExtensionsKt.getColorIntFromAttr(ctx, R.attr.body_text_theme_color));
        // mRawShadowSize is still 0 here, so an elevation that rounds to 0 hits the early return
        // and mShadowSize stays 0.
        setShadowSize(elevation);
    }

    /**
     * Rounds half up, then drops odd results by one: 4.4 gives 4, 4.6 gives 5 then 4, 5.5 gives 6.
     * An even result makes the half-size shift in draw a whole pixel.
     */
    private int toEven(float value) {
        int i = (int) (value + .5f);
        if (i % 2 == 1) {
            return i - 1;
        }
        return i;
    }

    @Override
    public void setAlpha(int alpha) {
        // The same alpha goes to all four paints so the shadow, body and stripe fade together.
        mPaint.setAlpha(alpha);
        mCornerShadowPaint.setAlpha(alpha);
        mEdgeShadowPaint.setAlpha(alpha);
        mSelectionPaint.setAlpha(alpha);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Only flags the geometry; buildComponents runs on the next draw with the new bounds.
        mDirty = true;
    }

    @Override
    protected boolean onStateChange(int[] stateSet) {
        // Falls back to the default color when no state matches; returning true always requests a
        // redraw even if the color did not change.
        int newColor = mColorSelector.getColorForState(stateSet, mColorSelector.getDefaultColor());
        setColor(newColor);
        return true;
    }

    @Override
    public boolean isStateful() {
        return mColorSelector.isStateful();
    }

    public void setCornerRadius(float radius) {
        // Same nearest-pixel rounding as the constructor; padding is not recomputed here, only the
        // drawing geometry.
        radius = (int) (radius + 0.5f);
        mCornerRadius = radius;
        // calculating the inner rect is considerably expensive. Set a dirty flag
        // instead
        mDirty = true;
        invalidateSelf();
    }

    /**
     * Casts the value to an even integer.
     */
    public void setShadowSize(float size) {
        // Zero is allowed and yields a shadow built only from the inset.
        if (size < 0) {
            throw new IllegalArgumentException("invalid shadow size");
        }
        size = toEven(size);
        // Compared after rounding, so 4.2 followed by 4.4 both become 4 and cause no rebuild.
        if (mRawShadowSize == size) {
            return;
        }
        mRawShadowSize = size;
        mRawMaxShadowSize = size;
        // With size 4 and an inset of 2, this is 4 * 1.5 + 2 + 0.5 = 8.5, truncated to 8.
        mShadowSize = (int) (size * SHADOW_MULTIPLIER + mShadowInset + .5f);
        mDirty = true;
        invalidateSelf();
    }

    /**
     * Padding that leaves room for the shadow; top and bottom padding only apply
     * where the section draws a shadow.
     */
    @Override
    public boolean getPadding(Rect padding) {
        // With a raw size of 4 and radius 2: vertical 6 + 0.586 rounds up to 7, horizontal 4 +
        // 0.586 rounds up to 5, so a MIDDLE section reports (5, 0, 5, 0).
        int vOffset = (int) Math.ceil(calculateVerticalPadding(mRawMaxShadowSize, mCornerRadius, mAddPaddingForCorners));
        int hOffset = (int) Math.ceil(calculateHorizontalPadding(mRawMaxShadowSize, mCornerRadius, mAddPaddingForCorners));
        // Left and right padding are always set, because drawShadow draws the side edge shadows
        // for every section.
        padding.set(hOffset, mConfiguration.drawTopShadow ? vOffset : 0, hOffset, mConfiguration.drawBottomShadow ? vOffset : 0);
        return true;
    }

    private float calculateVerticalPadding(float maxShadowSize, float cornerRadius, boolean addPaddingForCorners) {
        if (addPaddingForCorners) {
            // Vertical padding uses the 1.5 multiplier to match the taller vertical room that
            // buildComponents reserves.
            return (float) (maxShadowSize * SHADOW_MULTIPLIER + (1 - COS_45) * cornerRadius);
        } else {
            return maxShadowSize * SHADOW_MULTIPLIER;
        }
    }

    private float calculateHorizontalPadding(float maxShadowSize, float cornerRadius, boolean addPaddingForCorners) {
        if (addPaddingForCorners) {
            return (float) (maxShadowSize + (1 - COS_45) * cornerRadius);
        } else {
            return maxShadowSize;
        }
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        mPaint.setColorFilter(cf);
        mCornerShadowPaint.setColorFilter(cf);
        mEdgeShadowPaint.setColorFilter(cf);
        mSelectionPaint.setColorFilter(cf);
    }

    @Override
    public int getOpacity() {
        // Translucent because the shadow fades to transparent and the corners leave areas
        // unpainted.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void draw(Canvas canvas) {
        // Lazy rebuild: bounds, radius and shadow size changes only set the flag, so the expensive
        // geometry is built at most once per draw.
        if (mDirty) {
            buildComponents(getBounds());
            mDirty = false;
        }
        // Shifting the shadow down by half the raw size makes more of it show below the card; the
        // shift is undone before the body is drawn so the body stays in place.
        canvas.translate(0, mRawShadowSize / 2);
        drawShadow(canvas);
        canvas.translate(0, -(mRawShadowSize / 2));
        drawRoundRect(canvas, mCardBounds, mCornerRadius, mPaint);
    }

    /**
     * Four passes each move the origin to one corner's arc center and rotate so the shared
     * top-left corner path and the edge rectangle, which lies above the x axis, point outward from
     * that side.
     */
    private void drawShadow(Canvas canvas) {
        final float roundedCornerRadius = this.mCornerRadius;
        // The edge rectangle spans from -(radius + shadow) to -radius, the band just outside the
        // card's edge at the corner center.
        final float edgeShadowTop = -roundedCornerRadius - mShadowSize;
        // Distance from the card edge to each corner center; with radius 2, inset 2 and raw size 4
        // it is 2 + 2 + 2 = 6.
        final float inset = this.mCornerRadius + this.mShadowInset + mRawShadowSize / 2;

        // TOP
        int saved = canvas.save();
            // Top pass: the top-left corner and the top edge, both drawn only when the section has
            // a top shadow.
            canvas.translate(mCardBounds.left + inset, mCardBounds.top + inset);
            if (mConfiguration.drawTopShadow) {
                canvas.drawPath(mCornerShadowPath, mCornerShadowPaint);
            }
            if (mConfiguration.drawTopShadow) {
                canvas.drawRect(0, edgeShadowTop, mCardBounds.width() - 2 * inset, -roundedCornerRadius,
                    mEdgeShadowPaint);
            }
        canvas.restoreToCount(saved);

        // BOTTOM
        saved = canvas.save();
            // Rotating 180 degrees at the bottom-right center turns the same shapes into the
            // bottom-right corner and the bottom edge.
            canvas.translate(mCardBounds.right - inset, mCardBounds.bottom - inset);
            canvas.rotate(180f);
            if (mConfiguration.drawBottomShadow) {
                canvas.drawPath(mCornerShadowPath, mCornerShadowPaint);
            }
            if (mConfiguration.drawBottomShadow) {
                canvas.drawRect(0, edgeShadowTop, mCardBounds.width() - 2 * inset, -roundedCornerRadius,
                    mEdgeShadowPaint);
            }
        canvas.restoreToCount(saved);


        // LEFT
        saved = canvas.save();
            // Rotating 270 degrees at the bottom-left center makes the positive x axis point up,
            // so the edge runs up the left side; the corner follows the bottom shadow flag.
            canvas.translate(mCardBounds.left + inset, mCardBounds.bottom - inset);
            canvas.rotate(270f);
            if (mConfiguration.drawBottomShadow) {
                canvas.drawPath(mCornerShadowPath, mCornerShadowPaint);
            }
            // retracting the edge so that only the shadow is created on the left, without the actual rect peeking out
            float leftEdgeLength = 0f;
            // With a rounded top-left corner the edge stops at that corner's center; otherwise it
            // runs the full height plus 2 pixels past the top.
            if (mConfiguration.drawTopLeftCorner) {
                leftEdgeLength = mCardBounds.height() - 2 * inset;
            }
            else {
                leftEdgeLength = mCardBounds.height() + 2f;
            }
            float leftRetract = 0f;
            // With a square bottom-left corner the edge starts 2 * inset below the corner center,
            // reaching past the card's bottom.
            if (!mConfiguration.drawBottomLeftCorner) {
                leftRetract = -2 * inset;
            }
            canvas.drawRect(leftRetract, edgeShadowTop, leftEdgeLength, -roundedCornerRadius, mEdgeShadowPaint);
        canvas.restoreToCount(saved);

        // RIGHT
        saved = canvas.save();
            // Rotating 90 degrees at the top-right center makes the positive x axis point down, so
            // the edge runs down the right side; the corner follows the top shadow flag.
            canvas.translate(mCardBounds.right - inset, mCardBounds.top + inset);
            canvas.rotate(90f);
            if (mConfiguration.drawTopShadow) {
                canvas.drawPath(mCornerShadowPath, mCornerShadowPaint);
            }
            // retracting the edge so that only the shadow is created on the right, without the actual rect peeking out
            float rightEdgeLength = 0f;
            // With a rounded bottom-right corner the edge stops at that corner's center; otherwise
            // it runs the full card height.
            if (mConfiguration.drawBottomRightCorner) {
                rightEdgeLength = mCardBounds.height() - 2 * inset;
            }
            else {
                rightEdgeLength = mCardBounds.height();
            }
            float rightRetract = 0f;
            // With a square top-right corner the edge starts 2 * inset + 2 pixels above the corner
            // center, reaching past the card's top.
            if (!mConfiguration.drawTopRightCorner) {
                rightRetract = -2 * inset - 2f;
            }
            canvas.drawRect(rightRetract, edgeShadowTop, rightEdgeLength, -roundedCornerRadius, mEdgeShadowPaint);
        canvas.restoreToCount(saved);
}

    /**
     * Builds the quarter ring between radius r and r + mShadowSize in the top-left quadrant;
     * EVEN_ODD leaves the inner quarter circle unfilled.
     */
    private void buildShadowCorners() {
        RectF innerBounds = new RectF(-mCornerRadius, -mCornerRadius, mCornerRadius, mCornerRadius);
        RectF outerBounds = new RectF(innerBounds);
        outerBounds.inset(-mShadowSize, -mShadowSize);

        if (mCornerShadowPath == null) {
            mCornerShadowPath = new Path();
        }
        else {
            mCornerShadowPath.reset();
        }
        mCornerShadowPath.setFillType(Path.FillType.EVEN_ODD);
        mCornerShadowPath.moveTo(-mCornerRadius, 0);
        mCornerShadowPath.rLineTo(-mShadowSize, 0);
        // outer arc
        mCornerShadowPath.arcTo(outerBounds, 180f, 90f, false);
        // inner arc
        mCornerShadowPath.arcTo(innerBounds, 270f, -90f, false);
        mCornerShadowPath.close();
        // The gradient holds the start color up to r / (r + s) and fades to transparent at the
        // ring's outer edge; with r 2 and s 8 the fade begins at 0.2.
        float shadowRadius = (mCornerRadius + mShadowSize);
        mCornerShadowPaint.setShader(new RadialGradient(0, 0, shadowRadius, new int[] {
            mShadowStartColor, mShadowStartColor, mShadowEndColor
        },new float[]{
            0f, mCornerRadius / (mCornerRadius + mShadowSize), 1f
        },Shader.TileMode.CLAMP));

        // The gradient runs from -r + s to -r - s, so its midpoint stop sits at -r, the card edge;
        // across the edge rectangle it fades from solid at -r to transparent at -r - s, matching
        // the corner ring.
        mEdgeShadowPaint.setShader(new LinearGradient(0, -mCornerRadius + mShadowSize, 0, -mCornerRadius - mShadowSize,
                    new int[] {mShadowStartColor, mShadowStartColor, mShadowEndColor},
                    new float[] {0f, .5f, 1f},
                    Shader.TileMode.CLAMP));
        mEdgeShadowPaint.setAntiAlias(false);

    }

    /**
     * With bounds (0, 0, 100, 50), a raw size of 4 and ALL_SIDES, the card bounds become (4, 6,
     * 96, 44); TOP keeps the bottom at 50 and BOTTOM keeps the top at 0.
     */
    private void buildComponents(Rect bounds) {
        // Shadow is balanced should include the padding in the given bounds
        float verticalOffset = mRawMaxShadowSize * SHADOW_MULTIPLIER;
        float drawVerticalOffsetStart = bounds.top;
        float drawVerticalOffsetEnd = bounds.bottom;
        if (mConfiguration.drawTopShadow) {
            drawVerticalOffsetStart += verticalOffset;
        }
        if (mConfiguration.drawBottomShadow) {
            drawVerticalOffsetEnd -= verticalOffset;
        }
        mCardBounds.set(bounds.left + mRawMaxShadowSize, drawVerticalOffsetStart, bounds.right - mRawMaxShadowSize,
                drawVerticalOffsetEnd);
        // Rebuilt here because both the ring and the gradients depend on the radius and shadow
        // size.
        buildShadowCorners();
    }

    public void setColor(int color) {
        // Only the body paint changes; the next state change replaces it with the selector's
        // color.
        mPaint.setColor(color);
        invalidateSelf();
    }

    public void showSelected(boolean selected) {
        mSelected = selected;
        invalidateSelf();
    }

    /**
     * Assembles the body from quarter-circle wedges at the enabled corners, top and bottom strips
     * between them and a full-width middle band; disabled corners stay square because those strips
     * then reach the bounds' edges.
     */
    private void drawRoundRect(Canvas canvas, RectF bounds, float cornerRadius, Paint paint) {
        float twoRadius = cornerRadius * 2;
        float innerWidth = bounds.width() - twoRadius - 1.0f;
        float innerHeight = bounds.height() - twoRadius - 1.0f;
        // Below one pixel of radius only the middle band is drawn, covering the full height.
        if (cornerRadius >= 1.0f) {
            // Growing the radius by half a pixel makes neighboring pieces overlap; the larger
            // value is also used by the strips, the band and the selection stripe below.
            cornerRadius += 0.5f;
            mCornerRect.set(-cornerRadius, -cornerRadius, cornerRadius, cornerRadius);
            int saved = canvas.save();
            // Starts at the top-left arc center; each translate plus 90-degree rotation steps
            // clockwise to the next corner's center, so one arc from 180 to 270 degrees serves all
            // four.
            canvas.translate(bounds.left + cornerRadius, bounds.top + cornerRadius);
            if (mConfiguration.drawTopLeftCorner) {
                canvas.drawArc(mCornerRect, 180f, 90f, true, paint);
            }
            canvas.translate(innerWidth, 0);
            canvas.rotate(90f);
            if (mConfiguration.drawTopRightCorner) {
                canvas.drawArc(mCornerRect, 180f, 90f, true, paint);
            }
            canvas.translate(innerHeight, 0);
            canvas.rotate(90f);
            if (mConfiguration.drawBottomRightCorner) {
                canvas.drawArc(mCornerRect, 180f, 90f, true, paint);
            }
            canvas.translate(innerWidth, 0);
            canvas.rotate(90f);
            if (mConfiguration.drawBottomLeftCorner) {
                canvas.drawArc(mCornerRect, 180f, 90f, true, paint);
            }
            canvas.restoreToCount(saved);

            // The top strip runs from the top edge down by the radius; at rounded corners it
            // starts one pixel inside the wedge so no gap shows.
            float topStartX = bounds.left;
            if (mConfiguration.drawTopLeftCorner) {
                topStartX += cornerRadius - 1f;
            }
            float topEndX = bounds.right;
            if (mConfiguration.drawTopRightCorner) {
                topEndX -= cornerRadius - 1f;
            }
            canvas.drawRect(topStartX, bounds.top, topEndX, bounds.top + cornerRadius, paint);

            float bottomStartX = bounds.left;
            if (mConfiguration.drawBottomLeftCorner) {
                bottomStartX += cornerRadius - 1f;
            }
            float bottomEndX = bounds.right;
            if (mConfiguration.drawBottomRightCorner) {
                bottomEndX -= cornerRadius - 1f;
            }
            canvas.drawRect(bottomStartX, bounds.bottom - cornerRadius + 1f,
                bottomEndX, bounds.bottom, paint);
        }
        // The middle band overlaps each strip by one pixel and spans the full width.
        canvas.drawRect(bounds.left, bounds.top + Math.max(0, cornerRadius - 1.0f), bounds.right,
                (float) Math.ceil(bounds.bottom - cornerRadius + 1), paint);

        // The stripe's top-left corner is rounded only when both top corners are, and its
        // bottom-left only when both bottom corners are.
        if (mSelected) {
            boolean topCorners = false;
            if (mConfiguration.drawTopLeftCorner && mConfiguration.drawTopRightCorner) {
                topCorners = true;
            }
            boolean bottomCorners = false;
            if (mConfiguration.drawBottomLeftCorner && mConfiguration.drawBottomRightCorner) {
                bottomCorners = true;
            }
            Path borderPath = new Path();
            // addRoundRect takes x and y radii for top-left, top-right, bottom-right and
            // bottom-left, so only the first and last pairs can be non-zero.
            float[] radii = new float[]{topCorners ? cornerRadius : 0f,
                                        topCorners ? cornerRadius : 0f,
                                        0f, 0f,
                                        0f, 0f,
                                        bottomCorners ? cornerRadius: 0f,
                                        bottomCorners ? cornerRadius : 0f};
            borderPath.addRoundRect(bounds.left, bounds.top, bounds.left + cornerRadius, bounds.bottom, radii, Path.Direction.CW);
            int clipSaved = canvas.save();
            // A radius wider than the stripe clips the rounded path to the stripe width; a
            // narrower radius adds a rectangle from the radius out to the full stripe width, so
            // with a radius of 4.5 and a width of 8 it spans left + 3.5 to left + 8.
            if (cornerRadius != mSelectionWidth) {
                if (cornerRadius > mSelectionWidth) {
                    canvas.clipRect(bounds.left, bounds.top, bounds.left + mSelectionWidth, bounds.bottom);
                }
                else {
                    canvas.drawRect(bounds.left + cornerRadius - 1, bounds.top, bounds.left + cornerRadius + (mSelectionWidth - cornerRadius),
                                    cornerRadius == 0 ? bounds.bottom + 1f : bounds.bottom, mSelectionPaint);
                }
            }
            canvas.drawPath(borderPath, mSelectionPaint);
            canvas.restoreToCount(clipSaved);
        }
    }

    /**
     * Defaults to ALL_SIDES with elevation and radius from dimension resources; there is no
     * default color, so withBackgroundColor must be called before build.
     */
    public static class Builder {
        private Context mContext;

        private ColorStateList mColorSelector;
        private float mElevation;
        private Section mSection;
        private float mCornerRadius;

        public Builder(Context ctx) {
            super();
            this.mContext = ctx;
            mSection = Section.ALL_SIDES;
            mElevation = mContext.getResources().getDimensionPixelSize(R.dimen.default_card_elevation);
            mCornerRadius = mContext.getResources().getDimensionPixelSize(R.dimen.list_card_corner_radius);
        }

        public Builder withBackgroundColor(ColorStateList color) {
            mColorSelector = color;
            return this;
        }

        public Builder withElevation(float elevation) {
            mElevation = elevation;
            return this;
        }

        public Builder withCornerRadius(float cornerRadius) {
            mCornerRadius = cornerRadius;
            return this;
        }

        public Builder withElevatedSection(CardBackground.Section section) {
            mSection = section;
            return this;
        }

        public CardBackground build() {
            // The section is turned into its flags once here.
            return new CardBackground(mContext, mColorSelector, mCornerRadius, mElevation,
                mSection.accept(new SectionConfigurationVisitor()));
        }
    }

    /**
     * ALL_SIDES sets every flag, TOP and BOTTOM set the flags for their own side, and MIDDLE
     * clears all, leaving square corners and only the left and right edge shadows.
     */
    private static class SectionConfigurationVisitor implements Section.Visitor<DrawConfiguration> {
        @Override
        public DrawConfiguration visitAllSides() {
            DrawConfiguration config = new DrawConfiguration();

            config.drawTopLeftCorner = true;
            config.drawTopRightCorner = true;
            config.drawBottomRightCorner = true;
            config.drawBottomLeftCorner = true;
            config.drawTopShadow = true;
            config.drawBottomShadow = true;

            return config;
        }

        @Override
        public DrawConfiguration visitTop() {
            DrawConfiguration config = new DrawConfiguration();

            config.drawTopLeftCorner = true;
            config.drawTopRightCorner = true;
            config.drawBottomRightCorner = false;
            config.drawBottomLeftCorner = false;
            config.drawTopShadow = true;
            config.drawBottomShadow = false;

            return config;
        }

        @Override
        public DrawConfiguration visitMiddle() {
            DrawConfiguration config = new DrawConfiguration();

            config.drawTopLeftCorner = false;
            config.drawTopRightCorner = false;
            config.drawBottomRightCorner = false;
            config.drawBottomLeftCorner = false;
            config.drawTopShadow = false;
            config.drawBottomShadow = false;

            return config;
        }

        @Override
        public DrawConfiguration visitBottom() {
            DrawConfiguration config = new DrawConfiguration();

            config.drawTopLeftCorner = false;
            config.drawTopRightCorner = false;
            config.drawBottomRightCorner = true;
            config.drawBottomLeftCorner = true;
            config.drawTopShadow = false;
            config.drawBottomShadow = true;

            return config;
        }
    }

    /**
     * The two shadow flags also decide the vertical padding and the vertical card bounds.
     */
    private static class DrawConfiguration {
        public boolean drawTopLeftCorner;
        public boolean drawTopRightCorner;
        public boolean drawBottomRightCorner;
        public boolean drawBottomLeftCorner;
        public boolean drawTopShadow;
        public boolean drawBottomShadow;
    }

    /**
     * The integer values are what forValue maps, letting a section be stored as a number such as a
     * layout attribute.
     */
    public static enum Section {
        ALL_SIDES(0) {
            @Override
            public <T> T accept(Visitor<T> visitor) {
                return visitor.visitAllSides();
            }
        },
        TOP(1) {
            @Override
            public <T> T accept(Visitor<T> visitor) {
                return visitor.visitTop();
            }
        },
        MIDDLE(2) {
            @Override
            public <T> T accept(Visitor<T> visitor) {
                return visitor.visitMiddle();
            }
        },
        BOTTOM(3) {
            @Override
            public <T> T accept(Visitor<T> visitor) {
                return visitor.visitBottom();
            }
        };

        /**
         * Filled in the static initializer, which runs after all constants exist.
         */
        private static final SparseArray<Section> VALUES = new SparseArray<Section>();
        static {
            for (Section section : values()) {
                VALUES.put(section.getValue(), section);
            }
        }

        private int value;

        Section(int value) {
            this.value = value;
        }

        public static Section forValue(int value) {
            // Unknown values fall back to ALL_SIDES, so forValue(7) returns ALL_SIDES.
            return VALUES.get(value, ALL_SIDES);
        }

        public int getValue() {
            return value;
        }

        /**
         * Each constant calls its own visitor method, so callers derive per-section results
         * without a switch.
         */
        public abstract <T> T accept(Visitor<T> visitor);

        public static interface Visitor<T> {
            public T visitAllSides();
            public T visitTop();
            public T visitMiddle();
            public T visitBottom();
        }
    }
}
