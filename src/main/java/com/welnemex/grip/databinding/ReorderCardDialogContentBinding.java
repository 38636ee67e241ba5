/*
 * Binds the reorder dialog's content: a LinearLayout root holding an institution fee text and a
 * message text. inflate builds the tree and passes it to bind, which finds institution_fee, then
 * message, and stores them with the root in final fields that callers read directly.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.grip.R;

public final class ReorderCardDialogContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView institutionFee;

  @NonNull
  public final TextView message;

  private ReorderCardDialogContentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView institutionFee, @NonNull TextView message) {
    this.rootView = rootView;
    this.institutionFee = institutionFee;
    this.message = message;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReorderCardDialogContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Unattached inflation with no parent, so the root's layout params from the layout are not
    // applied against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReorderCardDialogContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.reorder_card_dialog_content, parent, false);
    // addView needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReorderCardDialogContentBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Lookup order decides the error: a layout lacking both views reports institution_fee, since
    // its break skips the message lookup.
    missingId: {
      TextView institutionFee = ViewBindings.findChildViewById(rootView, R.id.institution_fee);
      if (institutionFee == null) {
        id = R.id.institution_fee;
        break missingId;
      }

      TextView message = ViewBindings.findChildViewById(rootView, R.id.message);
      if (message == null) {
        id = R.id.message;
        break missingId;
      }

      // The LinearLayout cast fails with ClassCastException if the root has another type.
      return new ReorderCardDialogContentBinding((LinearLayout) rootView, institutionFee, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
