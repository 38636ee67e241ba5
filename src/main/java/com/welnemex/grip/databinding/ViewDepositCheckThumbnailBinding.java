/*
 * Binds a check thumbnail whose views are placed directly inside a parent the caller supplies: a
 * side label, the pressable thumbnail image, a not-available message, a progress bar and a retry
 * icon. inflate attaches those views to the parent and then binds the parent itself, so getRoot
 * returns the parent. bind looks up the five children in a fixed order and stops with an exception
 * at the first one it cannot find.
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

public final class ViewDepositCheckThumbnailBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView checkSide;

  @NonNull
  public final PressableImageView checkThumbnail;

  @NonNull
  public final TextView imageNotAvailable;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ThemableImageView retry;

  private ViewDepositCheckThumbnailBinding(@NonNull View rootView, @NonNull TextView checkSide,
      @NonNull PressableImageView checkThumbnail, @NonNull TextView imageNotAvailable,
      @NonNull ProgressBar progress, @NonNull ThemableImageView retry) {
    this.rootView = rootView;
    this.checkSide = checkSide;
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
  public static ViewDepositCheckThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent becomes the binding root, so a null parent is rejected here, with the message
    // parent, before inflation.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the layout's views to parent, so bind can find them there.
    inflater.inflate(R.layout.view_deposit_check_thumbnail, parent);
    // The parent, not an inflated root, is what gets bound and returned by getRoot.
    return bind(parent);
  }

  @NonNull
  public static ViewDepositCheckThumbnailBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    // id tracks the current lookup, so a break leaves it at the first missing view; if check_side
    // and check_thumbnail are found but image_not_available is not, progress and retry are never
    // searched.
    missingId: {
      id = R.id.check_side;
      TextView checkSide = ViewBindings.findChildViewById(rootView, id);
      if (checkSide == null) {
        break missingId;
      }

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
      // Here retry is a ThemableImageView, not a Button, even though the ID name matches the one
      // used by the check image dialog.
      ThemableImageView retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      // No cast is applied to the root, so any View holding all five IDs can be bound.
      return new ViewDepositCheckThumbnailBinding(rootView, checkSide, checkThumbnail,
          imageNotAvailable, progress, retry);
    }
    // The missing ID is turned into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
