/*
 * Binds the row_account_placeholder layout, whose MaterialCardView root holds one required
 * TextView with id text. The inflate methods build the layout and pass its root to bind, which
 * looks up that TextView and throws if it is absent. The view field is the root itself.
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

public final class RowAccountPlaceholderBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView text;

  @NonNull
  public final MaterialCardView view;

  private RowAccountPlaceholderBinding(@NonNull MaterialCardView rootView, @NonNull TextView text,
      @NonNull MaterialCardView view) {
    this.rootView = rootView;
    this.text = text;
    this.view = view;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAccountPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAccountPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the new root. When attachToParent is
    // true the root is added by hand, and parent must then be non-null.
    View root = inflater.inflate(R.layout.row_account_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAccountPlaceholderBinding bind(@NonNull View rootView) {
    // Breaks out to report the first required view that is missing.
    int id;
    missingId: {
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast runs only after the text lookup succeeds, so a missing child is reported before a
      // wrong root type would throw ClassCastException.
      MaterialCardView view = (MaterialCardView) rootView;

      return new RowAccountPlaceholderBinding((MaterialCardView) rootView, text, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
