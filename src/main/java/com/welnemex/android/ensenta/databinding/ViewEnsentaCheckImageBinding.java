/*
 * Binds a check-image view made of an ImageView, loading and missing FrameLayouts, a retry
 * LinearLayout and a try-again TextView. Unlike the other bindings, inflate always adds the
 * layout's views straight into the given parent and then binds that parent. The parent itself
 * therefore becomes the root, and the fields point at views inside it. bind checks the five
 * children in field order and reports the first missing one by resource name.
 */
package com.welnemex.android.ensenta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.ensenta.R;

import java.util.Objects;

public final class ViewEnsentaCheckImageBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView checkImage;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final FrameLayout missingView;

  @NonNull
  public final LinearLayout retryView;

  @NonNull
  public final TextView tryAgainButton;

  private ViewEnsentaCheckImageBinding(@NonNull View rootView, @NonNull ImageView checkImage,
      @NonNull FrameLayout loadingView, @NonNull FrameLayout missingView,
      @NonNull LinearLayout retryView, @NonNull TextView tryAgainButton) {
    this.rootView = rootView;
    this.checkImage = checkImage;
    this.loadingView = loadingView;
    this.missingView = missingView;
    this.retryView = retryView;
    this.tryAgainButton = tryAgainButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEnsentaCheckImageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked before inflating, so a null parent fails with the message parent instead of failing
    // inside the inflater.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_ensenta_check_image, parent);
    // bind searches the whole parent. If the parent already holds a view with one of these IDs
    // from earlier content, the lookup can return that view instead of the one just added.
    return bind(parent);
  }

  @NonNull
  public static ViewEnsentaCheckImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.check_image;
      ImageView checkImage = ViewBindings.findChildViewById(rootView, id);
      if (checkImage == null) {
        break missingId;
      }

      id = R.id.loading_view;
      FrameLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.missing_view;
      FrameLayout missingView = ViewBindings.findChildViewById(rootView, id);
      if (missingView == null) {
        break missingId;
      }

      id = R.id.retry_view;
      LinearLayout retryView = ViewBindings.findChildViewById(rootView, id);
      if (retryView == null) {
        break missingId;
      }

      id = R.id.try_again_button;
      TextView tryAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainButton == null) {
        break missingId;
      }

      // rootView is kept as a plain View with no cast, so any parent type passed to inflate is
      // accepted.
      return new ViewEnsentaCheckImageBinding(rootView, checkImage, loadingView, missingView,
          retryView, tryAgainButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
