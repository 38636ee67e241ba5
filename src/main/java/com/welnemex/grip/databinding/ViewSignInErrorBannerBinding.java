/*
 * Binds the sign-in error banner layout, whose root is a LinearLayout that also serves as the
 * errorRoot field. The inflate overloads create a detached or attached root and pass it to bind.
 * bind finds the action, message, text container and title by id, and throws a
 * NullPointerException naming the first one absent.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.ThemableTextView;
import com.welnemex.grip.R;

public final class ViewSignInErrorBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ThemableTextView errorAction;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final LinearLayout errorRoot;

  @NonNull
  public final LinearLayout errorTextContainer;

  @NonNull
  public final TextView errorTitle;

  private ViewSignInErrorBannerBinding(@NonNull LinearLayout rootView,
      @NonNull ThemableTextView errorAction, @NonNull TextView errorMessage,
      @NonNull LinearLayout errorRoot, @NonNull LinearLayout errorTextContainer,
      @NonNull TextView errorTitle) {
    this.rootView = rootView;
    this.errorAction = errorAction;
    this.errorMessage = errorMessage;
    this.errorRoot = errorRoot;
    this.errorTextContainer = errorTextContainer;
    this.errorTitle = errorTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSignInErrorBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSignInErrorBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params without attaching, so root is always the
    // banner's own LinearLayout.
    View root = inflater.inflate(R.layout.view_sign_in_error_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSignInErrorBannerBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.error_action;
      ThemableTextView errorAction = ViewBindings.findChildViewById(rootView, id);
      if (errorAction == null) {
        break missingId;
      }

      id = R.id.error_message;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      // errorRoot is the root itself rather than a lookup, since findChildViewById does not match
      // rootView. No id is set for it, so this step cannot trigger the missing-view error, but a
      // root that is not a LinearLayout throws ClassCastException here.
      LinearLayout errorRoot = (LinearLayout) rootView;

      id = R.id.error_text_container;
      LinearLayout errorTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorTextContainer == null) {
        break missingId;
      }

      id = R.id.error_title;
      TextView errorTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorTitle == null) {
        break missingId;
      }

      // rootView is passed twice, as the private root returned by getRoot and as errorRoot, so
      // both refer to one view.
      return new ViewSignInErrorBannerBinding((LinearLayout) rootView, errorAction, errorMessage, errorRoot, errorTextContainer, errorTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the four looked-up ids can be named here; errorRoot has none recorded.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
