/*
 * Wraps the zelle_item_activity_group_empty layout in a typed holder. The two inflate overloads
 * create the views and delegate to bind, which requires a text view and an icon under the root
 * before it builds the immutable binding. A missing view ends in a NullPointerException carrying
 * that view's resource name rather than a binding with null fields.
 */
package com.welnemex.zelle.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.CardSectionView;
import com.welnemex.zelle.ui.R;

public final class ZelleItemActivityGroupEmptyBinding implements ViewBinding {
  @NonNull
  private final CardSectionView rootView;

  @NonNull
  public final TextView emptyState;

  @NonNull
  public final ImageView emptyStateIcon;

  private ZelleItemActivityGroupEmptyBinding(@NonNull CardSectionView rootView,
      @NonNull TextView emptyState, @NonNull ImageView emptyStateIcon) {
    this.rootView = rootView;
    this.emptyState = emptyState;
    this.emptyStateIcon = emptyStateIcon;
  }

  @Override
  @NonNull
  public CardSectionView getRoot() {
    return rootView;
  }

  @NonNull
  public static ZelleItemActivityGroupEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to derive layout params from. The root keeps
    // whatever params the inflater assigns without a parent until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZelleItemActivityGroupEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so that inflate returns the layout's own root, which bind
    // needs, and not the parent. addView then attaches it when asked.
    View root = inflater.inflate(R.layout.zelle_item_activity_group_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZelleItemActivityGroupEmptyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // emptyState is checked before emptyStateIcon. When both are absent, the reported name is
    // emptyState's.
    missingId: {
      id = R.id.emptyState;
      TextView emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.emptyStateIcon;
      ImageView emptyStateIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateIcon == null) {
        break missingId;
      }

      return new ZelleItemActivityGroupEmptyBinding((CardSectionView) rootView, emptyState,
          emptyStateIcon);
    }
    // Reached only by a break, with id still holding the last id assigned, which is the view that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
