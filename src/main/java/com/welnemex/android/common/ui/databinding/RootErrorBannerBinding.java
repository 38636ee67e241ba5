/*
 * Adds the error banner layout's children to a caller-supplied container and holds typed
 * references to its action image, title, message and the layout that contains the text. The
 * container doubles as the root view, so inflate hands parent to bind rather than a freshly
 * inflated view. Lookups run in a fixed order, and the first absent ID stops binding with a
 * NullPointerException naming that resource.
 */
package com.welnemex.android.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.R;
import com.welnemex.android.common.ui.widget.ThemableImageView;

import java.util.Objects;

public final class RootErrorBannerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ThemableImageView errorAction;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final LinearLayout errorTextContainer;

  @NonNull
  public final TextView errorTitle;

  /**
   * Private, so instances exist only once bind has resolved all four child views.
   */
  private RootErrorBannerBinding(@NonNull View rootView, @NonNull ThemableImageView errorAction,
      @NonNull TextView errorMessage, @NonNull LinearLayout errorTextContainer,
      @NonNull TextView errorTitle) {
    this.rootView = rootView;
    this.errorAction = errorAction;
    this.errorMessage = errorMessage;
    this.errorTextContainer = errorTextContainer;
    this.errorTitle = errorTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Objects.requireNonNull rejects a null parent with a NullPointerException whose message is
   * "parent", before anything is inflated.
   */
  @NonNull
  public static RootErrorBannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.root_error_banner, parent);
    return bind(parent);
  }

  @NonNull
  public static RootErrorBannerBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.error_action;
      ThemableImageView errorAction = ViewBindings.findChildViewById(rootView, id);
      if (errorAction == null) {
        break missingId;
      }

      id = R.id.error_message;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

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

      return new RootErrorBannerBinding((View) rootView, errorAction, errorMessage,
          errorTextContainer, errorTitle);
    }
    // getResourceName yields the qualified "package:type/entry" form. For example, if
    // error_message is missing, the message ends with that resource's name, and
    // error_text_container and error_title are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
