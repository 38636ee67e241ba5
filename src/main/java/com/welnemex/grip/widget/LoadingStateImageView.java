package com.welnemex.grip.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welnemex.android.common.ui.widget.ProgressBar;
import com.welnemex.android.common.ui.widget.ThemableImageView;
import com.welnemex.grip.R;

/**
 * Shows exactly one of four children at a time: progress, thumbnail, retry button or "not
 * available" text.
 */
public class LoadingStateImageView extends RelativeLayout {

  private ProgressBar mProgress;
  private PressableImageView mThumbnail;
  private ThemableImageView mRetry;
  private TextView mImageNotAvailable;

  public LoadingStateImageView(final Context context) {
    super(context);
    initialize(context);
  }

  public LoadingStateImageView(final Context context, final AttributeSet attrs) {
    super(context, attrs);
    initialize(context);
  }

  public LoadingStateImageView(final Context context, final AttributeSet attrs, final int defStyle) {
    super(context, attrs, defStyle);
    initialize(context);
  }

  private void initialize(final Context context) {
    // getLayout() is overridable and called from the constructor. An override runs before the
    // subclass's own fields are set, so it must not depend on them.
    LayoutInflater.from(context).inflate(getLayout(), this, true);
    // Any layout from getLayout() must contain all four ids with these types. Otherwise the casts
    // fail, or showLoading below hits a null view.
    mProgress = (ProgressBar) findViewById(R.id.progress);
    mThumbnail = (PressableImageView) findViewById(R.id.check_thumbnail);
    mRetry = (ThemableImageView) findViewById(R.id.retry);
    mImageNotAvailable = (TextView) findViewById(R.id.image_not_available);

    // Every instance starts in the loading state.
    showLoading();
  }

  /**
   * Get the progress bar.
   */
  protected ProgressBar progressView() {
    return mProgress;
  }

  /**
   * Get the image view for an image when it has loaded.
   */
  protected PressableImageView imageView() {
    return mThumbnail;
  }

  /**
   * Get the button for populating the image again.
   */
  protected ThemableImageView retryButton() {
    return mRetry;
  }

  /**
   * Get the text view for the image not available text.
   */
  protected TextView imageNotAvailableTextView() {
    return mImageNotAvailable;
  }

  /**
   * Shows the progress bar and hides all other views.
   */
  protected void showLoading() {
    mProgress.setVisibility(VISIBLE);
    // INVISIBLE rather than GONE keeps the hidden views' space, so the layout size stays the same
    // across states.
    mThumbnail.setVisibility(INVISIBLE);
    mRetry.setVisibility(INVISIBLE);
    mImageNotAvailable.setVisibility(INVISIBLE);
  }

  /**
   * Shows the retry button and hide all other views.
   */
  protected void showRetry(final RetryListener listener) {
    mRetry.setVisibility(VISIBLE);
    mRetry.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(final View v) {
        listener.onRetry();
      }
    });
    mProgress.setVisibility(INVISIBLE);
    mThumbnail.setVisibility(INVISIBLE);
    mImageNotAvailable.setVisibility(INVISIBLE);
  }

  /**
   * Shows the image not available text and hide all other views.
   */
  protected void showImageNotAvailable() {
    mImageNotAvailable.setVisibility(VISIBLE);
    mThumbnail.setVisibility(INVISIBLE);
    mRetry.setVisibility(INVISIBLE);
    mProgress.setVisibility(INVISIBLE);
  }

  /**
   * Shows the thumbnail image and hide all other views.
   */
  protected void showThumbnail() {
    mThumbnail.setVisibility(VISIBLE);
    mImageNotAvailable.setVisibility(INVISIBLE);
    mRetry.setVisibility(INVISIBLE);
    mProgress.setVisibility(INVISIBLE);
  }

  /**
   * Interface for determining what to do when the retry button is clicked.
   */
  public interface RetryListener {
    void onRetry();
  }

  /**
   * Get the layout resource for this view group.
   * @return The layout to inflate
   */
  protected int getLayout() {
    return R.layout.view_thumbnail_root;
  }
}
