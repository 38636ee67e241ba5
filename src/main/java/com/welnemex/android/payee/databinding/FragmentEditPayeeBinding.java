/*
 * Gives typed access to the fragment_edit_payee layout: its root view and a nested
 * FragmentEditPayeeViewsBinding for the payee_info child. Either inflate overload builds the view
 * tree and passes it to bind. bind looks up payee_info and hands it to
 * FragmentEditPayeeViewsBinding.bind. That call casts payee_info to FrameLayout and looks up its
 * own views, so a missing payee_info, a payee_info of another class, or a missing inner view each
 * fail before this binding exists.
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

public final class FragmentEditPayeeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FragmentEditPayeeViewsBinding payeeInfo;

  private FragmentEditPayeeBinding(@NonNull View rootView,
      @NonNull FragmentEditPayeeViewsBinding payeeInfo) {
    this.rootView = rootView;
    this.payeeInfo = payeeInfo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditPayeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditPayeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent with attachToRoot false lets it create layout params from the
    // parent without attaching. Attaching is then done by hand below. A true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_edit_payee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditPayeeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The block is left early only by break, so the lines after it run only when payee_info was
    // not found and id still holds its id.
    missingId: {
      id = R.id.payee_info;
      View payeeInfo = ViewBindings.findChildViewById(rootView, id);
      if (payeeInfo == null) {
        break missingId;
      }
      FragmentEditPayeeViewsBinding binding_payeeInfo = FragmentEditPayeeViewsBinding.bind(payeeInfo);

      return new FragmentEditPayeeBinding(rootView, binding_payeeInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
