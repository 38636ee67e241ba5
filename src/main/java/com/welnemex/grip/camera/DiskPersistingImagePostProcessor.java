package com.welnemex.grip.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;

import com.welnemex.android.utils.Logs;
import com.welnemex.grip.R;

import java.io.IOException;

/**
 * An {@link ImagePostProcessor} that writes an image to disk after performing
 * an exif rotation on it.
 *
 * @param <DATA> the type of data used to determine where to save the file to disk
 * @param <CAMERA_INFO> the camera info type
 */
public class DiskPersistingImagePostProcessor<DATA, CAMERA_INFO> extends ImagePostProcessor<DATA, CAMERA_INFO> {

    private WriteImageTask mWriteImageTask;
    private Context mContext;
    private Callbacks<DATA> mCallbacks;

    /**
     * @param callbacks the post processor callbacks
     */
    public DiskPersistingImagePostProcessor(final Context context, final Callbacks callbacks) {
        mContext = context;
        mCallbacks = callbacks;
    }

    @Override
    public void processImage(final byte[] data, final DATA postProcessData, final CAMERA_INFO cameraInfo, final ImageCallbacks callbacks) {
        // The file location is resolved here on the calling thread, before the task starts. A
        // second call replaces the field, so recycle cancels only the latest task.
        mWriteImageTask = new WriteImageTask(data, callbacks, mCallbacks.getImageFileLocation(mContext, postProcessData),
                mContext.getString(R.string.an_error_occurred_please_try_again));
        mWriteImageTask.execute();
    }

    @Override
    public void recycle() {
        if (mWriteImageTask != null) {
            // Passing true interrupts the background thread. A cancelled task skips onPostExecute,
            // so the listener is never told.
            mWriteImageTask.cancel(true);
            mWriteImageTask = null;
        }
    }

    private static class WriteImageTask extends AsyncTask<Void, Void, Void> {

        private byte[] mImageData;
        private ImageCallbacks mListener;
        private Uri mUri;
        private String mWriteFailedMessage;
        private boolean mWriteFailed;

        public WriteImageTask(final byte[] imageData, final ImageCallbacks listener, final Uri uri, final String writeFailedMessage) {
            mImageData = imageData;
            mListener = listener;
            mUri = uri;
            mWriteFailedMessage = writeFailedMessage;
        }

        @Override
        protected Void doInBackground(final Void... params) {
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPurgeable = true;
            options.inInputShareable = true;
            final Bitmap captured = getExifRotatedBitmap(mImageData);

            // Cancelling after decoding skips the write, but the bitmap is still recycled below.
            if (!isCancelled()) {
                try {
                    writeBitmap(captured, mUri, new ImageTypeConfig.Jpeg());
                } catch (IOException e) {
                    // This runs on the background thread, so the failure is logged here and
                    // reported to the listener in onPostExecute.
                    Logs.logException("camera", e);
                    mWriteFailed = true;
                }
            }

            captured.recycle();
            return null;
        }

        @Override
        protected void onPostExecute(final Void result) {
            if (mWriteFailed) {
                mListener.onInvalidImage(mWriteFailedMessage);
            } else {
                mListener.onImageProcessed();
            }
        }
    }

    public interface Callbacks<T> {
        Uri getImageFileLocation(Context context, T data);
    }
}
