/*
 * Provides a check-deposit camera preview whose constructors only pass through to
 * BaseCameraPreview, plus an abstract adjuster that fixes the photo size and aspect ratio limits.
 */
package com.welnemex.grip.camera;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A BaseCameraPreview subclass that is configured for check cameras.
 */
public class DepositCameraPreview extends BaseCameraPreview {

    public DepositCameraPreview(Context context) {
        super(context);
    }

    public DepositCameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DepositCameraPreview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Concrete subclasses still supply camera parameter adjustment and camera info; the four
     * sizing values here are the same as those in StandardCameraAdjuster.
     */
    public static abstract class DepositCameraAdjuster<T> implements BaseCameraPreview.CameraAdjuster<T> {

        @Override
        public float getMaxAspectRatio() {
            return 1.85f;
        }

        @Override
        public int getOptimalPhotoWidth() {
            return 1920;
        }

        @Override
        public int getMinimumPhotoWidth() {
            return 1600;
        }

        @Override
        public float getAspectRatioTolerance() {
            return .015f;
        }
    }
}
