package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.yalantis.ucrop.callback.BitmapCropCallback;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Stand-in for uCrop's GestureCropImageView (uCrop is served only as 2.2.0, whose callback and
 * crop view lack what the app calls; this replaces it). Shows an image under a transformation
 * matrix that the app turns, zooms and moves, and crops the centred square of the view: that part
 * of the image is drawn at image resolution (capped by the maximum result size) and saved to the
 * output Uri. Scales are absolute, in view pixels per image pixel.
 */
public class GestureCropImageView extends AppCompatImageView {
    /** Longest side an image is decoded at. */
    private static final int MAX_DECODE_SIZE = 2048;
    private static final Executor CROP_EXECUTOR = Executors.newSingleThreadExecutor();

    private final Matrix matrix = new Matrix();
    private final float[] values = new float[9];
    private String imageInputPath;
    private Uri imageOutputUri;
    private int maxResultImageSizeX;
    private int maxResultImageSizeY;
    private boolean placed;

    public GestureCropImageView(Context context) {
        this(context, null);
    }

    public GestureCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    /** Loads the image to crop from inputUri; the crop will be written to outputUri. */
    public void setImageUri(Uri inputUri, Uri outputUri) throws Exception {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(inputUri, options);
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_DECODE_SIZE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = decode(inputUri, options);
        if (bitmap == null) throw new IOException("Cannot decode " + inputUri);
        imageInputPath = inputUri.getPath();
        imageOutputUri = outputUri;
        placed = false;
        setImageBitmap(bitmap);
        placeImage();
    }

    private Bitmap decode(Uri uri, BitmapFactory.Options options) throws IOException {
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            if (in == null) throw new FileNotFoundException(uri.toString());
            return BitmapFactory.decodeStream(in, null, options);
        }
    }

    public String getImageInputPath() {
        return imageInputPath;
    }

    public Bitmap getViewBitmap() {
        Drawable drawable = getDrawable();
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
    }

    public void setMaxResultImageSizeX(int maxResultImageSizeX) {
        this.maxResultImageSizeX = maxResultImageSizeX;
    }

    public void setMaxResultImageSizeY(int maxResultImageSizeY) {
        this.maxResultImageSizeY = maxResultImageSizeY;
    }

    /** Changes here are applied at once, so no animation is ever running. */
    public void cancelAllAnimations() {
    }

    /** The image's rotation in degrees, clockwise. */
    public float getCurrentAngle() {
        matrix.getValues(values);
        return (float) Math.toDegrees(Math.atan2(values[Matrix.MSKEW_Y], values[Matrix.MSCALE_X]));
    }

    public float getCurrentScale() {
        matrix.getValues(values);
        return (float) Math.hypot(values[Matrix.MSCALE_X], values[Matrix.MSKEW_Y]);
    }

    /** The smallest scale at which the image, at its rotation to the nearest quarter turn, covers the crop square. */
    public float getMinScale() {
        Bitmap bitmap = getViewBitmap();
        RectF crop = getCropRect();
        if (bitmap == null || crop.isEmpty()) return 1f;
        boolean sideways = Math.round(getCurrentAngle() / 90f) % 2 != 0;
        float width = sideways ? bitmap.getHeight() : bitmap.getWidth();
        float height = sideways ? bitmap.getWidth() : bitmap.getHeight();
        return Math.max(crop.width() / width, crop.height() / height);
    }

    /** Turns the image about the centre of the crop square. */
    public void postRotate(float degrees) {
        RectF crop = getCropRect();
        matrix.postRotate(degrees, crop.centerX(), crop.centerY());
        applyMatrix();
    }

    public void postTranslate(float dx, float dy) {
        matrix.postTranslate(dx, dy);
        applyMatrix();
    }

    /** Scales the image, about the centre of the crop square, to the given scale. */
    public void zoomInImage(float scale) {
        zoomTo(scale);
    }

    /** Scales the image, about the centre of the crop square, to the given scale. */
    public void zoomOutImage(float scale) {
        zoomTo(scale);
    }

    private void zoomTo(float scale) {
        float current = getCurrentScale();
        if (current <= 0f || scale <= 0f) return;
        RectF crop = getCropRect();
        matrix.postScale(scale / current, scale / current, crop.centerX(), crop.centerY());
        applyMatrix();
    }

    /** Scales the image up to the minimum scale if needed and moves it until it covers the crop square. */
    public void setImageToWrapCropBounds(boolean animate) {
        Bitmap bitmap = getViewBitmap();
        if (bitmap == null) return;
        float minScale = getMinScale();
        if (getCurrentScale() < minScale) zoomTo(minScale);
        RectF image = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        matrix.mapRect(image);
        RectF crop = getCropRect();
        float dx = image.left > crop.left ? crop.left - image.left : image.right < crop.right ? crop.right - image.right : 0f;
        float dy = image.top > crop.top ? crop.top - image.top : image.bottom < crop.bottom ? crop.bottom - image.bottom : 0f;
        postTranslate(dx, dy);
    }

    /**
     * Crops on a background thread and reports to the callback on the main thread: the image
     * under the crop square, at image resolution capped by the maximum result size, written to
     * the output Uri in the given format.
     */
    public void cropAndSaveImage(Bitmap.CompressFormat format, int quality, BitmapCropCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        Bitmap bitmap = getViewBitmap();
        RectF crop = getCropRect();
        if (bitmap == null || imageOutputUri == null || crop.isEmpty()) {
            main.post(() -> callback.onCropFailure(new IllegalStateException("No image to crop")));
            return;
        }
        float scale = getCurrentScale();
        int width = Math.max(1, Math.round(crop.width() / scale));
        int height = Math.max(1, Math.round(crop.height() / scale));
        float resize = 1f;
        if (maxResultImageSizeX > 0 && maxResultImageSizeY > 0) {
            resize = Math.min(1f, Math.min((float) maxResultImageSizeX / width, (float) maxResultImageSizeY / height));
        }
        int outWidth = Math.max(1, Math.round(width * resize));
        int outHeight = Math.max(1, Math.round(height * resize));
        Matrix toResult = new Matrix(matrix);
        toResult.postTranslate(-crop.left, -crop.top);
        toResult.postScale(outWidth / crop.width(), outHeight / crop.height());
        Matrix toImage = new Matrix();
        matrix.invert(toImage);
        float[] offset = {crop.left, crop.top};
        toImage.mapPoints(offset);
        Uri outputUri = imageOutputUri;
        Context context = getContext();
        CROP_EXECUTOR.execute(() -> {
            try {
                Bitmap result = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888);
                new Canvas(result).drawBitmap(bitmap, toResult, new Paint(Paint.FILTER_BITMAP_FLAG));
                try (OutputStream out = "file".equals(outputUri.getScheme())
                        ? new FileOutputStream(new File(outputUri.getPath()))
                        : context.getContentResolver().openOutputStream(outputUri)) {
                    if (out == null || !result.compress(format, quality, out)) {
                        throw new IOException("Cannot write " + outputUri);
                    }
                }
                result.recycle();
                main.post(() -> callback.onBitmapCropped(outputUri, Math.round(offset[0]), Math.round(offset[1]), outWidth, outHeight));
            } catch (IOException | RuntimeException e) {
                main.post(() -> callback.onCropFailure(e));
            }
        });
    }

    /** The centred square of the view's shorter side. */
    RectF getCropRect() {
        float side = Math.min(getWidth(), getHeight());
        float left = (getWidth() - side) / 2f, top = (getHeight() - side) / 2f;
        return new RectF(left, top, left + side, top + side);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        placeImage();
    }

    /** Once both the image and the view's size are known: the image at its minimum scale, centred on the crop square. */
    private void placeImage() {
        Bitmap bitmap = getViewBitmap();
        if (placed || bitmap == null || getWidth() == 0 || getHeight() == 0) return;
        placed = true;
        RectF crop = getCropRect();
        matrix.reset();
        float scale = getMinScale();
        matrix.setScale(scale, scale);
        matrix.postTranslate(crop.centerX() - bitmap.getWidth() * scale / 2f, crop.centerY() - bitmap.getHeight() * scale / 2f);
        applyMatrix();
    }

    private void applyMatrix() {
        setImageMatrix(new Matrix(matrix));
    }
}
