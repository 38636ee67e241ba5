/*
 * Wraps the activate_card_dialog layout, whose root is itself an ActivateCardDialogView, so
 * getRoot() gives callers that typed view directly. inflate builds the layout and passes it to
 * bind, which only checks for null and casts the root.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welnemex.grip.R;
import com.welnemex.grip.view.card.ActivateCardDialogView;

public final class ActivateCardDialogBinding implements ViewBinding {
  @NonNull
  private final ActivateCardDialogView rootView;

  private ActivateCardDialogBinding(@NonNull ActivateCardDialogView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ActivateCardDialogView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivateCardDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivateCardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed so the root gets layout params suited to it, but attaching is left to
    // addView below; a null parent with attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.activate_card_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivateCardDialogBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view handed in is not an ActivateCardDialogView.
    return new ActivateCardDialogBinding((ActivateCardDialogView) rootView);
  }
}
