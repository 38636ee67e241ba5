/*
 * Wraps the payee-list loading row, a CardSectionView containing a single ProgressView, which bind
 * requires before it returns a binding.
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

public final class RowPayeeListLoadingBinding implements ViewBinding {
  @NonNull
  private final CardSectionView rootView;

  /**
   * Non-null once constructed, since bind throws rather than constructing without it.
   */
  @NonNull
  public final ProgressView payeeListProgressView;

  private RowPayeeListLoadingBinding(@NonNull CardSectionView rootView,
      @NonNull ProgressView payeeListProgressView) {
    this.rootView = rootView;
    this.payeeListProgressView = payeeListProgressView;
  }

  @Override
  @NonNull
  public CardSectionView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPayeeListLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPayeeListLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the loading row itself; attaching,
    // if asked, happens through addView afterwards.
    View root = inflater.inflate(R.layout.row_payee_list_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPayeeListLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.payee_list_progress_view;
      ProgressView payeeListProgressView = ViewBindings.findChildViewById(rootView, id);
      if (payeeListProgressView == null) {
        break missingId;
      }

      // The root is cast to CardSectionView; a layout root of another type throws
      // ClassCastException.
      return new RowPayeeListLoadingBinding((CardSectionView) rootView, payeeListProgressView);
    }
    // Only the progress view is looked up, so the message always names payee_list_progress_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
