/*
 * Binds a layout that is a single TextView, exposing it as message. getRoot and message return the
 * same object, so setting text through either reference changes the same view.
 */
package com.welnemex.android.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welnemex.android.account.R;

public final class AdditionalMessageItemModelBinding implements ViewBinding {
  private final TextView rootView;

  public final TextView message;

  private AdditionalMessageItemModelBinding(TextView rootView, TextView message) {
    this.rootView = rootView;
    this.message = message;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdditionalMessageItemModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdditionalMessageItemModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.additional_message_item_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdditionalMessageItemModelBinding bind(@NonNull View rootView) {
    // Casting a null root would not throw, so this check is what keeps a binding from holding null
    // in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is used directly as the message view, so an inflated root that is not a TextView
    // fails here with a ClassCastException.
    TextView message = (TextView) rootView;

    return new AdditionalMessageItemModelBinding((TextView) rootView, message);
  }
}
