/*
 * Binds the item_filter layout, whose top view is a FrameLayout, to its one required TextView.
 * Both inflate overloads pass the inflated root to bind. bind either returns a complete binding or
 * throws a NullPointerException naming count_indicator.
 */
package com.welnemex.android.organization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.organization.R;

public final class ItemFilterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView countIndicator;

  private ItemFilterBinding(@NonNull FrameLayout rootView, @NonNull TextView countIndicator) {
    this.rootView = rootView;
    this.countIndicator = countIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so bind receives the inflated FrameLayout rather than
    // parent. A null parent with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.item_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block and is reported below.
    int id;
    missingId: {
      id = R.id.count_indicator;
      TextView countIndicator = ViewBindings.findChildViewById(rootView, id);
      if (countIndicator == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a FrameLayout; any other root throws
      // ClassCastException here.
      return new ItemFilterBinding((FrameLayout) rootView, countIndicator);
    }
    // With only one lookup, the reported name is always the count_indicator entry, for example
    // ending in id/count_indicator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
