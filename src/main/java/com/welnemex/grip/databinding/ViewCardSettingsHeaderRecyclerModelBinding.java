/*
 * Binds a card settings header row: a LinearLayout holding primary, secondary and error TextViews.
 * inflate creates the row and hands its root to bind. bind finds the three headers by id and
 * returns a binding only if all three are present; otherwise it throws a NullPointerException
 * naming the first missing id.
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

import com.welnemex.grip.R;

public final class ViewCardSettingsHeaderRecyclerModelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView errorHeader;

  @NonNull
  public final TextView primaryHeader;

  @NonNull
  public final TextView secondaryHeader;

  private ViewCardSettingsHeaderRecyclerModelBinding(@NonNull LinearLayout rootView,
      @NonNull TextView errorHeader, @NonNull TextView primaryHeader,
      @NonNull TextView secondaryHeader) {
    this.rootView = rootView;
    this.errorHeader = errorHeader;
    this.primaryHeader = primaryHeader;
    this.secondaryHeader = secondaryHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardSettingsHeaderRecyclerModelBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row comes back detached with default layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCardSettingsHeaderRecyclerModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when parent is given; parent then only shapes the layout parameters.
    View root = inflater.inflate(R.layout.view_card_settings_header_recycler_model, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCardSettingsHeaderRecyclerModelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // The lookups are checked in order error, primary, secondary; id is left holding whichever one
    // failed first.
    missingId: {
      id = R.id.error_header;
      TextView errorHeader = ViewBindings.findChildViewById(rootView, id);
      if (errorHeader == null) {
        break missingId;
      }

      id = R.id.primary_header;
      TextView primaryHeader = ViewBindings.findChildViewById(rootView, id);
      if (primaryHeader == null) {
        break missingId;
      }

      id = R.id.secondary_header;
      TextView secondaryHeader = ViewBindings.findChildViewById(rootView, id);
      if (secondaryHeader == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all three lookups
      // have already succeeded.
      return new ViewCardSettingsHeaderRecyclerModelBinding((LinearLayout) rootView, errorHeader,
          primaryHeader, secondaryHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
