/*
 * Binds the fragment_verify_username_password_dialog layout, a ScrollView root with one required
 * child of type VerifyUsernamePasswordView. inflate creates the tree and passes the root to bind.
 * bind looks up the child and either wraps both views in an instance or throws, naming the missing
 * id.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.grip.R;
import com.welnemex.grip.widget.VerifyUsernamePasswordView;

public final class FragmentVerifyUsernamePasswordDialogBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final VerifyUsernamePasswordView verifyUsernamePassword;

  private FragmentVerifyUsernamePasswordDialogBinding(@NonNull ScrollView rootView,
      @NonNull VerifyUsernamePasswordView verifyUsernamePassword) {
    this.rootView = rootView;
    this.verifyUsernamePassword = verifyUsernamePassword;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerifyUsernamePasswordDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerifyUsernamePasswordDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. A null parent with attachToParent true fails when
    // addView is called on it.
    View root = inflater.inflate(R.layout.fragment_verify_username_password_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerifyUsernamePasswordDialogBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after the block can still read the id that
    // failed.
    int id;
    // With one child there is one possible failure: if verify_username_password is not under the
    // root, the break skips the return and reaches the throw.
    missingId: {
      id = R.id.verify_username_password;
      VerifyUsernamePasswordView verifyUsernamePassword = ViewBindings.findChildViewById(rootView, id);
      if (verifyUsernamePassword == null) {
        break missingId;
      }

      // The root must be a ScrollView. The cast runs only after the child is found, so a missing
      // child is reported first.
      return new FragmentVerifyUsernamePasswordDialogBinding((ScrollView) rootView,
          verifyUsernamePassword);
    }
    // The message carries the resource name form of id rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
