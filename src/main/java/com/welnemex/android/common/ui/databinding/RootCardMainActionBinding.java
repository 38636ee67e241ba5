/*
 * Inflates the root card main action layout straight into a caller's container and exposes its
 * icon and text views as typed fields. Because the layout's children are added to the parent, the
 * parent itself becomes the binding's root. bind then looks up each child by ID and fails with the
 * resource name of the first one it cannot find.
 */
package com.welnemex.android.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.R;
import com.welnemex.android.common.ui.widget.AccessibleTextView;
import com.welnemex.android.common.ui.widget.ThemableIconImageView;

import java.util.Objects;

public final class RootCardMainActionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ThemableIconImageView image;

  @NonNull
  public final AccessibleTextView text;

  /**
   * Only bind creates instances, and only after every child lookup has succeeded.
   */
  private RootCardMainActionBinding(@NonNull View rootView,
      @NonNull ThemableIconImageView image, @NonNull AccessibleTextView text) {
    this.rootView = rootView;
    this.image = image;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Uses the two-argument inflate, which attaches the layout's children to parent. Each call adds
   * another copy of them, and the returned binding wraps parent, not a new view.
   */
  @NonNull
  public static RootCardMainActionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.root_card_main_action, parent);
    return bind(parent);
  }

  @NonNull
  public static RootCardMainActionBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.image;
      ThemableIconImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.text;
      AccessibleTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new RootCardMainActionBinding((View) rootView, image, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
