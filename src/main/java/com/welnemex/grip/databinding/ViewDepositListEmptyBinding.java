/*
 * Wraps the empty-state layout of a deposit list. The inflate overloads build its view tree and
 * pass the root to bind, which looks up the single EmptyView child. bind returns a binding holding
 * the CardSectionView root and that child, so callers reach the child through the public field and
 * the root through getRoot.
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
import com.welnemex.android.common.ui.widget.EmptyView;
import com.welnemex.grip.R;

public final class ViewDepositListEmptyBinding implements ViewBinding {
  @NonNull
  private final CardSectionView rootView;

  @NonNull
  public final EmptyView depositListEmpty;

  private ViewDepositListEmptyBinding(@NonNull CardSectionView rootView,
      @NonNull EmptyView depositListEmpty) {
    this.rootView = rootView;
    this.depositListEmpty = depositListEmpty;
  }

  @Override
  @NonNull
  public CardSectionView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDepositListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDepositListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply layout params, and adding the
    // view is left to the attachToParent flag; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_deposit_list_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDepositListEmptyBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.deposit_list_empty;
      EmptyView depositListEmpty = ViewBindings.findChildViewById(rootView, id);
      if (depositListEmpty == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a CardSectionView.
      return new ViewDepositListEmptyBinding((CardSectionView) rootView, depositListEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
