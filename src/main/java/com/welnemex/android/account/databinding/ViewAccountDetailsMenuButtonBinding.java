/*
 * Binds a menu button layout made of a LinearLayout root holding an icon and a text. inflate
 * creates the layout and forwards it to bind, which requires both children, throws naming the
 * first one it cannot find, and otherwise builds the binding through the private constructor.
 */
package com.welnemex.android.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.account.R;
import com.welnemex.android.common.ui.widget.AccessibleTextView;
import com.welnemex.android.common.ui.widget.ThemableIconImageView;

public final class ViewAccountDetailsMenuButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ThemableIconImageView image;

  @NonNull
  public final AccessibleTextView text;

  private ViewAccountDetailsMenuButtonBinding(@NonNull LinearLayout rootView,
      @NonNull ThemableIconImageView image, @NonNull AccessibleTextView text) {
    this.rootView = rootView;
    this.image = image;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAccountDetailsMenuButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAccountDetailsMenuButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params are generated; addView below attaches the
    // root when asked, and needs a non-null parent then.
    View root = inflater.inflate(R.layout.view_account_details_menu_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAccountDetailsMenuButtonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // image is checked before text, so a layout lacking both reports image.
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

      // The root cast happens last; a root of another type throws ClassCastException only after
      // both children were found.
      return new ViewAccountDetailsMenuButtonBinding((LinearLayout) rootView, image, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
