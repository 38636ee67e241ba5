/*
 * Binds layout fragment_sign_in_options: a ScrollView root holding one SignInOptionsView. inflate
 * builds the tree and calls bind. bind finds the options view by id and throws with its resource
 * name when the view is absent.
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
import com.welnemex.grip.login.option.SignInOptionsView;

public final class FragmentSignInOptionsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final SignInOptionsView signInOptions;

  private FragmentSignInOptionsBinding(@NonNull ScrollView rootView,
      @NonNull SignInOptionsView signInOptions) {
    this.rootView = rootView;
    this.signInOptions = signInOptions;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignInOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the tree comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignInOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sign_in_options, parent, false);
    // parent must be non-null when attachToParent is true. Adding here instead of through the
    // inflater keeps the layout root as the view given to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignInOptionsBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // The single lookup. A failure leaves id as R.id.sign_in_options and jumps past the return.
    missingId: {
      id = R.id.sign_in_options;
      SignInOptionsView signInOptions = ViewBindings.findChildViewById(rootView, id);
      if (signInOptions == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ScrollView.
      return new FragmentSignInOptionsBinding((ScrollView) rootView, signInOptions);
    }
    // The name comes back in package:id/name form and is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
