/*
 * Binds a row whose ConstraintLayout root holds two TextViews, account and token. The inflate
 * overloads build the tree and pass it to bind. bind finds both children by ID, in that order, and
 * throws a NullPointerException naming the first one absent; on success the binding keeps
 * references to all three views.
 */
package com.welnemex.zelle.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.zelle.ui.R;

public final class ZelleItemTokenManagementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView account;

  @NonNull
  public final TextView token;

  private ZelleItemTokenManagementBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView account, @NonNull TextView token) {
    this.rootView = rootView;
    this.account = account;
    this.token = token;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZelleItemTokenManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the result is a detached row.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZelleItemTokenManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zelle_item_token_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZelleItemTokenManagementBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the ID that was not found.
    int id;
    // id is assigned before each search, so after a break it identifies the failed lookup; with
    // account present and token missing, the message names R.id.token.
    missingId: {
      id = R.id.account;
      TextView account = ViewBindings.findChildViewById(rootView, id);
      if (account == null) {
        break missingId;
      }

      id = R.id.token;
      TextView token = ViewBindings.findChildViewById(rootView, id);
      if (token == null) {
        break missingId;
      }

      return new ZelleItemTokenManagementBinding((ConstraintLayout) rootView, account, token);
    }
    // The name is resolved only on failure, which keeps the success path free of resource lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
