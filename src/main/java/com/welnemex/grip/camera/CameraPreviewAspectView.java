package com.welnemex.grip.camera;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.welnemex.grip.R;

/**
 * A view that lays out the wrapped camera preview so that it fills this view while keeping
 * the correct aspect ratio for the camera preview size; the overflowing part is centered.
 */
public class CameraPreviewAspectView extends FrameLayout {
    private BaseCameraPreview mCameraPreview;

    public CameraPreviewAspectView(Context context) {
        super(context);
    }

    public CameraPreviewAspectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CameraPreviewAspectView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // This view's layout needs the wrapped preview; a missing child fails at inflation instead
        // of at first layout.
        mCameraPreview = (BaseCameraPreview) findViewById(R.id.camera_preview);
        if (mCameraPreview == null) {
            throw new IllegalStateException("CameraPreviewAspectView must wrap a BaseCameraPreview in xml with an id of camera_preview");
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int myWidth = right - left;
        int myHeight = bottom - top;

        Camera.Size previewSize = mCameraPreview.getPreviewSize();
        int previewWidth = myWidth;
        int previewHeight = myHeight;
        // With no preview size yet, the child takes this view's exact bounds.
        if (previewSize != null) {
            // Note that camera api reports preview sizes in landscape orientation no matter the device orientation
            // So if we currently have portrait orientation, then use preview sizes in reverse order
            if (isDeviceInPortrait()) {
                previewWidth = previewSize.height;
                previewHeight = previewSize.width;
            } else {
                previewWidth = previewSize.width;
                previewHeight = previewSize.height;
            }
        }

        // Compares aspect ratios by cross-multiplying, avoiding floats. Example: a 1080x2000 view
        // with a 720x1280 portrait preview gives 1080 * 1280 <= 2000 * 720. The preview fills the
        // height, childWidth = 720 * 2000 / 1280 = 1125, and left = (1080 - 1125) / 2 = -22.
        if ((myWidth * previewHeight) <= (myHeight * previewWidth)) {
            // Fill the height, overflowing on the left and right
            int childWidth = previewHeight == 0 ? myWidth : (previewWidth * myHeight) / previewHeight;
            mCameraPreview.layout((myWidth - childWidth) / 2, 0, (myWidth + childWidth) / 2, myHeight);
        } else {
            // Fill the width, overflowing on the top and bottom
            int childHeight = (previewHeight * myWidth) / previewWidth;
            mCameraPreview.layout(0, (myHeight - childHeight) / 2, myWidth, (myHeight + childHeight) / 2);
        }
    }

    private boolean isDeviceInPortrait() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     * The bounds can extend past this view where the preview overflows.
     */
    public Rect getCameraBounds() {
        return new Rect(mCameraPreview.getLeft(), mCameraPreview.getTop(), mCameraPreview.getRight(), mCameraPreview.getBottom());
    }
}
