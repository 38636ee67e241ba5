/*
 * Draws a camera-preview overlay that frames where a check should go. Until valid check corners
 * are set, onDraw shows four L-shaped brackets around a 9:4 rectangle fitted to the view below a
 * top padding. Once valid corners are set, it dims the whole view except the check's
 * quadrilateral, which keeps a thin outline. setCheckCorners maps detected corners from camera
 * preview pixels into view pixels through a CameraSizeProvider, so the provider should be set
 * before corners arrive. onSizeChanged builds the off-screen bitmap and the default corners, so
 * neither exists before the first layout.
 */
package com.welnemex.grip.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.View;

import com.welnemex.android.common.ui.ViewUtil;
import com.welnemex.grip.R;
import com.welnemex.grip.util.deposit.CheckCorners;

public class CheckTargetingOverlay extends View {

	/**
	 * Fallback for both dimension attributes, so a missing inset or top padding means zero pixels.
	 */
	private static final int DEFAULT_ATTR_VAL = 0;
	// 9:4 aspect ratio of a check
	private static final float TARGETING_ASPECT_RATIO = 9f / 4f;

	private final Paint mCornerPaint = new Paint();
	private final Paint mOverlayFillPaint = new Paint();
	private final Paint mOverlayStrokePaint = new Paint();
	private final Paint mOverlayEraserPaint = new Paint();
	/**
	 * Inset in pixels between the view edge and the default rectangle, applied on whichever axis
	 * limits the rectangle; the other axis is centred.
	 */
	private float mCornerOffset;
	private float mCornerLength;
	/**
	 * Band at the top of the view, in pixels, left out when fitting the default rectangle; the
	 * corners are shifted down by it afterwards.
	 */
	private float mDefaultCornerPaddingTop;
	private CheckCorners mCheckCorners;
	private CheckCorners mDefaultCorners;
	private Path mCheckPath;
	/**
	 * Off-screen layer the size of the view; its cleared area lets whatever is behind the view
	 * show through.
	 */
	private Bitmap mOverlayBitmap;

	private CameraSizeProvider mCameraSizeProvider;

	public CheckTargetingOverlay(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initialize(context, attrs);
	}

	public CheckTargetingOverlay(Context context, AttributeSet attrs) {
		super(context, attrs);
		initialize(context, attrs);
	}

	public void initialize(Context context, AttributeSet attrs) {

		mCheckPath = new Path();

		// Both the corner brackets and the overlay outline use this 2dp stroke width, converted to
		// pixels for the screen density.
		float strokeWidth = ViewUtil.dipToPixels(context, 2);

		mCornerPaint.setColor(context.getResources().getColor(R.color.camera_overlay_corner));
		mCornerPaint.setStyle(Paint.Style.STROKE);
		mCornerPaint.setStrokeJoin(Paint.Join.ROUND);
		mCornerPaint.setStrokeCap(Paint.Cap.ROUND);
		mCornerPaint.setStrokeWidth(strokeWidth);

		mOverlayFillPaint.setColor(context.getResources().getColor(R.color.camera_overlay_fill));
		mOverlayFillPaint.setStyle(Paint.Style.FILL);

		mOverlayStrokePaint.setColor(context.getResources().getColor(R.color.camera_overlay_stroke));
		mOverlayStrokePaint.setStyle(Paint.Style.STROKE);
		mOverlayStrokePaint.setStrokeWidth(strokeWidth);

		mOverlayEraserPaint.setColor(0x00000000);
		// CLEAR makes everything this paint covers fully transparent, whatever its color; with the
		// default fill style it erases the whole inside of a path.
		mOverlayEraserPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CheckTargetingOverlay);
		mCornerOffset = a.getDimensionPixelOffset(R.styleable.CheckTargetingOverlay_cornerInset, DEFAULT_ATTR_VAL);
		mDefaultCornerPaddingTop = a.getDimensionPixelOffset(R.styleable.CheckTargetingOverlay_defaultCornerTopPadding, DEFAULT_ATTR_VAL);
		a.recycle();

		// Each bracket arm runs 32dp, in pixels, from its corner point.
		mCornerLength = ViewUtil.dipToPixels(getContext(), 32);
	}

	public void setCheckCorners(CheckCorners corners) {
		mCheckCorners = corners;

		CameraSizeProvider provider = mCameraSizeProvider;
		if (provider != null) {
			Rect surface = provider.getCameraSurfaceBounds();
			Camera.Size cameraSize = mCameraSizeProvider.getPreviewSize();
			if (surface != null && cameraSize != null) {

				// Per-axis scale from preview pixels to surface pixels; a 1920x1080 preview in a
				// 960x540 surface gives 0.5 on both axes, so a corner at (400, 200) becomes (200,
				// 100).
				float scaleX = surface.width() / (float) cameraSize.width;
				float scaleY = surface.height() / (float) cameraSize.height;
				mCheckCorners.scale(scaleX, scaleY);

				// The scaled points are then shifted by the gap between the surface's left and top
				// edges and this view's, moving them from surface coordinates into view
				// coordinates.
				float translateX = surface.left - getLeft();
				float translateY = surface.top - getTop();
				mCheckCorners.translate(translateX, translateY);
			}
		}

		invalidate();
	}

	/**
	 * Fits the largest 9:4 rectangle below the top padding. Example: a 1920x1080 view with padding
	 * 80 and inset 40 leaves height 1000; 1000*2.25 = 2250 exceeds 1920, so width limits it: width
	 * 1840, height 817.8, cornerY 91.1, giving corners (40,91) to (1880,908) before the shift down
	 * by 80.
	 */
	private void populateDefaultCorners() {
		int screenWidth = getWidth();
		int screenHeight = (int)(getHeight() - mDefaultCornerPaddingTop);

		float cornerX;
		float cornerY;

		float cardAspectScreenWidth = screenHeight * TARGETING_ASPECT_RATIO;

		if (cardAspectScreenWidth > screenWidth) {

			// card aspect ratio wider than the screen, check needs to fit screen width
			cornerX = mCornerOffset;
			float actualWidth = screenWidth - (mCornerOffset * 2);
			float cardHeight = actualWidth / TARGETING_ASPECT_RATIO;
			cornerY = (screenHeight - cardHeight) / 2f;

		} else {

			// screen wider than the card aspect ratio, check needs to fit screen height
			cornerY = mCornerOffset;
			float cardHeight = screenHeight - (mCornerOffset * 2);
			float cardWidth = cardHeight * TARGETING_ASPECT_RATIO;
			cornerX = (screenWidth - cardWidth) / 2f;
		}

		// Casting truncates fractions; the right and bottom edges mirror the left and top offsets,
		// which keeps the rectangle centred.
		Point topLeft = new Point((int)cornerX, (int)cornerY);
		Point topRight = new Point((int)(screenWidth - cornerX), (int)cornerY);
		Point bottomRight = new Point((int)(screenWidth - cornerX), (int)(screenHeight - cornerY));
		Point bottomLeft = new Point((int)cornerX, (int)(screenHeight - cornerY));

		mDefaultCorners = new CheckCorners(topLeft, topRight, bottomRight, bottomLeft);
		mDefaultCorners.translate(0, mDefaultCornerPaddingTop);
	}

	@Override
	protected void onDraw(Canvas canvas) {

		// Brackets are drawn both before any corners are set and whenever the set corners fail
		// isValid.
		if (mCheckCorners == null || !mCheckCorners.isValid()) {

			// draw corners overlay
			drawDefaultCorners(canvas);

		} else  {

			// draw screen overlay with stroked check
			drawOverlay(canvas);
		}
	}

	@Override
	protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {

		super.onSizeChanged(width, height, oldWidth, oldHeight);

		if (mOverlayBitmap != null) {
			// The old bitmap no longer matches the view size, so it is released before being
			// replaced.
			mOverlayBitmap.recycle();
		}
		// ARGB_4444 keeps the alpha channel that the eraser needs to cut a transparent hole.
		mOverlayBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_4444);

		populateDefaultCorners();
	}

	private void drawDefaultCorners(Canvas canvas) {

		// Nothing is drawn until onSizeChanged has built the default corners.
		if (mDefaultCorners == null) {

			return;
		}

		Point topLeft = mDefaultCorners.getTopLeft();
		drawCornerLineRight(canvas, topLeft);
		drawCornerLineDown(canvas, topLeft);

		Point topRight = mDefaultCorners.getTopRight();
		drawCornerLineLeft(canvas, topRight);
		drawCornerLineDown(canvas, topRight);

		Point bottomLeft = mDefaultCorners.getBottomLeft();
		drawCornerLineUp(canvas, bottomLeft);
		drawCornerLineRight(canvas, bottomLeft);

		Point bottomRight = mDefaultCorners.getBottomRight();
		drawCornerLineUp(canvas, bottomRight);
		drawCornerLineLeft(canvas, bottomRight);
	}

	/**
	 * draw a colored layer over the image except for the check's corners
	 */
	private void drawOverlay(Canvas canvas) {

		if (mOverlayBitmap == null) {
			return;
		}

		// The bitmap is reused on every draw, so the previous hole and outline are wiped first.
		mOverlayBitmap.eraseColor(0x00000000);

		Point tl = mCheckCorners.getTopLeft();
		Point tr = mCheckCorners.getTopRight();
		Point br = mCheckCorners.getBottomRight();
		Point bl = mCheckCorners.getBottomLeft();

		mCheckPath.reset();
		mCheckPath.moveTo(tl.x, tl.y);
		mCheckPath.lineTo(tr.x, tr.y);
		mCheckPath.lineTo(br.x, br.y);
		mCheckPath.lineTo(bl.x, bl.y);
		mCheckPath.close();

		Canvas temp = new Canvas(mOverlayBitmap);

		// Order matters: fill the whole layer, stroke the outline, then clear the path's inside.
		// The clear also removes the inner half of the stroke, so only its outer half remains as a
		// border around the transparent check.
		temp.drawColor(mOverlayFillPaint.getColor());
		temp.drawPath(mCheckPath, mOverlayStrokePaint);
		temp.drawPath(mCheckPath, mOverlayEraserPaint);

		canvas.drawBitmap(mOverlayBitmap, 0, 0, null);
	}

	/**
	 * Draws one bracket arm toward smaller x; the Right, Up and Down variants differ only in
	 * direction.
	 */
	private void drawCornerLineLeft(Canvas canvas, Point corner) {
		int startX = corner.x;
		float endX = corner.x - mCornerLength;
		int startY = corner.y;
		int endY = corner.y;

		canvas.drawLine(startX, startY, endX, endY, mCornerPaint);
	}

	private void drawCornerLineRight(Canvas canvas, Point corner) {
		int startX = corner.x;
		float endX = corner.x + mCornerLength;
		int startY = corner.y;
		int endY = corner.y;

		canvas.drawLine(startX, startY, endX, endY, mCornerPaint);
	}

	private void drawCornerLineUp(Canvas canvas, Point corner) {
		int startX = corner.x;
		int endX = corner.x;
		int startY = corner.y;
		float endY = corner.y - mCornerLength;

		canvas.drawLine(startX, startY, endX, endY, mCornerPaint);
	}

	private void drawCornerLineDown(Canvas canvas, Point corner) {
		int startX = corner.x;
		int endX = corner.x;
		int startY = corner.y;
		float endY = corner.y + mCornerLength;

		canvas.drawLine(startX, startY, endX, endY, mCornerPaint);
	}

	/**
	 * setCheckCorners maps the corners only when both values returned here are non-null.
	 */
	public interface CameraSizeProvider {
		public Camera.Size getPreviewSize();
		public Rect getCameraSurfaceBounds();
	}

	public void setCameraSizeProvider(CameraSizeProvider provider) {
		mCameraSizeProvider = provider;
	}

}
