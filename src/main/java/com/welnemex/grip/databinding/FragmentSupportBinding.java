/*
 * Wraps the fragment_support layout, whose LinearLayout root must contain a RecyclerView with id
 * supportItemsRecyclerView. inflate builds the tree and delegates to bind, which throws a
 * NullPointerException naming that id if the list is missing.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.grip.R;

public final class FragmentSupportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView supportItemsRecyclerView;

  private FragmentSupportBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView supportItemsRecyclerView) {
    this.rootView = rootView;
    this.supportItemsRecyclerView = supportItemsRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout's own root; a non-null parent still
    // supplies layout params, and attaching happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSupportBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.supportItemsRecyclerView;
      RecyclerView supportItemsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (supportItemsRecyclerView == null) {
        break missingId;
      }

      // The cast is the only check of the root type; a root that is not a LinearLayout fails here
      // with ClassCastException.
      return new FragmentSupportBinding((LinearLayout) rootView, supportItemsRecyclerView);
    }
    // With a single lookup, id here is always supportItemsRecyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
