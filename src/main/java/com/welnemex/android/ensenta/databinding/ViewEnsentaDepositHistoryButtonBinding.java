/*
 * Binds a layout whose root is a CardSectionView with no child views bound by ID, so the binding
 * holds only the root. Both inflate overloads end in bind, which checks for null and casts. There
 * are no lookups and no missing-view error.
 */
package com.welnemex.android.ensenta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welnemex.android.common.ui.widget.CardSectionView;
import com.welnemex.android.ensenta.R;

import java.util.Objects;

public final class ViewEnsentaDepositHistoryButtonBinding implements ViewBinding {
  @NonNull
  private final CardSectionView rootView;

  private ViewEnsentaDepositHistoryButtonBinding(@NonNull CardSectionView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardSectionView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEnsentaDepositHistoryButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEnsentaDepositHistoryButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_ensenta_deposit_history_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEnsentaDepositHistoryButtonBinding bind(@NonNull View rootView) {
    // A null view fails here with the message rootView rather than later. A root of another type
    // throws ClassCastException on the next line.
    Objects.requireNonNull(rootView, "rootView");

    return new ViewEnsentaDepositHistoryButtonBinding((CardSectionView) rootView);
  }
}
