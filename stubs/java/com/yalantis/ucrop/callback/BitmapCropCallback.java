package com.yalantis.ucrop.callback;

import android.net.Uri;

/**
 * Stand-in for uCrop's crop callback (the served uCrop 2.2.0 lacks this five-argument form, and
 * later releases are not served). Called on the main thread.
 */
public interface BitmapCropCallback {
    /** The crop was written to resultUri: offsets in the source image's pixels, size of the written image. */
    void onBitmapCropped(Uri resultUri, int offsetX, int offsetY, int imageWidth, int imageHeight);

    void onCropFailure(Throwable t);
}
