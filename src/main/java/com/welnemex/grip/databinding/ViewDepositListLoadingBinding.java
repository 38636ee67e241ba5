/*
 * Binds the deposit list loading layout. inflate builds the tree, and bind finds its one
 * ProgressView child and returns a binding that pairs it with the CardSectionView root for callers
 * to show or reach.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.CardSectionView;
import com.welnemex.android.common.ui.widget.ProgressView;
import com.welnemex.grip.R;

public final class ViewDepositListLoadingBinding implements ViewBinding {
  @NonNull
  private final CardSectionView rootView;

  @NonNull
  public final ProgressView depositListLoadingProgress;

  private ViewDepositListLoadingBinding(@NonNull CardSectionView rootView,
      @NonNull ProgressView depositListLoadingProgress) {
    this.rootView = rootView;
    this.depositListLoadingProgress = depositListLoadingProgress;
  }

  @Override
  @NonNull
  public CardSectionView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDepositListLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDepositListLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only supplies layout params; attachToParent true adds the
    // root afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_deposit_list_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDepositListLoadingBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.deposit_list_loading_progress;
      // The lookup searches the root's descendants, and its generic result is assigned as
      // ProgressView, so a view of another type under this ID fails with ClassCastException rather
      // than the missing-view error.
      ProgressView depositListLoadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (depositListLoadingProgress == null) {
        break missingId;
      }

      // This cast fails if the layout root is not a CardSectionView.
      return new ViewDepositListLoadingBinding((CardSectionView) rootView,
          depositListLoadingProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
