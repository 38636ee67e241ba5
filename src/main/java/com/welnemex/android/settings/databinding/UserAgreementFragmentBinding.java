/*
 * Holds typed references to the root FrameLayout of the user_agreement_fragment layout and its
 * single required TextView. inflate builds the tree and hands it to bind, which finds the TextView
 * by id and throws if it is absent.
 */
package com.welnemex.android.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.settings.R;

public final class UserAgreementFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView userAgreementText;

  private UserAgreementFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull TextView userAgreementText) {
    this.rootView = rootView;
    this.userAgreementText = userAgreementText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserAgreementFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserAgreementFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflated root is returned. addView attaches it only on request,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.user_agreement_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserAgreementFragmentBinding bind(@NonNull View rootView) {
    // With one lookup, id can only hold R.id.user_agreement_text when the throw is reached.
    int id;
    missingId: {
      id = R.id.user_agreement_text;
      TextView userAgreementText = ViewBindings.findChildViewById(rootView, id);
      if (userAgreementText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout.
      return new UserAgreementFragmentBinding((FrameLayout) rootView, userAgreementText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
