/*
 * Binds the thumbnail content to a check thumbnail image, an image-not-available text, a progress
 * bar and a retry icon. The content is inflated straight into a required parent, and bind resolves
 * the four children under that parent, so getRoot returns the parent the caller gave. All four ids
 * must be present; bind throws a NullPointerException naming the first absent one in lookup order.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.ProgressBar;
import com.welnemex.android.common.ui.widget.ThemableImageView;
import com.welnemex.grip.R;
import com.welnemex.grip.widget.PressableImageView;

import java.util.Objects;

public final class ViewThumbnailRootBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final PressableImageView checkThumbnail;

  @NonNull
  public final TextView imageNotAvailable;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ThemableImageView retry;

  private ViewThumbnailRootBinding(@NonNull View rootView,
      @NonNull PressableImageView checkThumbnail, @NonNull TextView imageNotAvailable,
      @NonNull ProgressBar progress, @NonNull ThemableImageView retry) {
    this.rootView = rootView;
    this.checkThumbnail = checkThumbnail;
    this.imageNotAvailable = imageNotAvailable;
    this.progress = progress;
    this.retry = retry;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewThumbnailRootBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Because the content is attached into parent and parent is then bound, a non-null parent is
    // required; null fails here with the message parent.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_thumbnail_root, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewThumbnailRootBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    // The order is check_thumbnail, image_not_available, progress, retry; for example, a layout
    // lacking both progress and retry reports progress.
    missingId: {
      id = R.id.check_thumbnail;
      PressableImageView checkThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (checkThumbnail == null) {
        break missingId;
      }

      id = R.id.image_not_available;
      TextView imageNotAvailable = ViewBindings.findChildViewById(rootView, id);
      if (imageNotAvailable == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.retry;
      ThemableImageView retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      return new ViewThumbnailRootBinding(rootView, checkThumbnail, imageNotAvailable, progress,
          retry);
    }
    // The name comes from rootView's resources, so the id must resolve there or getResourceName
    // throws instead of producing the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
