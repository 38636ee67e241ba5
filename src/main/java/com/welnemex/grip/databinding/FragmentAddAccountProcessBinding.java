/*
 * Wraps the fragment_add_account_process layout, whose root is itself an AddAccountView, so no
 * child lookups are needed: bind casts the root and stores it in both fields, and the inflate
 * overloads only build the tree and pass it to bind.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welnemex.grip.R;
import com.welnemex.grip.widget.account.AddAccountView;

public final class FragmentAddAccountProcessBinding implements ViewBinding {
  @NonNull
  private final AddAccountView rootView;

  @NonNull
  public final AddAccountView addAccountView;

  private FragmentAddAccountProcessBinding(@NonNull AddAccountView rootView,
      @NonNull AddAccountView addAccountView) {
    this.rootView = rootView;
    this.addAccountView = addAccountView;
  }

  @Override
  @NonNull
  public AddAccountView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddAccountProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddAccountProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_account_process, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddAccountProcessBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would produce a binding
    // whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is any other view type; addAccountView and the stored
    // root are the same object.
    AddAccountView addAccountView = (AddAccountView) rootView;

    return new FragmentAddAccountProcessBinding((AddAccountView) rootView, addAccountView);
  }
}
