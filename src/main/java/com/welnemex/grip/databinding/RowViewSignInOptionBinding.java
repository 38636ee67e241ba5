/*
 * Wraps a sign-in option row whose root is a CheckableLinearLayout carrying two text views,
 * details and type. inflate creates the row from R.layout.row_view_sign_in_option, and bind checks
 * both children. If one is absent, bind throws a NullPointerException naming the first missing id.
 * The root is exposed twice: as the private rootView behind getRoot, and as the public background
 * field.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.CheckableLinearLayout;
import com.welnemex.grip.R;

public final class RowViewSignInOptionBinding implements ViewBinding {
  @NonNull
  private final CheckableLinearLayout rootView;

  /**
   * Same object as rootView; bind assigns the cast root to both.
   */
  @NonNull
  public final CheckableLinearLayout background;

  @NonNull
  public final TextView details;

  @NonNull
  public final TextView type;

  private RowViewSignInOptionBinding(@NonNull CheckableLinearLayout rootView,
      @NonNull CheckableLinearLayout background, @NonNull TextView details, @NonNull TextView type) {
    this.rootView = rootView;
    this.background = background;
    this.details = details;
    this.type = type;
  }

  @Override
  @NonNull
  public CheckableLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowViewSignInOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since the row is added with addView
   * rather than by the inflater.
   */
  @NonNull
  public static RowViewSignInOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_view_sign_in_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowViewSignInOptionBinding bind(@NonNull View rootView) {
    // The cast comes before any lookup, so a root of another type throws ClassCastException even
    // when both children exist.
    CheckableLinearLayout background = (CheckableLinearLayout) rootView;

    // Breaks out with the id of the first missing child view.
    int id;
    // details is searched before type; with both missing, the message names details.
    missingId: {
      id = R.id.details;
      TextView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      return new RowViewSignInOptionBinding((CheckableLinearLayout) rootView, background, details,
          type);
    }
    // Converts id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
