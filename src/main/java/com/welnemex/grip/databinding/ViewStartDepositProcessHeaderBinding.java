/*
 * Binds the start-deposit header layout, whose root is a MaterialCardView, to a typed field for
 * its deposit action button. It inflates a standalone root, optionally adds it to a parent, and
 * binds that root, so getRoot returns the card itself rather than any parent. bind casts the root
 * to MaterialCardView only after confirming that make_a_deposit exists under it.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.MainActionButton;
import com.welnemex.grip.R;
import com.google.android.material.card.MaterialCardView;

public final class ViewStartDepositProcessHeaderBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MainActionButton makeADeposit;

  private ViewStartDepositProcessHeaderBinding(@NonNull MaterialCardView rootView,
      @NonNull MainActionButton makeADeposit) {
    this.rootView = rootView;
    this.makeADeposit = makeADeposit;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStartDepositProcessHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the card is neither attached nor given parent layout params; the caller has
    // to place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStartDepositProcessHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build matching layout params, while attachToRoot
    // stays false and attaching is done by hand below; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.view_start_deposit_process_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStartDepositProcessHeaderBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.make_a_deposit;
      MainActionButton makeADeposit = ViewBindings.findChildViewById(rootView, id);
      if (makeADeposit == null) {
        break missingId;
      }

      return new ViewStartDepositProcessHeaderBinding((MaterialCardView) rootView, makeADeposit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
