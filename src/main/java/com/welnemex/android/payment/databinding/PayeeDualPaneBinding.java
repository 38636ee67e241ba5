/*
 * Binds the payee_dual_pane layout, a ConstraintLayout root holding two FragmentContainerView
 * slots for the payee list and payee details. Either inflate overload builds the tree and passes
 * its root to bind. bind looks up both containers by id and throws if one is absent, so a returned
 * binding always has all three fields set.
 */
package com.welnemex.android.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.payment.R;

public final class PayeeDualPaneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView payeeDetailsFrame;

  @NonNull
  public final FragmentContainerView payeeListFrame;

  private PayeeDualPaneBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView payeeDetailsFrame,
      @NonNull FragmentContainerView payeeListFrame) {
    this.rootView = rootView;
    this.payeeDetailsFrame = payeeDetailsFrame;
    this.payeeListFrame = payeeListFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayeeDualPaneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayeeDualPaneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the layout's root, not the parent, comes back for bind; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.payee_dual_pane, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayeeDualPaneBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block to the shared error path below. id still holds the
    // id just tried, so if the details frame is found but the list frame is not, the message names
    // payee_list_frame.
    missingId: {
      id = R.id.payee_details_frame;
      FragmentContainerView payeeDetailsFrame = ViewBindings.findChildViewById(rootView, id);
      if (payeeDetailsFrame == null) {
        break missingId;
      }

      id = R.id.payee_list_frame;
      FragmentContainerView payeeListFrame = ViewBindings.findChildViewById(rootView, id);
      if (payeeListFrame == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout root other than ConstraintLayout throws
      // ClassCastException.
      return new PayeeDualPaneBinding((ConstraintLayout) rootView, payeeDetailsFrame, payeeListFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
