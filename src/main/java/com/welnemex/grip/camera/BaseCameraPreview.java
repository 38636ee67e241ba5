package com.welnemex.grip.camera;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.hardware.Camera.Size;
import android.util.AttributeSet;
import android.view.Display;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

import com.welnemex.android.common.ui.HandlerUtil;
import com.welnemex.android.utils.Logs;
import com.welnemex.grip.manager.CameraManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * This base camera preview automatically handles some aspects of capturing an image.
 * Primarily, it will auto-rotate to match the phone's orientation, and it will auto-set the camera parameters
 * (picture and preview size, flash, focus mode). Adjusting the camera parameters is handled by
 * custom {@link CameraAdjuster}s. Multiple {@link CameraAdjuster}s can be implemented, so that different
 * use cases can be taken into account.
 */
public class BaseCameraPreview extends SurfaceView implements SurfaceHolder.Callback, Camera.PreviewCallback {
    private class AscendingSizeComparator implements Comparator<Size> {
        @Override public int compare(Size one, Size two) {
            final int widthDiff = one.width - two.width;
            if (widthDiff != 0) {
                return widthDiff;
            } else {
                return one.height - two.height;
            }
        }
    }

    private class DescendingSizeComparator implements Comparator<Size> {
        @Override public int compare(Size one, Size two) {
            final int widthDiff = two.width - one.width;
            if (widthDiff != 0) {
                return widthDiff;
            } else {
                return two.height - one.height;
            }
        }
    }

    private class CameraOrientationEventListener extends OrientationEventListener {
        public CameraOrientationEventListener(Context context) {
            super(context);
        }

        /**
         * This function will be called anytime the device changes orientation in the real world.
         */
        @Override public void onOrientationChanged(int orientation) {
            // Exceptions are logged so orientation events never crash the app.
            try {
                adjustCameraOrientation(false);
            } catch (Exception e) {
                onException(e);
            }
        }

        /**
         * This function will adjust the camera's rotation by setting the rotation of the captured image
         * and changing the display orientation of the preview, so that both match the current
         * rotation of the display.
         */
        private void adjustCameraOrientation(boolean rotateWhileCapture) {
            if (mCamera == null) {
                return;
            }

            int cameraExifOrientation = getClockwiseCameraRotationToNatural();
            int displayExifOrientation = getClockwiseDisplayRotationFromNatural();
            // Rotation applied to both the preview and the saved image, from the camera sensor
            // angle and the display angle. Example: sensor 90, display 0 gives (360 - 0 + 90) %
            // 360 = 90; sensor 90, display 90 gives 0. Adding 360 first keeps the value
            // non-negative before the modulo.
            int requiredImageRotation = (360 - displayExifOrientation + cameraExifOrientation) % 360;

            // Orientation events fire often, so nothing is sent to the camera while the rotation
            // is unchanged. A capture-time call passes true to apply it anyway, because
            // mImageRotation can already match from a camera that has since been released.
            if (!rotateWhileCapture && mImageRotation == requiredImageRotation) {
                // image is already in the correct rotation
                return;
            }

            Camera.Parameters cameraParameters = getCameraParameters();
            if (cameraParameters == null) {
                return;
            }

            cameraParameters.setRotation(requiredImageRotation);//this rotates the captured image
            mCamera.setDisplayOrientation(requiredImageRotation);//this rotates the preview
            setParameters(cameraParameters);

            mImageRotation = requiredImageRotation;
        }

        /**
         * Returns the rotation of the display in degrees, clockwise from its natural orientation.
         */
        private int getClockwiseDisplayRotationFromNatural() {
            Display display = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            int rotation = display.getRotation();
            switch (rotation) {
                case Surface.ROTATION_0:
                    return 0;
                case Surface.ROTATION_90:
                    return 90;
                case Surface.ROTATION_180:
                    return 180;
                case Surface.ROTATION_270:
                    return 270;
            }
            // Reached only if getRotation() returns a value other than the four Surface constants.
            throw new IllegalStateException("getRotation() returned an invalid value");
        }

        /**
         * Returns the orientation the first back-facing camera reports for its image.
         */
        private int getClockwiseCameraRotationToNatural() {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(getFirstBackFacingCameraId(), info);
            return info.orientation;
        }
    }

    public interface Callbacks {
        void onPictureTaken(byte[] pictureData);

        void onPictureFailed();

        void onNoValidPictureSizes();

        void onCameraNotOpened();

        void onCameraServiceFailure();
    }

    /**
     * Implement this custom class to add custom behavior to the below BaseCameraPreview.
     */
    public interface CameraAdjuster<TYPE> {
        TYPE getCameraInfo(BaseCameraPreview baseCameraPreview);

        float getMaxAspectRatio();

        float getAspectRatioTolerance();

        int getOptimalPhotoWidth();

        int getMinimumPhotoWidth();

        void adjustPreviewParameters(Camera.Parameters parameters, BaseCameraPreview baseCameraPreview);

        void adjustInitialCameraParameters(Camera.Parameters parameters, BaseCameraPreview baseCameraPreview);
    }

    private CameraManager mCameraManager;

    private int mWindowWidth;
    private int mWindowHeight;

    private boolean mContinuousFocus;
    private boolean mCameraCanFocus;
    private boolean mPreviewEnabled;
    private int mFocusAttempts;
    private boolean mFocusing;
    private boolean mAcquiringStill;

    private Camera mCamera;
    private Camera.Size mPreviewSize;
    private int mImageRotation;
    private CameraOrientationEventListener mOrientationListener;
    private SurfaceHolder mHolder;

    private ImagePreProcessor mPreviewFrameProcessor;

    private CameraAdjuster mCameraAdjuster;
    private Callbacks mCallbacks;

    private final Camera.AutoFocusCallback mAutoFocusCallback = new Camera.AutoFocusCallback() {
        @Override
        public void onAutoFocus(boolean success, Camera camera) {
            try {
                //if a still image is already being captured, ignore this focus result
                if (mAcquiringStill) {
                    return;
                }

                if (!success) {
                    // A failed focus is retried, up to the manager's limit, with the focus areas
                    // cleared and a 250 ms delay. Each retry comes back into this callback.
                    if (mFocusAttempts < mCameraManager.getMaxRefocusAttempts()) {
                        mFocusAttempts++;
                        Camera.Parameters cameraParameters = getCameraParameters();
                        if (cameraParameters == null) {
                            return;
                        }

                        cameraParameters.setFocusAreas(null);
                        setParameters(cameraParameters);
                        HandlerUtil.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    mCamera.autoFocus(mAutoFocusCallback);
                                } catch (Exception e) {
                                    onException(e);
                                }
                            }
                        }, 250);
                        return;
                    }

                    //If focusing has never worked on this device, the picture is taken anyway.
                    if (mCameraCanFocus) {
                        //we were able to focus before, something is just off
                        mFocusing = false;
                        mFocusAttempts = 0;
                        //We will try to prevent the "failed to focus" error by only reporting it
                        //if we have successfully focused before on the device
                        mCallbacks.onPictureFailed();
                        return;
                    }

                } else if (!mCameraCanFocus) {
                    // Stored through the manager, so later sessions read it back in initialize()
                    // via canCameraFocus().
                    mCameraManager.setCanFocus(true);
                }

                if (mPreviewEnabled) {
                    // Frame delivery is stopped before the still capture, so the processor gets no
                    // frames during it.
                    mCamera.setPreviewCallback(null);
                }

                mFocusing = false;
                // Set before takePicture so that onTakePicture and later focus results are ignored
                // until mPictureCallback clears it.
                mAcquiringStill = true;
                captureImage();
            } catch (Exception e) {
                onException(e);
            }
        }
    };

    private final Camera.PictureCallback mPictureCallback = new Camera.PictureCallback() {
        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            try {
                // Cleared before the client callback runs, so a new capture can start even if that
                // callback throws.
                mAcquiringStill = false;
                mCallbacks.onPictureTaken(data);
            } catch (Exception e) {
                onException(e);
            }
        }
    };

    public BaseCameraPreview(Context context) {
        super(context);
    }

    public BaseCameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseCameraPreview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    protected void initialize() {
        Context context = getContext();
        mFocusing = false;
        mAcquiringStill = false;
        mPreviewEnabled = false;
        mFocusAttempts = 0;
        mContinuousFocus = false;
        // mCameraManager must already be set, so this only works through
        // initializeCamera(CameraManager, ...).
        mCameraCanFocus = mCameraManager.canCameraFocus();

        // Created before initializeCamera(), because releaseCamera() disables this listener.
        mOrientationListener = new CameraOrientationEventListener(context);
        initializeWindowSize(context);
        initializeCamera();

        mHolder = getHolder();
        // Registered after the camera is opened; surfaceChanged then starts the preview.
        mHolder.addCallback(this);
    }

    private void initializeWindowSize(Context context) {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

        Point size = new Point();
        display.getSize(size);
        mWindowWidth = size.x;
        mWindowHeight = size.y;

        //always store the window size in portrait orientation
        if (mWindowWidth > mWindowHeight) {
            int temp = mWindowWidth;
            mWindowWidth = mWindowHeight;
            mWindowHeight = temp;
        }
    }

    //This will return false if the preview frames are never able to be processed (no processor given)
    public boolean isInValidStateForCapture() {
        return mPreviewFrameProcessor != null && mPreviewFrameProcessor.isInValidStateForCapture();
    }

    public int getWindowWidth() {
        return mWindowWidth;
    }

    public int getWindowHeight() {
        return mWindowHeight;
    }

    public CameraAdjuster getCameraAdjuster() {
        return mCameraAdjuster;
    }

    public void setCallbacks(Callbacks callbacks) {
        mCallbacks = callbacks;
    }

    /**
     * This function will try its best to select valid preview and picture sizes out of the
     * sizes supported by the camera. It first looks for a picture of the optimal width and
     * then falls back to the minimum width. Then it will set the camera parameters directly.
     *
     * @param parameters Camera parameters that will be directly modified to contain the valid sizes
     */
    private boolean initializeSizes(Camera.Parameters parameters) {
        boolean foundValidSizes = false;
        List<Size> supportedPreviewSizes = parameters.getSupportedPreviewSizes();
        List<Size> supportedPictureSizes = parameters.getSupportedPictureSizes();
        if (supportedPreviewSizes != null && supportedPictureSizes != null) {
            // Previews are tried largest first and pictures smallest first. The result is the
            // largest fitting preview paired with the smallest picture that meets the width and
            // ratio limits. findBestSize relies on this order.
            Collections.sort(supportedPreviewSizes, new DescendingSizeComparator());
            Collections.sort(supportedPictureSizes, new AscendingSizeComparator());

            //first try with the optimal width, then fall back to the min width
            foundValidSizes = findBestSize(supportedPreviewSizes, supportedPictureSizes, mCameraAdjuster.getMaxAspectRatio(), mCameraAdjuster.getAspectRatioTolerance(), mCameraAdjuster.getOptimalPhotoWidth(), parameters);
            // The same search is repeated with the smaller minimum width only when the optimal
            // width finds nothing.
            if (!foundValidSizes) {
                foundValidSizes = findBestSize(supportedPreviewSizes, supportedPictureSizes, mCameraAdjuster.getMaxAspectRatio(), mCameraAdjuster.getAspectRatioTolerance(), mCameraAdjuster.getMinimumPhotoWidth(), parameters);
            }
        }

        return foundValidSizes;
    }

    protected void updateCameraOrientation() {
        mOrientationListener.adjustCameraOrientation(true);
    }

    protected void initializeCameraParams() {
        Camera.Parameters cameraParameters = getCameraParameters();
        if (cameraParameters == null) {
            //the camera failed to open
            return;
        }

        //preview frames are only processed in the NV21 format
        if (cameraParameters.getSupportedPreviewFormats().contains(ImageFormat.NV21)) {
            cameraParameters.setPreviewFormat(ImageFormat.NV21);
            mPreviewEnabled = true;
        }

        //Report to the user when no usable picture sizes were found.
        if (!initializeSizes(cameraParameters)) {
            mCallbacks.onNoValidPictureSizes();
        }

        List<String> supportedFlashModes = cameraParameters.getSupportedFlashModes();
        if (supportedFlashModes != null) {
            String defaultFlashMode = mCameraManager.getFlashMode();
            if (supportedFlashModes.contains(defaultFlashMode)) {
                cameraParameters.setFlashMode(defaultFlashMode);
            }
        }

        List<String> supportedFocusModes = cameraParameters.getSupportedFocusModes();
        if (supportedFocusModes != null) {
            // Preference order: continuous picture, then auto, then macro. Otherwise the camera's
            // default mode is left in place.
            if (supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                cameraParameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                mContinuousFocus = true;
            } else if (supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                cameraParameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            } else if (supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_MACRO)) {
                cameraParameters.setFocusMode(Camera.Parameters.FOCUS_MODE_MACRO);
            }
        }

        // Runs last, so the adjuster can override anything set above.
        mCameraAdjuster.adjustInitialCameraParameters(cameraParameters, this);

        setParameters(cameraParameters);
    }

    /**
     * Returns -1 when there is no back-facing camera.
     */
    private int getFirstBackFacingCameraId() {
        int cameraId = -1;
        int numberOfCameras = Camera.getNumberOfCameras();
        Camera.CameraInfo info = new Camera.CameraInfo();

        for (int i = 0; i < numberOfCameras; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                cameraId = i;
                break;
            }
        }

        return cameraId;
    }

    /**
     * Releases any previous camera first, so it is safe to call again when the preview restarts.
     * mCallbacks must be set before this runs, since it reports failures through it.
     */
    private void initializeCamera() {
        try {
            releaseCamera();
            int cameraId = getFirstBackFacingCameraId();
            // No back-facing camera is reported the same way as having no usable sizes.
            if (cameraId == -1) {
                mCallbacks.onNoValidPictureSizes();
                return;
            }

            mCamera = Camera.open(cameraId);
            mOrientationListener.enable();
            initializeCameraParams();
            // Forces the rotation onto the newly opened camera. A camera opened fresh does not
            // keep the rotation set on the previous one.
            updateCameraOrientation();
        } catch (Exception e) {
            onException(e);
            mCallbacks.onCameraNotOpened();
        }
    }

    private void captureImage() {
        mCamera.takePicture(null, null, mPictureCallback);
    }

    private void releaseCamera() {
        if (mCamera != null) {
            mCamera.setPreviewCallback(null);
            mPreviewEnabled = false;
            mCamera.release();
            mCamera = null;
        }
        mOrientationListener.disable();
    }

    /**
     * Attempts to find the best pair of camera sizes to use.
     *
     * @param supportedPreviewSizes - The list of supported preview sizes sorted in descending order
     * @param supportedPictureSizes - The list of supported picture sizes sorted in ascending order
     * @param maxAspectRatio The maximum aspect ratio that is acceptable for the best size
     * @param minPictureWidth The minimum width of the image that is acceptable for the best size
     * @param parameters this parameter is modified to contain the values of the best size that is found
     * @return Whether a valid size could be found
     */
    protected boolean findBestSize(List<Size> supportedPreviewSizes, List<Size> supportedPictureSizes, float maxAspectRatio, float mAspectRatioTolerance, int minPictureWidth, Camera.Parameters parameters) {

        for (Size previewSize : supportedPreviewSizes) {
            //skip preview sizes that are larger than the window in both dimensions
            boolean fitsScreen = !(previewSize.width > Math.max(mWindowWidth, mWindowHeight) && previewSize.height > Math.min(mWindowWidth, mWindowHeight));
            boolean meetsMaxAspectRatio = ((float) previewSize.width / (float) previewSize.height) <= maxAspectRatio;
            if (fitsScreen && meetsMaxAspectRatio) {
                float previewAspectRatio = ((float) previewSize.width / (float) previewSize.height);

                for (Size pictureSize : supportedPictureSizes) {
                    //picture sizes are sorted ascending so the first one that matches the below restrictions is the one we want
                    float pictureAspectRatio = (float) pictureSize.width / pictureSize.height;
                    boolean meetsMinPictureWidth = pictureSize.width >= minPictureWidth;
                    // Relative aspect-ratio difference, divided by the picture ratio. Example:
                    // preview 1280x720 (1.778) against picture 4032x3024 (1.333) gives |1.333 -
                    // 1.778| / 1.333 = 0.33, which fails a tolerance of 0.1.
                    boolean meetsPictureSizeRatio = Math.abs(pictureAspectRatio - previewAspectRatio) / (pictureAspectRatio) <= mAspectRatioTolerance;

                    if (meetsMinPictureWidth && meetsPictureSizeRatio) {
                        parameters.setPictureSize(pictureSize.width, pictureSize.height);
                        parameters.setPreviewSize(previewSize.width, previewSize.height);
                        mPreviewSize = parameters.getPreviewSize();
                        mPreviewSize.height = previewSize.height;
                        mPreviewSize.width = previewSize.width;

                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * This should be invoked in response to a capture request.
     * If the focus mode is fixed or infinity, the picture will be taken immediately.
     * Otherwise the camera is focused on the center of the view first and the picture is taken
     * once focusing has finished.
     */
    public void onTakePicture() {
        try {
            //focus on the center of the view
            Rect touchRect = calculateFocusArea(getWidth() / 2, getHeight() / 2);
            // Only one focus or capture sequence may run at a time; a request made during one is
            // dropped.
            if (mFocusing || mAcquiringStill) {
                return;
            }

            mFocusAttempts = 0;

            ArrayList<Camera.Area> listFocusArea = new ArrayList<>();
            listFocusArea.add(new Camera.Area(touchRect, 1000));

            Camera.Parameters cameraParameters = getCameraParameters();
            if (cameraParameters == null) {
                return;
            }

            // Continuous focus is cancelled and replaced by a single AUTO or MACRO focus on the
            // centre area, then autofocus runs after 1000 ms. mContinuousFocus stays false
            // afterwards until restartPreview() turns continuous focus back on. If the focus-mode
            // list is null, the flag stays true.
            if (mContinuousFocus) {
                //switch from continuous focus to a single focus on the focus area
                mCamera.cancelAutoFocus();
                final List<String> supportedFocusModes = cameraParameters.getSupportedFocusModes();
                if (supportedFocusModes != null) {
                    if (supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                        cameraParameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                    } else if (supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_MACRO)) {
                        cameraParameters.setFocusMode(Camera.Parameters.FOCUS_MODE_MACRO);
                    }

                    if (cameraParameters.getMaxNumFocusAreas() > 0) {
                        cameraParameters.setFocusAreas(listFocusArea);
                    }

                    setParameters(cameraParameters);

                    mContinuousFocus = false;
                }

                mFocusing = true;
                HandlerUtil.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            //mAutoFocusCallback will eventually call captureImage()
                            mCamera.autoFocus(mAutoFocusCallback);
                        } catch (Exception e) {
                            onException(e);
                        }
                    }
                }, 1000);
                return;
            }

            if (cameraParameters.getMaxNumFocusAreas() > 0) {
                cameraParameters.setFocusAreas(listFocusArea);
                setParameters(cameraParameters);
            }

            //cameras that cannot focus take the picture immediately
            if (cameraParameters.getFocusMode().equals(Camera.Parameters.FOCUS_MODE_FIXED) || cameraParameters.getFocusMode().equals(Camera.Parameters.FOCUS_MODE_INFINITY)) {
                mAcquiringStill = true;
                captureImage();
            } else {
                mFocusing = true;
                HandlerUtil.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            //mAutoFocusCallback will eventually call captureImage()
                            mCamera.autoFocus(mAutoFocusCallback);
                        } catch (Exception e) {
                            onException(e);
                        }
                    }
                }, 100);
            }
        } catch (Exception e) {
            onException(e);
        }
    }

    private Camera.Parameters getCameraParameters() {
        //Reading the parameters can fail if the camera service is down; report it and return null
        try {
            if (mCamera == null) {
                return null;
            }
            return mCamera.getParameters();
        } catch (Throwable e) {
            mCallbacks.onCameraServiceFailure();
            return null;
        }
    }

    /**
     * Takes a pixel coordinate and converts it to a square area with a side length of 200 in camera coordinates.
     *
     * @param pixelX Coordinate x.
     * @param pixelY Coordinate y.
     * @return The converted Rect, kept within the camera coordinate range of -1000 to 1000
     */
    private Rect calculateFocusArea(int pixelX, int pixelY) {
        // Maps a view pixel to the camera's -1000..1000 space. Example: x = 540 in a 1080-wide
        // view gives 540 / 1080 * 2000 - 1000 = 0.
        int left = Float.valueOf((float) pixelX / getWidth() * 2000 - 1000).intValue();
        int top = Float.valueOf((float) pixelY / getHeight() * 2000 - 1000).intValue();

        // Keeps the 200-wide square inside -1000..1000. The right edge maps to 1000 and is clamped
        // to 800. The view centre maps to 0, giving the square 0..200.
        left = Math.min(Math.max(left, -1000), 1000 - 200);
        top = Math.min(Math.max(top, -1000), 1000 - 200);

        return new Rect(left, top, left + 200, top + 200);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // the camera has already been initialized in initialize()
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        onStopPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
        try {
            onStartPreview(false);
        } catch (Exception e) {
            onException(e);
        }
    }

    /**
     * @param continuousFocus whether to switch to continuous picture focus when it is supported
     */
    protected void initializePreviewParams(boolean continuousFocus, Camera.Parameters parameters) {
        // Continuous focus is switched on only when asked for and supported. Otherwise the current
        // focus mode is kept.
        if (continuousFocus) {
            final List<String> supportedFocusModes = parameters.getSupportedFocusModes();
            if (supportedFocusModes != null) {
                if (supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                    parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                    mContinuousFocus = true;
                }
            }
        }
        mCameraAdjuster.adjustPreviewParameters(parameters, this);
    }

    /**
     * With no camera, the camera is reopened and this method runs again 10 ms later, now taking
     * the first branch. If reopening fails, no retry is scheduled.
     */
    public void onStartPreview(boolean continuousFocus) {
        try {
            // now that the size is known, set up the camera parameters and begin the preview.
            if (mCamera != null) {
                Camera.Parameters cameraParameters = getCameraParameters();
                if (cameraParameters == null) {
                    //the camera failed to open
                    return;
                }
                initializePreviewParams(continuousFocus, cameraParameters);
                setParameters(cameraParameters);
                mCamera.setPreviewDisplay(mHolder);
                if (mPreviewEnabled) {
                    mCamera.setPreviewCallback(this);
                }
                mCamera.startPreview();
            } else {
                //we are recreating the camera
                //wait a few milliseconds before starting the preview again
                initializeCamera();
                if(mCamera != null) {
                    HandlerUtil.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                onStartPreview(false);
                            } catch (Exception e) {
                                onException(e);
                            }
                        }
                    }, 10);
                }
            }
        } catch (Exception e) {
            onException(e);
        }
    }

    public void onStopPreview() {
        try {
            mFocusing = false;
            mAcquiringStill = false;
            if (mCamera == null) {
                return;
            }

            if (mPreviewEnabled) {
                mCamera.setPreviewCallback(null);
            }

            mCamera.stopPreview();
            mPreviewEnabled = false;
            // The camera is released, so the next onStartPreview reopens it.
            releaseCamera();
        } catch (Exception e) {
            onException(e);
        }
    }

    /**
     * Before actually sending the camera a new set of params, check them against the old set.
     */
    private void setParameters(Camera.Parameters newParams) {
        // Skips setParameters when nothing changed. Requires an open camera; callers first get
        // non-null parameters from getCameraParameters().
        Camera.Parameters oldParams = mCamera.getParameters();
        if (parametersEqual(oldParams, newParams)) {
            return;
        }
        mCamera.setParameters(newParams);
    }

    private boolean parametersEqual(Camera.Parameters p1, Camera.Parameters p2) {
        // flatten() gives "key=value;..." pairs. Sorting them makes the comparison ignore entry
        // order.
        List<String> p1Strs = CollectionsKt.listOf(p1.flatten().split(";"));
        List<String> p2Strs = CollectionsKt.listOf(p2.flatten().split(";"));
        Collections.sort(p1Strs);
        Collections.sort(p2Strs);
        return p1Strs.equals(p2Strs);
    }

    public Camera.Size getPreviewSize() {
        return mPreviewSize;
    }

    /**
     * Returns whether the camera is now using the given flash mode.
     */
    public boolean setFlashMode(String flashMode) {
        Camera.Parameters cameraParameters = getCameraParameters();
        if (cameraParameters == null) {
            //the camera failed to open
            return false;
        }
        final String currentFlashMode = cameraParameters.getFlashMode();
        // Already in use: nothing is changed or stored.
        if (currentFlashMode != null && currentFlashMode.equals(flashMode)) {
            return true;
        }
        List<String> flashModes = cameraParameters.getSupportedFlashModes();
        if (flashModes != null && flashModes.contains(flashMode)) {
            cameraParameters.setFlashMode(flashMode);
            setParameters(cameraParameters);
            // The mode is stored through the manager only once it is applied, so it becomes the
            // default on the next open.
            mCameraManager.setFlashMode(flashMode);
            return true;
        }

        return false;
    }

    public boolean supportsFlashMode() {
        if (mCamera != null) {
            if (getCameraParameters() == null) {
                //the camera failed to open
                return false;
            }

            List<String> flashModes = getCameraParameters().getSupportedFlashModes();
            // Only reported as supported when there is more than one mode to choose from.
            return (flashModes != null) && (flashModes.size() > 1);
        }

        return false;
    }

    /**
     * Whenever the preview is enabled, this will be called by the preview frames
     *
     * @param data the preview frame that is being called by the camera
     * @param camera - the camera that is issuing the preview frame
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // Frames are dropped while capture is in progress or when no processor was given.
        if (mPreviewEnabled && data != null && mPreviewFrameProcessor != null) {
            processPreviewFrame(data, mCameraAdjuster, mPreviewFrameProcessor);
        }
    }

    @SuppressWarnings("unchecked")
    private <CAMERA_INFO> void processPreviewFrame(byte[] data, CameraAdjuster<CAMERA_INFO> adjuster, ImagePreProcessor<CAMERA_INFO> processor) {
        processor.processPreviewFrame(data, adjuster.getCameraInfo(this));
    }

    private void setPreviewFrameProcessor(ImagePreProcessor previewFrameProcessor) {
        mPreviewFrameProcessor = previewFrameProcessor;
    }

    public <CAMERA_INFO> void initializeCamera(CameraManager cameraManager, CameraAdjuster<CAMERA_INFO> cameraAdjuster, ImagePreProcessor<CAMERA_INFO> imagePreProcessor) {
        mCameraManager = cameraManager;
        mCameraAdjuster = cameraAdjuster;
        // A null processor makes isInValidStateForCapture() return false.
        setPreviewFrameProcessor(imagePreProcessor);//this can be null
        initialize();
    }

    /**
     * Restarts the preview, switching back to continuous picture focus when it is supported.
     */
    public void restartPreview() {
        onStartPreview(true);
    }

    public void recyclePreProcessor() {
        if (mPreviewFrameProcessor != null) {
            mPreviewFrameProcessor.recycle();
        }
    }

    public String getFlashMode() {
        return mCameraManager.getFlashMode();
    }

    /**
     * This will be correctly set after this class calls {@link #updateCameraOrientation()}
     */
    public int getImageRotation() {
        return mImageRotation;
    }

    private void onException(Exception e) {
        Logs.logException("camera", e);
    }
}
