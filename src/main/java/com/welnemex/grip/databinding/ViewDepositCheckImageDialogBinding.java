/*
 * Binds the check image dialog layout: a LinearLayout root holding the check image, a ProgressBar
 * and a retry Button. Both inflate overloads inflate the layout and pass the new root to bind,
 * which resolves the three children in order and throws NullPointerException naming the first
 * missing ID.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.ProgressBar;
import com.welnemex.grip.R;

public final class ViewDepositCheckImageDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView depositCheckImage;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final Button retry;

  private ViewDepositCheckImageDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView depositCheckImage, @NonNull ProgressBar progress, @NonNull Button retry) {
    this.rootView = rootView;
    this.depositCheckImage = depositCheckImage;
    this.progress = progress;
    this.retry = retry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDepositCheckImageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDepositCheckImageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false but with the parent keeps the parent's layout params while returning
    // the new root; attaching happens below, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.view_deposit_check_image_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDepositCheckImageDialogBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    // Each lookup first stores its ID in id, so a break leaves id at the view that was not found;
    // if only retry is absent, the message names retry.
    missingId: {
      id = R.id.deposit_check_image;
      ImageView depositCheckImage = ViewBindings.findChildViewById(rootView, id);
      if (depositCheckImage == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.retry;
      // In this layout retry is a Button; a view with this ID that is not a Button does not match
      // the declared type here.
      Button retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here.
      return new ViewDepositCheckImageDialogBinding((LinearLayout) rootView, depositCheckImage,
          progress, retry);
    }
    // getResourceName turns the stored numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
