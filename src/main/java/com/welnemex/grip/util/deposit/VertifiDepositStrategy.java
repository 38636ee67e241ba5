/*
 * Deposit flow that finds check corners on live preview frames, crops captures, and submits color
 * and black-and-white images. VertifiCameraAdjuster first derives a centred viewport with a fixed
 * 2.2 aspect from the preview and picture sizes, then aims metering and focus at it. getCameraInfo
 * hands that geometry to each frame. PreProcessor allows at most one background corner search at a
 * time, started more than 600 ms after the previous one, and reports the CheckCorners along with a
 * capture-ready flag. VertifiProcessor receives this object as its callbacks to resolve the cache
 * URIs for the color and black-and-white files.
 */
package com.welnemex.grip.util.deposit;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;
import android.hardware.Camera;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Parcel;
import android.os.Parcelable;

import com.welnemex.grip.camera.BaseCameraPreview;
import com.welnemex.grip.camera.DepositCameraPreview;
import com.welnemex.grip.camera.ImagePostProcessor;
import com.welnemex.grip.camera.ImagePreProcessor;
import com.welnemex.grip.event.SubmitDepositEvent;
import com.vertifi.imageproc.ImageProcessing;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class VertifiDepositStrategy extends DepositStrategy<VertifiDepositStrategy.VertifiCameraAdjuster.CameraInfo>
        implements VertifiProcessor.Callbacks {
    public static final Parcelable.Creator<VertifiDepositStrategy> CREATOR = new Parcelable.Creator<VertifiDepositStrategy>() {
        @Override
        public VertifiDepositStrategy createFromParcel(Parcel source) {
            return new VertifiDepositStrategy();
        }

        @Override
        public VertifiDepositStrategy[] newArray(int size) {
            return new VertifiDepositStrategy[size];
        }
    };

    @Override
    public boolean cropsImages() {
        return true;
    }

    @Override
    public ImagePreProcessor<VertifiCameraAdjuster.CameraInfo> getPreProcessor(ImagePreProcessor.Callback<CheckCorners> callback) {
        return new PreProcessor(callback);
    }

    @Override
    public DepositCameraPreview.DepositCameraAdjuster<VertifiCameraAdjuster.CameraInfo> getCameraAdjuster() {
        return new VertifiCameraAdjuster();
    }

    @Override
    public SubmitDepositEvent getSubmitDepositEvent(Context context, String accountId, BigDecimal amount, UUID idempotencyKey) {
        final Uri colorCroppedFront = getCroppedColorUriFor(context, CheckSide.FRONT);
        final Uri blackAndWhiteFront = getBlackAndWhiteImageUriFor(context, CheckSide.FRONT);
        final Uri blackAndWhiteBack = getBlackAndWhiteImageUriFor(context, CheckSide.BACK);

        return SubmitDepositEvent.Companion.forVertifi(
            colorCroppedFront.getPath(),
            blackAndWhiteBack.getPath(),
            blackAndWhiteFront.getPath(),
            accountId,
            amount,
            idempotencyKey
        );
    }

    @Override
    public Uri getDisplayCheckImageFor(Context context, CheckSide checkSide) {
        // Displays the cropped color file for the face.
        return getCroppedColorUriFor(context, checkSide);
    }

    @Override
    public ImagePostProcessor<CheckSide, VertifiCameraAdjuster.CameraInfo> getImagePostProcessor(Context context) {
        return new VertifiProcessor(context, this);
    }

    @Override
    public Uri getCroppedColorUriFor(final Context context, final CheckSide checkSide) {
        return checkSide.accept(new VertifiColorImageUriVisitor(context));
    }

    @Override
    public Uri getBlackAndWhiteImageUriFor(final Context context, final CheckSide checkSide) {
        return checkSide.accept(new VertifiBlackAndWhiteImageUriVisitor(context));
    }

    /**
     * Color files are named _tempVertifiColorFront.jpg or _tempVertifiColorBack.jpg in the cache
     * directory.
     */
    private class VertifiColorImageUriVisitor implements CheckSide.Visitor<Uri> {
        private Context mContext;

        public VertifiColorImageUriVisitor(Context context) {
            this.mContext = context;
        }

        @Override
        public Uri visitFront() {
            return getTempImageUri("Front");
        }

        @Override
        public Uri visitBack() {
            return getTempImageUri("Back");
        }

        private Uri getTempImageUri(String source) {
            return Uri.fromFile(new File(mContext.getCacheDir() + "/" + getTempImageFileName(source)));
        }

        private String getTempImageFileName(String source) {
            return "_tempVertifiColor" + source + ".jpg";
        }
    }

    /**
     * Black-and-white files use PNG and names such as _tempVertifiBlackAndWhiteBack.png, so they
     * never share a path with the color JPEGs.
     */
    private class VertifiBlackAndWhiteImageUriVisitor implements CheckSide.Visitor<Uri> {
        private Context mContext;

        public VertifiBlackAndWhiteImageUriVisitor(Context context) {
            this.mContext = context;
        }

        @Override
        public Uri visitFront() {
            return getTempImageUri("Front");
        }

        @Override
        public Uri visitBack() {
            return getTempImageUri("Back");
        }

        private Uri getTempImageUri(String source) {
            return Uri.fromFile(new File(mContext.getCacheDir() + "/" + getTempImageFileName(source)));
        }

        private String getTempImageFileName(String source) {
            return "_tempVertifiBlackAndWhite" + source + ".png";
        }
    }

    /**
     * Runs corner detection on preview frames through one AsyncTask at a time. mPreviewProcessing
     * stays true from launch until onFinished clears it on the main thread, so frames that arrive
     * in between are dropped rather than queued.
     */
    public static class PreProcessor implements ImagePreProcessor<VertifiCameraAdjuster.CameraInfo>, PreProcessorTaskListener {
        private static final long SLOW_RATE_INTERVAL = 600;
        private ImagePreProcessor.Callback<CheckCorners> mCallbacks;
        private boolean mIsValidCaptureState;
        private boolean mPreviewProcessing;
        private PreprocessorTask mTask;
        /**
         * Set at construction time, so frames in the first 600 ms after creation are skipped.
         */
        private long lastCapture = System.currentTimeMillis();


        public PreProcessor(ImagePreProcessor.Callback<CheckCorners> callbacks) {
            this.mCallbacks = callbacks;
        }

        /**
         * A cancelled AsyncTask does not run onPostExecute, so onFinished is not called for it;
         * nulling the callbacks also stops later frames from starting tasks.
         */
        @Override
        public void recycle() {
            if (mTask != null) {
                mTask.cancel(true);
            }
            mCallbacks = null;
        }

        @Override
        public void processPreviewFrame(byte[] data, VertifiCameraAdjuster.CameraInfo cameraInfo) {
            final long now = System.currentTimeMillis();
            // The gap must be strictly more than 600 ms: with lastCapture at 1000, a frame at 1600
            // is skipped and a frame at 1601 runs.
            boolean slowRate = now - lastCapture > SLOW_RATE_INTERVAL;

            if (mCallbacks != null && mCallbacks.shouldPreProcess() && !mPreviewProcessing && slowRate) {
                mPreviewProcessing = true;
                lastCapture = now;

                // This PreProcessor is the listener, and data reaches doInBackground as params[0]
                // on a background thread.
                mTask = new PreprocessorTask(cameraInfo, this);
                mTask.execute(data);
            }
        }

        @Override
        public boolean isInValidStateForCapture() {
            return mIsValidCaptureState;
        }

        @Override
        public void onFinished(CheckCorners corners) {
            // Capture readiness follows only the latest finished frame, and invalid corners are
            // still passed to the callback.
            this.mIsValidCaptureState = corners.isValid();

            if (mCallbacks != null) {
                mCallbacks.onImagePreProcessed(corners);
            }

            // Detaches the task's listener before dropping the task, then reopens the gate for the
            // next frame.
            mTask.recycle();
            mTask = null;

            mPreviewProcessing = false;
        }

        /**
         * Declared static so it holds no implicit PreProcessor reference; the listener is passed
         * in and cleared by recycle.
         */
        private static class PreprocessorTask extends AsyncTask<byte[], Void, CheckCorners> {
            private VertifiCameraAdjuster.CameraInfo mCameraInfo;
            private PreProcessorTaskListener mCallback;

            public PreprocessorTask(VertifiCameraAdjuster.CameraInfo cameraInfo, PreProcessorTaskListener callback) {
                this.mCameraInfo = cameraInfo;
                this.mCallback = callback;
            }

            @Override
            protected CheckCorners doInBackground(byte[]... params) {
                // Eight slots for four x,y pairs, which CheckCorners(int[]) reads as top-left,
                // top-right, bottom-right, bottom-left.
                int[] cornerPoints = new int[8];
                byte[] jpgData = params[0];
                Camera.Size previewSize = mCameraInfo.previewSize;
                // The full preview size is the source rect and viewportPreviewRect is the region
                // of interest; cornerPoints is passed in and read afterwards as the corners.
                ImageProcessing.onCropImageYUV(jpgData,
                        new Rect(0, 0, previewSize.width, previewSize.height),
                        this.mCameraInfo.viewportPreviewRect,
                        cornerPoints);

                CheckCorners checkCorners = new CheckCorners(cornerPoints);
                // Rotates about the integer-halved preview centre, so a 1280x720 preview turns
                // about (640,360), and the corner order then shifts to match.
                checkCorners.rotate(mCameraInfo.cameraImageRotation, previewSize.width / 2, previewSize.height / 2);

                return checkCorners;
            }

            @Override
            protected void onPostExecute(CheckCorners checkCorners) {
                // Runs on the main thread, so the PreProcessor state is changed only there.
                mCallback.onFinished(checkCorners);
            }

            public void recycle() {
                this.mCallback = null;
            }
        }
    }

    private interface PreProcessorTaskListener {
        void onFinished(CheckCorners checkCorners);
    }

    public static class VertifiCameraAdjuster extends DepositCameraPreview.DepositCameraAdjuster<VertifiCameraAdjuster.CameraInfo> {
        /**
         * Target width-to-height ratio of the viewport, in pixels.
         */
        private static final float VIP_VIEWPORT_ASPECT = 2.2f;
        private RectF mViewportPreviewRect;
        private RectF mViewportPhotoRect;
        private Camera.Size mPreviewSize;
        private Camera.Size mPictureSize;
        private ArrayList<Camera.Area> mFocusAreas;

        /**
         * The fields are filled only by adjustInitialCameraParameters, so before that call the
         * sizes and rects here are null.
         */
        @Override
        public CameraInfo getCameraInfo(BaseCameraPreview depositCameraPreview) {
            CameraInfo cameraInfo = new CameraInfo();
            cameraInfo.pictureSize = mPictureSize;
            cameraInfo.previewSize = mPreviewSize;
            cameraInfo.viewportPhotoRect = mViewportPhotoRect;
            cameraInfo.viewportPreviewRect = mViewportPreviewRect;
            cameraInfo.cameraImageRotation = depositCameraPreview.getImageRotation();
            return cameraInfo;
        }

        @Override
        public void adjustPreviewParameters(Camera.Parameters parameters, BaseCameraPreview depositCameraPreview) {
            // Reapplies the focus area built in adjustInitialCameraParameters when the device
            // supports focus areas.
            if (parameters.getMaxNumFocusAreas() > 0) {
                parameters.setFocusAreas(mFocusAreas);
            }
        }

        @Override
        public void adjustInitialCameraParameters(Camera.Parameters parameters, BaseCameraPreview depositCameraPreview) {
            // The preview rect must be built first, because the photo rect copies its left and
            // right values.
            initializeViewportPreviewRect(depositCameraPreview);
            initializeViewportPhotoRect(parameters);
            // Maps viewport fractions from 0..1 to Camera.Area coordinates from -1000..1000: a
            // left of .005 gives 10 - 1000 = -990, and a right of .995 gives 990.
            int previewRectLeft = (int) (mViewportPreviewRect.left * 2000) - 1000;
            int previewRectRight = (int) (mViewportPreviewRect.right * 2000) - 1000;
            int previewRectTop = (int) (mViewportPreviewRect.top * 2000) - 1000;
            int previewRectBottom = (int) (mViewportPreviewRect.bottom * 2000) - 1000;

            // Adjust Metering Area
            Rect meteringArea = new Rect(previewRectLeft, previewRectTop, previewRectRight, previewRectBottom);
            List<Camera.Area> meteringAreaList = new ArrayList<>();
            // A weight of 1000 is the maximum Camera.Area weight.
            meteringAreaList.add(new Camera.Area(meteringArea, 1000));
            if (parameters.getMaxNumMeteringAreas() > 0) {
                parameters.setMeteringAreas(meteringAreaList);
            }

            // The two horizontal values are the same centre, as are the two vertical ones; a
            // centre of 0.5 maps to 0, which gives a focus rect of (-200,-200,200,200).
            int previewVerticalCenterWithLeft = (int) ((mViewportPreviewRect.left + mViewportPreviewRect.right) / 2 * 2000) - 1000;
            int previewVerticalCenterWithRight = (int) ((mViewportPreviewRect.left + mViewportPreviewRect.right) / 2 * 2000) - 1000;
            int previewVerticalCenterWithTop = (int) ((mViewportPreviewRect.top + mViewportPreviewRect.bottom) / 2 * 2000) - 1000;
            int previewVerticalCenterWithBottom = (int) ((mViewportPreviewRect.top + mViewportPreviewRect.bottom) / 2 * 2000) - 1000;

            // Adjust Camera Focus Area
            Rect focusArea = new Rect(previewVerticalCenterWithLeft - 200, previewVerticalCenterWithTop - 200, previewVerticalCenterWithRight + 200, previewVerticalCenterWithBottom + 200);
            mFocusAreas = new ArrayList<>();
            mFocusAreas.add(new Camera.Area(focusArea, 1000));
            if (parameters.getMaxNumFocusAreas() > 0) {
                parameters.setFocusAreas(mFocusAreas);
            }
        }

        private void initializeViewportPreviewRect(BaseCameraPreview depositCameraPreview) {
            mViewportPreviewRect = new RectF();
            mViewportPreviewRect.left = .005f;
            mViewportPreviewRect.right = .995f;

            mPreviewSize = depositCameraPreview.getPreviewSize();
            int screenW = depositCameraPreview.getWindowWidth();
            int screenH = depositCameraPreview.getWindowHeight();

            // When the preview is wider than the window's longer side, equal margins are trimmed:
            // a preview of 1920 and a screen maximum of 1600 give unusedRatio 1 - 1600/1920 ≈
            // 0.167, so left ≈ 0.083 and right ≈ 0.917.
            if (mPreviewSize.width > Math.max(screenW, screenH)) {
                final float unusedRatio = 1f - (float) Math.max(screenW, screenH) / mPreviewSize.width;
                mViewportPreviewRect.left = unusedRatio / 2;
                mViewportPreviewRect.right = 1f - unusedRatio / 2;
            }
            setViewportRectHeight(mViewportPreviewRect, mPreviewSize);
        }

        private void initializeViewportPhotoRect(Camera.Parameters parameters) {
            // The photo rect keeps the preview's horizontal fractions but takes its height from
            // the picture's own size.
            mPictureSize = parameters.getPictureSize();

            mViewportPhotoRect = new RectF();
            mViewportPhotoRect.left = mViewportPreviewRect.left;
            mViewportPhotoRect.right = mViewportPreviewRect.right;
            setViewportRectHeight(mViewportPhotoRect, mPictureSize);
        }

        private void setViewportRectHeight(RectF viewportRect, Camera.Size size) {
            // Calc height based upon fixed aspect ratio.
            final float halfH = (size.width * (viewportRect.right - viewportRect.left) / VIP_VIEWPORT_ASPECT / size.height) / 2;
            viewportRect.top = .5f - halfH;
            viewportRect.bottom = .5f + halfH;
        }

        /**
         * Geometry handed to each preview frame; the fields refer to the adjuster's own Size and
         * RectF objects.
         */
        public static class CameraInfo {
            public Camera.Size pictureSize;
            public Camera.Size previewSize;
            public RectF viewportPhotoRect;
            public RectF viewportPreviewRect;
            public int cameraImageRotation;
        }
    }
}
