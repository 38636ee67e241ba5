/*
 * Binds the view_review_image layout, merged into a caller-supplied parent, to an image view, an
 * overlay container and the continue and retake buttons. inflate attaches the layout's views to
 * the parent and passes that parent to bind, which resolves all four views by ID. If a view is
 * missing, bind throws, so no binding is ever returned with missing views.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.CallToActionButton;
import com.welnemex.grip.R;
import com.welnemex.grip.widget.deposit.UriImageView;

import java.util.Objects;

public final class ViewReviewImageBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CallToActionButton continuePicture;

  /**
   * A plain Button, while continuePicture is a CallToActionButton, so the two buttons can be
   * styled and handled differently.
   */
  @NonNull
  public final Button retakePicture;

  @NonNull
  public final RelativeLayout reviewOverlay;

  @NonNull
  public final UriImageView uriImage;

  private ViewReviewImageBinding(@NonNull View rootView,
      @NonNull CallToActionButton continuePicture, @NonNull Button retakePicture,
      @NonNull RelativeLayout reviewOverlay, @NonNull UriImageView uriImage) {
    this.rootView = rootView;
    this.continuePicture = continuePicture;
    this.retakePicture = retakePicture;
    this.reviewOverlay = reviewOverlay;
    this.uriImage = uriImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * A null parent is rejected up front because the layout has no root of its own. The views are
   * added directly to the parent, and getRoot returns that parent.
   */
  @NonNull
  public static ViewReviewImageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_review_image, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewReviewImageBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is continue_picture, retake_picture, review_overlay, uri_image. The first
    // null leaves the labeled block with id set to that view's ID.
    missingId: {
      id = R.id.continue_picture;
      CallToActionButton continuePicture = ViewBindings.findChildViewById(rootView, id);
      if (continuePicture == null) {
        break missingId;
      }

      id = R.id.retake_picture;
      Button retakePicture = ViewBindings.findChildViewById(rootView, id);
      if (retakePicture == null) {
        break missingId;
      }

      id = R.id.review_overlay;
      RelativeLayout reviewOverlay = ViewBindings.findChildViewById(rootView, id);
      if (reviewOverlay == null) {
        break missingId;
      }

      id = R.id.uri_image;
      UriImageView uriImage = ViewBindings.findChildViewById(rootView, id);
      if (uriImage == null) {
        break missingId;
      }

      return new ViewReviewImageBinding(rootView, continuePicture, retakePicture, reviewOverlay,
          uriImage);
    }
    // For example, if uri_image is absent but the other three views exist, the message ends in
    // id/uri_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
