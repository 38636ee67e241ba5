/*
 * Ties the zelle_item_activity_empty layout to typed fields. inflate builds the view tree and
 * passes its root to bind, which looks up the dollar icon and the empty-state text beneath that
 * root and stores both with the root in final fields. Callers get a holder whose fields are all
 * non-null, or an exception that names the first missing view.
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

public final class ZelleItemActivityEmptyBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is typed as CardSectionView because bind casts the root to
   * that class, so a layout with any other root class fails in bind with ClassCastException.
   */
  @NonNull
  private final CardSectionView rootView;

  @NonNull
  public final ImageView dollarIcon;

  @NonNull
  public final TextView emptyState;

  private ZelleItemActivityEmptyBinding(@NonNull CardSectionView rootView,
      @NonNull ImageView dollarIcon, @NonNull TextView emptyState) {
    this.rootView = rootView;
    this.dollarIcon = dollarIcon;
    this.emptyState = emptyState;
  }

  @Override
  @NonNull
  public CardSectionView getRoot() {
    return rootView;
  }

  @NonNull
  public static ZelleItemActivityEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZelleItemActivityEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root layout params from it. Attaching
    // is done by hand below, so a true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.zelle_item_activity_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZelleItemActivityEmptyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The lookups run in a fixed order, dollarIcon then emptyState. If both views are absent, the
    // exception names dollarIcon.
    missingId: {
      id = R.id.dollarIcon;
      ImageView dollarIcon = ViewBindings.findChildViewById(rootView, id);
      if (dollarIcon == null) {
        break missingId;
      }

      id = R.id.emptyState;
      TextView emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      return new ZelleItemActivityEmptyBinding((CardSectionView) rootView, dollarIcon, emptyState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
