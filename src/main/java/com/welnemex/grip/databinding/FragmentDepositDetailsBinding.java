/*
 * Binds the deposit-details layout, whose root is itself the DepositDetailsLoaderView. No id
 * lookup happens, and getRoot and depositDetails return the same object. inflate creates the
 * layout and passes it to bind, which only checks for null and casts.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welnemex.grip.R;
import com.welnemex.grip.widget.deposit.DepositDetailsLoaderView;

/**
 * {@link ViewBinding} class for layout/fragment_deposit_details.xml
 */
public final class FragmentDepositDetailsBinding implements ViewBinding {
  @NonNull
  private final DepositDetailsLoaderView rootView;
  @NonNull
  public final DepositDetailsLoaderView depositDetails;

  private FragmentDepositDetailsBinding(@NonNull DepositDetailsLoaderView rootView,
      @NonNull DepositDetailsLoaderView depositDetails) {
    this.rootView = rootView;
    this.depositDetails = depositDetails;
  }

  @Override
  @NonNull
  public DepositDetailsLoaderView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDepositDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDepositDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_deposit_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDepositDetailsBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime. Without this check, casting null would succeed and the
    // binding would store null in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here. Since the cast is the only
    // requirement, any layout whose root is this class binds.
    DepositDetailsLoaderView depositDetails = (DepositDetailsLoaderView) rootView;

    return new FragmentDepositDetailsBinding((DepositDetailsLoaderView) rootView, depositDetails);
  }
}
