/*
 * Holds typed references to the root FrameLayout of the user_agreement_list_fragment layout and
 * the RecyclerView inside it. inflate builds the tree and hands it to bind. bind finds the
 * RecyclerView by id and throws a NullPointerException naming it if it is absent.
 */
package com.welnemex.android.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.settings.R;

public final class UserAgreementListFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView userAgreementList;

  private UserAgreementListFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView userAgreementList) {
    this.rootView = rootView;
    this.userAgreementList = userAgreementList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserAgreementListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserAgreementListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given. Attachment is done by addView below, which
    // needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.user_agreement_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserAgreementListFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.user_agreement_list;
      RecyclerView userAgreementList = ViewBindings.findChildViewById(rootView, id);
      if (userAgreementList == null) {
        break missingId;
      }

      return new UserAgreementListFragmentBinding((FrameLayout) rootView, userAgreementList);
    }
    // id is always R.id.user_agreement_list here, since that is the only lookup made.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
