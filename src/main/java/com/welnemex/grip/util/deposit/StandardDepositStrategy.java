/*
 * Deposit flow that captures each face without cropping or live corner detection and submits the
 * two cache images. Its pre-processor is ImagePreProcessor.None and its camera adjuster leaves
 * Camera.Parameters untouched. Captured frames go to a DiskPersistingImagePostProcessor, which
 * receives this object as its callbacks. The file location, the display URI and the submitted path
 * all resolve to the same cache file for each face through getCheckImageFor.
 */
package com.welnemex.grip.util.deposit;

import android.content.Context;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.welnemex.grip.camera.BaseCameraPreview;
import com.welnemex.grip.camera.DepositCameraPreview;
import com.welnemex.grip.camera.DiskPersistingImagePostProcessor;
import com.welnemex.grip.camera.ImagePostProcessor;
import com.welnemex.grip.camera.ImagePreProcessor;
import com.welnemex.grip.event.SubmitDepositEvent;

import java.math.BigDecimal;
import java.util.UUID;

public class StandardDepositStrategy extends DepositStrategy<StandardDepositStrategy.StandardCameraAdjuster.CameraInfo>
        implements DiskPersistingImagePostProcessor.Callbacks<CheckSide> {

    /**
     * Nothing is read from the Parcel, matching the empty writeToParcel, so unparceling yields a
     * new equivalent instance.
     */
    public static final Parcelable.Creator<StandardDepositStrategy> CREATOR = new Parcelable.Creator<StandardDepositStrategy>() {
        @Override
        public StandardDepositStrategy createFromParcel(Parcel source) {
            return new StandardDepositStrategy();
        }

        @Override
        public StandardDepositStrategy[] newArray(int size) {
            return new StandardDepositStrategy[size];
        }
    };

    @Override
    public boolean cropsImages() {
        return false;
    }

    @Override
    public ImagePreProcessor<StandardCameraAdjuster.CameraInfo> getPreProcessor(ImagePreProcessor.Callback<CheckCorners> callback) {
        // Returns the no-op ImagePreProcessor.None, and the callback argument goes unused.
        return new ImagePreProcessor.None<>();
    }

    @Override
    public DepositCameraPreview.DepositCameraAdjuster<StandardCameraAdjuster.CameraInfo> getCameraAdjuster() {
        return new StandardCameraAdjuster();
    }

    @Override
    public SubmitDepositEvent getSubmitDepositEvent(Context context, String accountId, BigDecimal amount, UUID idempotencyKey) {
        // Both faces come from the base-class cache paths, the same files getImageFileLocation
        // reports to the post-processor.
        final Uri capturedCheckImageUriFront = getCheckImageFor(context, CheckSide.FRONT);
        final Uri capturedCheckImageUriBack = getCheckImageFor(context, CheckSide.BACK);

        return SubmitDepositEvent.Companion.forStandardRdcProvider(
            capturedCheckImageUriFront.getPath(),
            capturedCheckImageUriBack.getPath(),
            accountId,
            amount,
            idempotencyKey
        );
    }

    @Override
    public Uri getDisplayCheckImageFor(Context context, CheckSide checkSide) {
        return getCheckImageFor(context, checkSide);
    }

    @Override
    public Uri getImageFileLocation(Context context, CheckSide checkSide) {
        // The call through super equals getCheckImageFor here, since this class does not override
        // that method.
        return super.getCheckImageFor(context, checkSide);
    }

    @Override
    public ImagePostProcessor<CheckSide, StandardCameraAdjuster.CameraInfo> getImagePostProcessor(Context context) {
        // Passes this as the callbacks so the processor can ask getImageFileLocation for each
        // face's target.
        return new DiskPersistingImagePostProcessor<>(context, this);
    }

    public static class StandardCameraAdjuster extends DepositCameraPreview.DepositCameraAdjuster<StandardCameraAdjuster.CameraInfo> {
        @Override
        public StandardCameraAdjuster.CameraInfo getCameraInfo(BaseCameraPreview depositCameraPreview) {
            // Returns an empty CameraInfo because this flow needs no preview geometry.
            return new StandardCameraAdjuster.CameraInfo();
        }

        @Override
        public void adjustInitialCameraParameters(Camera.Parameters parameters, BaseCameraPreview depositCameraPreview) {

        }

        @Override
        public void adjustPreviewParameters(Camera.Parameters parameters, BaseCameraPreview depositCameraPreview) {

        }

        /**
         * Carries no data and exists only to fill the CAMERA_INFO type parameter.
         */
        public static class CameraInfo {

        }
    }
}
