/*
 * Binds the row_sign_in_option layout, a RelativeLayout root, to its check mark icon and to two
 * text views for the option's method and details. Inflation and binding follow one path: inflate
 * hands the root to bind, which resolves the three children in order and throws a
 * NullPointerException naming the first missing id.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.ThemableImageView;
import com.welnemex.grip.R;

public final class RowSignInOptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as ThemableImageView here, whereas the two member-transfer selection rows bind their
   * check_mark as ThemableIconImageView.
   */
  @NonNull
  public final ThemableImageView checkMark;

  @NonNull
  public final TextView optionDetails;

  @NonNull
  public final TextView optionMethod;

  private RowSignInOptionBinding(@NonNull RelativeLayout rootView,
      @NonNull ThemableImageView checkMark, @NonNull TextView optionDetails,
      @NonNull TextView optionMethod) {
    this.rootView = rootView;
    this.checkMark = checkMark;
    this.optionDetails = optionDetails;
    this.optionMethod = optionMethod;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSignInOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSignInOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the returned view the row itself; attaching afterwards needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.row_sign_in_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSignInOptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child view can be reported by name.
    int id;
    // The order matters only for error reporting: if check_mark and option_method are both
    // missing, the message names check_mark.
    missingId: {
      id = R.id.check_mark;
      ThemableImageView checkMark = ViewBindings.findChildViewById(rootView, id);
      if (checkMark == null) {
        break missingId;
      }

      id = R.id.option_details;
      TextView optionDetails = ViewBindings.findChildViewById(rootView, id);
      if (optionDetails == null) {
        break missingId;
      }

      id = R.id.option_method;
      TextView optionMethod = ViewBindings.findChildViewById(rootView, id);
      if (optionMethod == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new RowSignInOptionBinding((RelativeLayout) rootView, checkMark, optionDetails,
          optionMethod);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
