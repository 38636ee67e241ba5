/*
 * Wraps external_transfer_account_type_row, whose root is itself the AppCompatTextView exposed as
 * type. No child lookup happens: bind only checks for null and casts, so getRoot and type return
 * the same object.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.welnemex.grip.R;

public final class ExternalTransferAccountTypeRowBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView type;

  private ExternalTransferAccountTypeRowBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView type) {
    this.rootView = rootView;
    this.type = type;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ExternalTransferAccountTypeRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExternalTransferAccountTypeRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the manual addView below does, and it needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.external_transfer_account_type_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExternalTransferAccountTypeRowBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null argument would be stored in both
    // fields instead of failing here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException on this cast.
    AppCompatTextView type = (AppCompatTextView) rootView;

    return new ExternalTransferAccountTypeRowBinding((AppCompatTextView) rootView, type);
  }
}
