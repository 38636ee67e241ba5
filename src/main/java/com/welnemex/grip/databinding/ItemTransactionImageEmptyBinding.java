/*
 * Binds the empty-state item for transaction images: inflate builds
 * R.layout.item_transaction_image_empty, and bind requires an EmptyView with id empty_view_sheet
 * under a FrameLayout root. If that view is absent, bind throws NullPointerException with the id's
 * resource name, so a returned binding always holds both views.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.EmptyView;
import com.welnemex.grip.R;

public final class ItemTransactionImageEmptyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EmptyView emptyViewSheet;

  private ItemTransactionImageEmptyBinding(@NonNull FrameLayout rootView,
      @NonNull EmptyView emptyViewSheet) {
    this.rootView = rootView;
    this.emptyViewSheet = emptyViewSheet;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransactionImageEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransactionImageEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the FrameLayout itself; attaching on the next
    // lines needs a non-null parent.
    View root = inflater.inflate(R.layout.item_transaction_image_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransactionImageEmptyBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id held in "id".
    int id;
    // With a single lookup, any break means empty_view_sheet was not found, so the message always
    // names that id.
    missingId: {
      id = R.id.empty_view_sheet;
      EmptyView emptyViewSheet = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewSheet == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new ItemTransactionImageEmptyBinding((FrameLayout) rootView, emptyViewSheet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
