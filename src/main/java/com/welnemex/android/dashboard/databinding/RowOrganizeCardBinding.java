/*
 * Binds the row_organize_card layout, a MaterialCardView root with two ImageViews, delete and
 * dragHandle, and a title TextView. inflate builds the tree and passes it to bind, which resolves
 * the three children in a fixed order and returns a holder of final fields, or throws for the
 * first child it cannot find.
 */
package com.welnemex.android.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.dashboard.R;
import com.google.android.material.card.MaterialCardView;

public final class RowOrganizeCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final ImageView dragHandle;

  @NonNull
  public final TextView title;

  private RowOrganizeCardBinding(@NonNull MaterialCardView rootView, @NonNull ImageView delete,
      @NonNull ImageView dragHandle, @NonNull TextView title) {
    this.rootView = rootView;
    this.delete = delete;
    this.dragHandle = dragHandle;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowOrganizeCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowOrganizeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching; the explicit addView below does the
    // attaching, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.row_organize_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowOrganizeCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run delete, drag_handle, then title; if both delete and title were missing, only
    // delete would be reported, since the first failed check breaks out.
    missingId: {
      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.drag_handle;
      ImageView dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new RowOrganizeCardBinding((MaterialCardView) rootView, delete, dragHandle, title);
    }
    // id still holds the failed lookup's ID; the resulting name has the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
