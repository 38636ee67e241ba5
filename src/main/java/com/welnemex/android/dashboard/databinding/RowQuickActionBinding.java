/*
 * Binds the row_quick_action layout, a MaterialCardView root with one required TextView, to a
 * holder exposing both. inflate builds the tree against an optional parent and calls bind, which
 * throws with the missing ID's resource name if the text view is absent.
 */
package com.welnemex.android.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.dashboard.R;
import com.google.android.material.card.MaterialCardView;

public final class RowQuickActionBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView quickActionText;

  private RowQuickActionBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView quickActionText) {
    this.rootView = rootView;
    this.quickActionText = quickActionText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowQuickActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowQuickActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; attaching is left to the addView call below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.row_quick_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowQuickActionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break skips the return, leaving id set to R.id.quick_action_text for the error path.
    missingId: {
      id = R.id.quick_action_text;
      TextView quickActionText = ViewBindings.findChildViewById(rootView, id);
      if (quickActionText == null) {
        break missingId;
      }

      // The root cast comes after the lookup, so a wrong root type throws ClassCastException.
      return new RowQuickActionBinding((MaterialCardView) rootView, quickActionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
