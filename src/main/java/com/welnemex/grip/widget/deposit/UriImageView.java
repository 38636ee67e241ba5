package com.welnemex.grip.widget.deposit;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CenterInside;

/**
 * ImageView that loads its URI with Glide during layout, once the view has a size, using the
 * chosen scale mode. Caches are skipped so the current file contents are always shown.
 */
public class UriImageView extends AppCompatImageView {
    public enum ScaleMode {
        CENTER_INSIDE,
        CROP_CENTER,
    }

    private RequestManager mRequestManager;
    private Uri mImageUri;
    private boolean mHasLoaded;
    private ScaleMode mScaleMode;

    public UriImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public UriImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize();
    }

    private void initialize() {
        mRequestManager = Glide.with(this);
    }

    /**
     * scaleMode must not be null, because onLayout switches on it. The load is deferred to the
     * layout this requests.
     */
    public void setImageUri(final Uri uri, final ScaleMode scaleMode) {
        mImageUri = uri;
        mHasLoaded = false;
        mScaleMode = scaleMode;
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Loads once per setImageUri call, not on every layout pass.
        if(!mHasLoaded) {
            mHasLoaded = true;
            mRequestManager.clear(this);

            BitmapTransformation scaleMode = new CenterCrop();
            switch(mScaleMode) {
                case CENTER_INSIDE:
                    scaleMode = new CenterInside();
                    break;
                case CROP_CENTER:
                    scaleMode = new CenterCrop();
                    break;
            }

            mRequestManager.load(mImageUri)
                    .transform(scaleMode)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(this);
        }
    }
}
