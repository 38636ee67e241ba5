/*
 * Gives typed access to the payee_creation_payee_info_fragment layout: its root and a nested
 * PayeeCreationPayeeInfoFragmentContentBinding for the payee_info child. Both inflate overloads
 * build the view tree and pass it to bind. bind finds payee_info among the root's children and
 * passes it to the nested binding's bind. The result becomes the payeeInfo field. A missing
 * payee_info throws a NullPointerException naming that id.
 */
package com.welnemex.android.payee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.payee.R;

public final class PayeeCreationPayeeInfoFragmentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final PayeeCreationPayeeInfoFragmentContentBinding payeeInfo;

  private PayeeCreationPayeeInfoFragmentBinding(@NonNull View rootView,
      @NonNull PayeeCreationPayeeInfoFragmentContentBinding payeeInfo) {
    this.rootView = rootView;
    this.payeeInfo = payeeInfo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PayeeCreationPayeeInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayeeCreationPayeeInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout params without
    // attaching. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.payee_creation_payee_info_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayeeCreationPayeeInfoFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Code after this labeled block runs only after the break, when payee_info was not found and
    // id still holds R.id.payee_info.
    missingId: {
      id = R.id.payee_info;
      View payeeInfo = ViewBindings.findChildViewById(rootView, id);
      if (payeeInfo == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind passes straight out of this method, so no binding
      // of this class is built over an incomplete child.
      PayeeCreationPayeeInfoFragmentContentBinding binding_payeeInfo = PayeeCreationPayeeInfoFragmentContentBinding.bind(payeeInfo);

      return new PayeeCreationPayeeInfoFragmentBinding(rootView, binding_payeeInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
