package com.welnemex.grip.camera;

import android.hardware.Camera;

/**
 * A camera adjuster that doesn't configure any aspect of the camera
 */
public class StandardCameraAdjuster implements BaseCameraPreview.CameraAdjuster<StandardCameraAdjuster.CameraInfo> {

    /**
     * Empty class, no need to keep track of the camera configuration
     */
    public static class CameraInfo {

    }

    @Override
    public void adjustInitialCameraParameters(final Camera.Parameters parameters, final BaseCameraPreview preview) {
        // nothing to override
    }

    /**
     * CameraInfo holds no state, so a fresh instance per call is enough.
     */
    @Override
    public CameraInfo getCameraInfo(final BaseCameraPreview preview) {
        return new CameraInfo();
    }

    @Override
    public void adjustPreviewParameters(final Camera.Parameters parameters, final BaseCameraPreview preview) {
        // nothing to override
    }

    /**
     * These size limits equal those of DepositCameraPreview.DepositCameraAdjuster, and changing
     * one set leaves the other unchanged.
     */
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
