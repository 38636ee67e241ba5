/*
 * Binds the layout holding the deposit list type selector. inflate builds the tree, and bind finds
 * the DepositListTypeSelectorSpinner child and pairs it with the CardSectionView root, so callers
 * reach the spinner through a public field.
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
import com.welnemex.grip.R;
import com.welnemex.grip.widget.deposit.DepositListTypeSelectorSpinner;

public final class ViewDepositListTypeSpinnerBinding implements ViewBinding {
  @NonNull
  private final CardSectionView rootView;

  @NonNull
  public final DepositListTypeSelectorSpinner depositListSelectionSpinner;

  private ViewDepositListTypeSpinnerBinding(@NonNull CardSectionView rootView,
      @NonNull DepositListTypeSelectorSpinner depositListSelectionSpinner) {
    this.rootView = rootView;
    this.depositListSelectionSpinner = depositListSelectionSpinner;
  }

  @Override
  @NonNull
  public CardSectionView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDepositListTypeSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDepositListTypeSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; adding the root is left to attachToParent, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_deposit_list_type_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDepositListTypeSpinnerBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out and is reported by its resource name.
    int id;
    missingId: {
      // If no descendant carries this ID, id keeps it for the error below; a view of another type
      // under it throws ClassCastException at this assignment instead.
      id = R.id.deposit_list_selection_spinner;
      DepositListTypeSelectorSpinner depositListSelectionSpinner = ViewBindings.findChildViewById(rootView, id);
      if (depositListSelectionSpinner == null) {
        break missingId;
      }

      // This succeeds only when the root is a CardSectionView; otherwise the cast throws.
      return new ViewDepositListTypeSpinnerBinding((CardSectionView) rootView,
          depositListSelectionSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
