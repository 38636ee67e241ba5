/*
 * Binds the row_activity_list_loading layout, a CardSectionView root with one ProgressView child.
 * inflate builds the views, and bind resolves the progress view by id, throwing a
 * NullPointerException that names the id if the view is absent.
 */
package com.welnemex.android.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.CardSectionView;
import com.welnemex.android.common.ui.widget.ProgressView;
import com.welnemex.android.payment.R;

public final class RowActivityListLoadingBinding implements ViewBinding {
  @NonNull
  private final CardSectionView rootView;

  @NonNull
  public final ProgressView activityListProgressView;

  private RowActivityListLoadingBinding(@NonNull CardSectionView rootView,
      @NonNull ProgressView activityListProgressView) {
    this.rootView = rootView;
    this.activityListProgressView = activityListProgressView;
  }

  @Override
  @NonNull
  public CardSectionView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowActivityListLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowActivityListLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the card root itself, which bind needs; with attachToParent
    // true, the root is added to parent afterwards.
    View root = inflater.inflate(R.layout.row_activity_list_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowActivityListLoadingBinding bind(@NonNull View rootView) {
    int id;
    // id is set before the lookup so that the error path below can turn it into a resource name if
    // the ProgressView is missing.
    missingId: {
      id = R.id.activity_list_progress_view;
      ProgressView activityListProgressView = ViewBindings.findChildViewById(rootView, id);
      if (activityListProgressView == null) {
        break missingId;
      }

      // Unchecked cast: the layout's root must be a CardSectionView.
      return new RowActivityListLoadingBinding((CardSectionView) rootView, activityListProgressView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
