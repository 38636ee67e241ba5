/*
 * Inflates the load-state error row, a CardSectionView root with one MaterialButton bound as
 * retryButton. bind finds the button by id anywhere below the root and throws a
 * NullPointerException naming its resource when the button is missing. Otherwise bind casts the
 * root and builds the binding.
 */
package com.welnemex.android.ach.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.ach.R;
import com.welnemex.android.common.ui.widget.CardSectionView;
import com.google.android.material.button.MaterialButton;

public final class RowActiveListLoadStateErrorBinding implements ViewBinding {
  @NonNull
  private final CardSectionView rootView;

  @NonNull
  public final MaterialButton retryButton;

  private RowActiveListLoadStateErrorBinding(@NonNull CardSectionView rootView,
      @NonNull MaterialButton retryButton) {
    this.rootView = rootView;
    this.retryButton = retryButton;
  }

  @Override
  @NonNull
  public CardSectionView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowActiveListLoadStateErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowActiveListLoadStateErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The root is added by hand only when attachToParent is true,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.row_active_list_load_state_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowActiveListLoadStateErrorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.retryButton;
      MaterialButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the row's root is not a CardSectionView.
      return new RowActiveListLoadStateErrorBinding((CardSectionView) rootView, retryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
