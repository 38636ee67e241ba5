/*
 * Binds the three children of the deposit-review layout: two call-to-action buttons and a
 * RecyclerView. inflate creates R.layout.fragment_ensenta_deposit_review and calls bind, which
 * finds each child by ID, throws naming the first one absent, and otherwise builds the binding
 * around the LinearLayout root.
 */
package com.welnemex.android.ensenta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.CallToActionButton;
import com.welnemex.android.ensenta.R;

public final class FragmentEnsentaDepositReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CallToActionButton addCheckButton;

  @NonNull
  public final RecyclerView checkList;

  @NonNull
  public final CallToActionButton depositButton;

  /**
   * Reached only from bind once all three views are found, so every stored reference is non-null.
   */
  private FragmentEnsentaDepositReviewBinding(@NonNull LinearLayout rootView,
      @NonNull CallToActionButton addCheckButton, @NonNull RecyclerView checkList,
      @NonNull CallToActionButton depositButton) {
    this.rootView = rootView;
    this.addCheckButton = addCheckButton;
    this.checkList = checkList;
    this.depositButton = depositButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnsentaDepositReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnsentaDepositReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is this layout's root and not the
    // parent. Attaching is then done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ensenta_deposit_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnsentaDepositReviewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // A break from any lookup leaves id at the failed ID and skips the constructor.
    missingId: {
      id = R.id.addCheckButton;
      CallToActionButton addCheckButton = ViewBindings.findChildViewById(rootView, id);
      if (addCheckButton == null) {
        break missingId;
      }

      id = R.id.check_list;
      RecyclerView checkList = ViewBindings.findChildViewById(rootView, id);
      if (checkList == null) {
        break missingId;
      }

      id = R.id.depositButton;
      CallToActionButton depositButton = ViewBindings.findChildViewById(rootView, id);
      if (depositButton == null) {
        break missingId;
      }

      return new FragmentEnsentaDepositReviewBinding((LinearLayout) rootView, addCheckButton,
          checkList, depositButton);
    }
    // Runs only after a break. It converts the ID to a name such as one ending in id/check_list
    // and throws, so no partially bound instance is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
