/*
 * Gives typed access to the provider image row's LinearLayout root and its count text. bind checks
 * that count exists below the root and builds the binding, and both inflate overloads create the
 * row from the layout and pass it to bind, so an instance never holds a missing view.
 */
package com.welnemex.android.transaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.transaction.R;

/**
 * Binding for row_provider_image: the row that opens the provider check images, with their count.
 */
public final class RowProviderImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView count;

  private RowProviderImageBinding(@NonNull LinearLayout rootView, @NonNull TextView count) {
    this.rootView = rootView;
    this.count = count;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowProviderImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowProviderImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_provider_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowProviderImageBinding bind(@NonNull View rootView) {
    // The variable will be set to the ID of the view that is missing, if any.
    int id;
    missingId: {
      // findChildViewById searches the root's descendants, not the root itself, so the root view
      // cannot stand in for count.
      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new RowProviderImageBinding((LinearLayout) rootView, count);
    }
    // getResourceName turns the id into its full name, in the form package:id/count, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
