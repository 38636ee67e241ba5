/*
 * Binds view_from_account_item_recycler_model, whose ConstraintLayout root holds three text views
 * for an account's label, name and number. The inflate overloads build the layout, optionally add
 * it to a parent, and pass it to bind. bind checks the three ids in order and constructs the
 * binding only when all are present.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.grip.R;

public final class ViewFromAccountItemRecyclerModelBinding implements ViewBinding {
  /**
   * Exposed through getRoot typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fromAccountLabel;

  @NonNull
  public final TextView fromAccountName;

  @NonNull
  public final TextView fromAccountNumber;

  private ViewFromAccountItemRecyclerModelBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fromAccountLabel, @NonNull TextView fromAccountName,
      @NonNull TextView fromAccountNumber) {
    this.rootView = rootView;
    this.fromAccountLabel = fromAccountLabel;
    this.fromAccountName = fromAccountName;
    this.fromAccountNumber = fromAccountNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFromAccountItemRecyclerModelBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params; the caller attaches the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFromAccountItemRecyclerModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even with a parent; attaching happens through addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_from_account_item_recycler_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFromAccountItemRecyclerModelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id tracks the lookup in progress. A break leaves it at the first missing of
    // from_account_label, from_account_name and from_account_number, and the lines after the block
    // use it to name that view.
    missingId: {
      id = R.id.from_account_label;
      TextView fromAccountLabel = ViewBindings.findChildViewById(rootView, id);
      if (fromAccountLabel == null) {
        break missingId;
      }

      id = R.id.from_account_name;
      TextView fromAccountName = ViewBindings.findChildViewById(rootView, id);
      if (fromAccountName == null) {
        break missingId;
      }

      id = R.id.from_account_number;
      TextView fromAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (fromAccountNumber == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a ConstraintLayout.
      return new ViewFromAccountItemRecyclerModelBinding((ConstraintLayout) rootView,
          fromAccountLabel, fromAccountName, fromAccountNumber);
    }
    // Reached only via a break. The resource name of the missing id goes into the
    // NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
