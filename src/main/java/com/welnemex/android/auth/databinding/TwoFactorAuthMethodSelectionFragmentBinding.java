/*
 * Holds the method-selection screen's root ScrollView and its RecyclerView with id
 * enrolled_methods_list. Both inflate overloads end in bind, which searches the root's descendants
 * for the list. If the list is absent, bind fails with a NullPointerException naming the id.
 */
package com.welnemex.android.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.auth.R;

public final class TwoFactorAuthMethodSelectionFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RecyclerView enrolledMethodsList;

  private TwoFactorAuthMethodSelectionFragmentBinding(@NonNull ScrollView rootView,
      @NonNull RecyclerView enrolledMethodsList) {
    this.rootView = rootView;
    this.enrolledMethodsList = enrolledMethodsList;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoFactorAuthMethodSelectionFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwoFactorAuthMethodSelectionFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent.
    // Attachment happens only when requested, and it needs parent to be non-null.
    View root = inflater.inflate(R.layout.two_factor_auth_method_selection_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoFactorAuthMethodSelectionFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.enrolled_methods_list;
      RecyclerView enrolledMethodsList = ViewBindings.findChildViewById(rootView, id);
      if (enrolledMethodsList == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ScrollView throws
      // ClassCastException here.
      return new TwoFactorAuthMethodSelectionFragmentBinding((ScrollView) rootView, enrolledMethodsList);
    }
    // Reached only through the break. getResourceName turns the numeric id into its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
