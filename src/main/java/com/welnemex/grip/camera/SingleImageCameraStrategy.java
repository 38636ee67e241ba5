/*
 * Builds a one-photo capture pipeline with no preview checks, a StandardCameraAdjuster, and a
 * DiskPersistingImagePostProcessor. The strategy acts as the processor's own Callbacks, so every
 * capture is written to the one Uri given at construction. Parcelling stores only that Uri, which
 * is all the state the strategy holds.
 */
package com.welnemex.grip.camera;

import android.content.Context;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A basic camera strategy that doesn't do any image/quality verification.
 * It writes the image to the given uri when a photo is taken.
 * This is considered a one-off use case as it only takes one photo at a time
 */
public class SingleImageCameraStrategy implements CameraStrategy<SingleImageCameraStrategy.EmptyData, StandardCameraAdjuster.CameraInfo, SingleImageCameraStrategy.EmptyData>, DiskPersistingImagePostProcessor.Callbacks<SingleImageCameraStrategy.EmptyData> {

    /**
     * The destination for every captured photo, and the only value written to the parcel.
     */
    private final Uri mUri;

    public SingleImageCameraStrategy(final Uri uri) {
        mUri = uri;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // Writes only the Uri; createFromParcel below must read it back in the same order.
        dest.writeParcelable(mUri, flags);
    }

    /**
     * Ignores both the context and the data, so every photo from this strategy goes to the same
     * Uri.
     */
    @Override
    public Uri getImageFileLocation(final Context context, final EmptyData emptyData) {
        return mUri;
    }

    /**
     * The callback is never used; the None processor reports that capture is always allowed and
     * does nothing with frames.
     */
    @Override
    public ImagePreProcessor<StandardCameraAdjuster.CameraInfo> getPreProcessor(final ImagePreProcessor.Callback<EmptyData> callback) {
        return new ImagePreProcessor.None<>();
    }

    @Override
    public BaseCameraPreview.CameraAdjuster<StandardCameraAdjuster.CameraInfo> getCameraAdjuster() {
        return new StandardCameraAdjuster();
    }

    @Override
    public ImagePostProcessor<EmptyData, StandardCameraAdjuster.CameraInfo> getImagePostProcessor(final Context context) {
        // Passing this makes getImageFileLocation above the source of the file location for each
        // written image.
        return new DiskPersistingImagePostProcessor<>(context, this);
    }

    public static final Creator<SingleImageCameraStrategy> CREATOR = new Creator<SingleImageCameraStrategy>() {

        @Override
        public SingleImageCameraStrategy createFromParcel(final Parcel source) {
            // Reading with Uri's class loader rebuilds the Uri written by writeToParcel.
            final Uri uri = source.readParcelable(Uri.class.getClassLoader());
            return new SingleImageCameraStrategy(uri);
        }

        @Override
        public SingleImageCameraStrategy[] newArray(final int size) {
            return new SingleImageCameraStrategy[size];
        }
    };

    /**
     * Fills the data type slots for both pre-processing and post-processing. It has no fields, so
     * writeToParcel writes nothing and createFromParcel returns a fresh instance.
     */
    public static class EmptyData implements Parcelable {

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(final Parcel dest, final int flags) {
            // nothing to add
        }

        public static final Creator<EmptyData> CREATOR = new Creator<EmptyData>() {

            @Override
            public EmptyData createFromParcel(final Parcel source) {
                return new EmptyData();
            }

            @Override
            public EmptyData[] newArray(final int size) {
                return new EmptyData[size];
            }
        };
    }
}
