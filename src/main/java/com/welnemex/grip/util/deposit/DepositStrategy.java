/*
 * Base type for a deposit capture flow that ties the check-face camera strategy to building the
 * submit event and choosing which images to show. getCheckImageFor supplies default per-face file
 * URIs in the app cache directory. Subclasses decide whether to crop, which pre-processor and
 * camera adjuster to use, and which files to submit. Nothing is written into a Parcel, so
 * subclasses recreate a fresh instance when unparceled.
 */
package com.welnemex.grip.util.deposit;

import android.content.Context;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.welnemex.grip.camera.CameraStrategy;
import com.welnemex.grip.camera.DepositCameraPreview;
import com.welnemex.grip.camera.ImagePreProcessor;
import com.welnemex.grip.event.SubmitDepositEvent;

import java.io.File;
import java.math.BigDecimal;
import java.util.UUID;

public abstract class DepositStrategy<CAMERA_INFO> implements CameraStrategy<CheckSide, CAMERA_INFO, CheckCorners>, Parcelable {

    public abstract boolean cropsImages();

    public abstract SubmitDepositEvent getSubmitDepositEvent(
            Context context,
            String accountId,
            BigDecimal amount,
            UUID idempotencyKey);

    /**
     * Returns cache-directory URIs named _tempfront.jpg or _tempback.jpg, so every call for the
     * same face yields the same path.
     */
    public Uri getCheckImageFor(final Context context, final CheckSide checkSide) {
        return checkSide.accept(new CheckSide.Visitor<Uri>() {
            @Override
            public Uri visitFront() {
                return getTempImageUri("front");
            }

            @Override
            public Uri visitBack() {
                return getTempImageUri("back");
            }

            private Uri getTempImageUri(String source) {
                return Uri.fromFile(new File(context.getCacheDir() + "/" + getTempImageFileName(source)));
            }

            private String getTempImageFileName(String source) {
                return "_temp" + source + ".jpg";
            }
        });
    }

    @Override
    public abstract DepositCameraPreview.DepositCameraAdjuster<CAMERA_INFO> getCameraAdjuster();
    public abstract Uri getDisplayCheckImageFor(Context context, final CheckSide checkSide);
    @Override
    public abstract ImagePreProcessor<CAMERA_INFO> getPreProcessor(ImagePreProcessor.Callback<CheckCorners> callback);

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
