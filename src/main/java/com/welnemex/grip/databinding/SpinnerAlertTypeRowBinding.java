/*
 * Binds the alert type row layout, whose root view is itself the TextView, so the text field and
 * the root are the same object. The inflate overloads inflate the layout and delegate to bind.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welnemex.grip.R;

public final class SpinnerAlertTypeRowBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text;

  private SpinnerAlertTypeRowBinding(@NonNull TextView rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerAlertTypeRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerAlertTypeRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.spinner_alert_type_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerAlertTypeRowBinding bind(@NonNull View rootView) {
    // The explicit check keeps the NonNull contract for callers that ignore the annotation, and
    // the message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup by id is done: the root is cast to TextView and reused as text. A layout with a
    // different root class therefore fails with ClassCastException.
    TextView text = (TextView) rootView;
    return new SpinnerAlertTypeRowBinding((TextView) rootView, text);
  }
}
