package com.vertifi.imageproc;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;

import java.util.ArrayList;

/**
 * Stand-in for the Vertifi check-image library (com.vertifi.imageproc), a vendor SDK that no
 * registry serves. It does the work VertifiProcessor and VertifiDepositStrategy ask of it with
 * android.graphics: finds the check (the bright document) in the viewport, cuts it out and squares
 * it up, and draws a black-and-white copy. Failures are reported with the error texts the callers
 * map ("SystemError", "UndersizedImage").
 */
public class ImageProcessing {
    /** Longest side of the small copy the check is searched in. */
    private static final int SEARCH_SIZE = 320;

    private Bitmap mBoundImage;

    public ImageProcessing(boolean isFront) {
    }

    /**
     * Cuts the viewport (fractions of the photo) out of the photo and writes the check's corners,
     * in the returned image's pixels, into corners: top-left, top-right, bottom-right,
     * bottom-left. Where no check stands out, the whole viewport is taken as the check.
     */
    public Bitmap onProcessImageCropLocate(Bitmap photo, Point[] corners, ArrayList<String> errors,
            Rect frontRect, RectF viewport, Rect pictureRect) {
        if (photo == null) {
            errors.add("SystemError");
            return null;
        }
        Rect area = fractionOf(viewport, photo.getWidth(), photo.getHeight());
        if (area.width() < 2 || area.height() < 2) {
            errors.add("UndersizedImage");
            return null;
        }
        Bitmap crop = Bitmap.createBitmap(photo, area.left, area.top, area.width(), area.height());

        float scale = Math.min(1f, (float) SEARCH_SIZE / Math.max(crop.getWidth(), crop.getHeight()));
        int w = Math.max(1, Math.round(crop.getWidth() * scale));
        int h = Math.max(1, Math.round(crop.getHeight() * scale));
        Bitmap small = Bitmap.createScaledBitmap(crop, w, h, true);
        int[] pixels = new int[w * h];
        small.getPixels(pixels, 0, w, 0, 0, w, h);
        if (small != crop) small.recycle();
        int[] luma = new int[w * h];
        for (int i = 0; i < luma.length; i++) luma[i] = luminance(pixels[i]);

        Rect check = locate(luma, w, h);
        if (check == null) {
            check = new Rect(0, 0, crop.getWidth() - 1, crop.getHeight() - 1);
        } else {
            check.set((int) (check.left / scale), (int) (check.top / scale),
                    Math.min(crop.getWidth() - 1, (int) (check.right / scale)),
                    Math.min(crop.getHeight() - 1, (int) (check.bottom / scale)));
        }
        corners[0] = new Point(check.left, check.top);
        corners[1] = new Point(check.right, check.top);
        corners[2] = new Point(check.right, check.bottom);
        corners[3] = new Point(check.left, check.bottom);
        return crop;
    }

    /**
     * Maps the quadrilateral of corners onto an upright rectangle: the size of the front image
     * when one is given (the back is made to match it), else the longer of each pair of sides.
     */
    public Bitmap onProcessImageCropTransform(Bitmap image, Point[] corners, ArrayList<String> errors,
            Rect frontRect) {
        if (image == null || corners == null || corners.length < 4 || corners[3] == null) {
            errors.add("SystemError");
            return null;
        }
        int width, height;
        if (frontRect != null) {
            width = frontRect.width();
            height = frontRect.height();
        } else {
            width = (int) Math.max(distance(corners[0], corners[1]), distance(corners[3], corners[2]));
            height = (int) Math.max(distance(corners[0], corners[3]), distance(corners[1], corners[2]));
        }
        if (width < 2 || height < 2) {
            errors.add("UndersizedImage");
            return null;
        }
        float[] src = {corners[0].x, corners[0].y, corners[1].x, corners[1].y,
                corners[2].x, corners[2].y, corners[3].x, corners[3].y};
        float[] dst = {0, 0, width, 0, width, height, 0, height};
        Matrix matrix = new Matrix();
        matrix.setPolyToPoly(src, 0, dst, 0, 4);
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        new Canvas(result).drawBitmap(image, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        return result;
    }

    /** Holds the image that onProcessImageBWDrawImageAuto turns to black and white. */
    public void onProcessImageBWBindImage(Bitmap image) {
        mBoundImage = image;
    }

    /** A black-and-white copy of the bound image, split at the threshold of its own histogram. */
    public Bitmap onProcessImageBWDrawImageAuto(ArrayList<String> errors) {
        Bitmap image = mBoundImage;
        if (image == null || image.isRecycled()) {
            errors.add("SystemError");
            return null;
        }
        int w = image.getWidth(), h = image.getHeight();
        int[] pixels = new int[w * h];
        image.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] luma = new int[pixels.length];
        for (int i = 0; i < pixels.length; i++) luma[i] = luminance(pixels[i]);
        int threshold = otsuThreshold(luma);
        for (int i = 0; i < pixels.length; i++) pixels[i] = luma[i] > threshold ? Color.WHITE : Color.BLACK;
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, w, 0, 0, w, h);
        return result;
    }

    public void onProcessImageDestroy() {
        mBoundImage = null;
    }

    /**
     * Searches a camera preview frame (NV21: its first width*height bytes are the luminance) for
     * the check inside the viewport, and writes the corners, in frame pixels, into cornerPoints as
     * x,y pairs: top-left, top-right, bottom-right, bottom-left. They stay 0 when no check stands
     * out.
     */
    public static void onCropImageYUV(byte[] frame, Rect frameRect, RectF viewport, int[] cornerPoints) {
        if (frame == null || frameRect == null || viewport == null) return;
        int frameWidth = frameRect.width();
        Rect area = fractionOf(viewport, frameWidth, frameRect.height());
        int step = Math.max(1, Math.max(area.width(), area.height()) / SEARCH_SIZE);
        int w = area.width() / step, h = area.height() / step;
        if (w < 2 || h < 2 || frame.length < frameWidth * frameRect.height()) return;
        int[] luma = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                luma[y * w + x] = frame[(area.top + y * step) * frameWidth + area.left + x * step] & 0xFF;
            }
        }
        Rect check = locate(luma, w, h);
        if (check == null) return;
        int left = area.left + check.left * step, top = area.top + check.top * step;
        int right = area.left + check.right * step, bottom = area.top + check.bottom * step;
        int[] points = {left, top, right, top, right, bottom, left, bottom};
        System.arraycopy(points, 0, cornerPoints, 0, points.length);
    }

    /**
     * Bounds of the bright document in a luminance map: the rows and columns where more than a
     * third of the pixels are above the histogram's threshold. Null when there is no contrast or
     * the bright part fills less than a quarter of the map.
     */
    private static Rect locate(int[] luma, int w, int h) {
        int threshold = otsuThreshold(luma);
        int[] rowCount = new int[h];
        int[] columnCount = new int[w];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                if (luma[y * w + x] > threshold) {
                    rowCount[y]++;
                    columnCount[x]++;
                }
            }
        }
        int top = -1, bottom = -1, left = -1, right = -1;
        for (int y = 0; y < h; y++) {
            if (rowCount[y] > w / 3) {
                if (top < 0) top = y;
                bottom = y;
            }
        }
        for (int x = 0; x < w; x++) {
            if (columnCount[x] > h / 3) {
                if (left < 0) left = x;
                right = x;
            }
        }
        if (top < 0 || left < 0) return null;
        Rect found = new Rect(left, top, right, bottom);
        if (found.width() * found.height() * 4 < w * h) return null;
        return found;
    }

    /** Otsu's threshold over a 256-level histogram; 0 for an image of one level. */
    private static int otsuThreshold(int[] luma) {
        int[] histogram = new int[256];
        long sum = 0;
        for (int value : luma) {
            histogram[value]++;
            sum += value;
        }
        long backgroundSum = 0;
        int backgroundCount = 0, threshold = 0;
        double bestVariance = 0;
        for (int t = 0; t < 256; t++) {
            backgroundCount += histogram[t];
            if (backgroundCount == 0) continue;
            int foregroundCount = luma.length - backgroundCount;
            if (foregroundCount == 0) break;
            backgroundSum += (long) t * histogram[t];
            double meanBackground = (double) backgroundSum / backgroundCount;
            double meanForeground = (double) (sum - backgroundSum) / foregroundCount;
            double variance = (double) backgroundCount * foregroundCount
                    * (meanBackground - meanForeground) * (meanBackground - meanForeground);
            if (variance > bestVariance) {
                bestVariance = variance;
                threshold = t;
            }
        }
        return threshold;
    }

    private static Rect fractionOf(RectF fractions, int width, int height) {
        int left = clamp((int) (fractions.left * width), width);
        int top = clamp((int) (fractions.top * height), height);
        int right = clamp((int) (fractions.right * width), width);
        int bottom = clamp((int) (fractions.bottom * height), height);
        return new Rect(left, top, Math.max(left, right), Math.max(top, bottom));
    }

    private static int clamp(int value, int max) {
        return Math.max(0, Math.min(max, value));
    }

    private static int luminance(int color) {
        return (Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114) / 1000;
    }

    private static double distance(Point a, Point b) {
        return Math.hypot(a.x - b.x, a.y - b.y);
    }
}
