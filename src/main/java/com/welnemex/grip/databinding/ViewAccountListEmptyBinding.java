/*
 * Binds the empty account list layout, whose root is a CardSectionView with no exposed children.
 * Both inflate overloads end in bind, which null-checks and casts the root.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welnemex.android.common.ui.widget.CardSectionView;
import com.welnemex.grip.R;

public final class ViewAccountListEmptyBinding implements ViewBinding {
  @NonNull
  private final CardSectionView rootView;

  private ViewAccountListEmptyBinding(@NonNull CardSectionView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardSectionView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAccountListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAccountListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params, and attaching waits on attachToParent. A true value with a
    // null parent throws NullPointerException from addView.
    View root = inflater.inflate(R.layout.view_account_list_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAccountListEmptyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class fails with ClassCastException.
    return new ViewAccountListEmptyBinding((CardSectionView) rootView);
  }
}
