/*
 * Binds layout fragment_sign_in_startup, whose root CardView is itself the only bound view.
 * inflate builds the tree and calls bind. bind stores that one object as both rootView and
 * logoCard without any id lookup.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.welnemex.grip.R;

public final class FragmentSignInStartupBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView logoCard;

  private FragmentSignInStartupBinding(@NonNull CardView rootView, @NonNull CardView logoCard) {
    this.rootView = rootView;
    this.logoCard = logoCard;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignInStartupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignInStartupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sign_in_startup, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignInStartupBinding bind(@NonNull View rootView) {
    // With no lookup to fail, this check is the only guard before the casts. A root of another
    // type throws ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    CardView logoCard = (CardView) rootView;

    return new FragmentSignInStartupBinding((CardView) rootView, logoCard);
  }
}
