/*
 * Binds fragment_account_alerts_and_protection_content: a FrameLayout root holding a RecyclerView
 * list and a ProcessLoadingView. Apart from the usual inflate-then-bind path,
 * FragmentAccountAlertsAndProtectionBinding.bind calls this bind on its content child, so the
 * rules here also apply to that nested view. bind checks the list first and then the loading view,
 * and throws naming whichever id was not found.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.grip.R;
import com.welnemex.grip.view.ProcessLoadingView;

public final class FragmentAccountAlertsAndProtectionContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView accountAlertsAndProtectionList;

  @NonNull
  public final ProcessLoadingView progressLoadingView;

  private FragmentAccountAlertsAndProtectionContentBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView accountAlertsAndProtectionList,
      @NonNull ProcessLoadingView progressLoadingView) {
    this.rootView = rootView;
    this.accountAlertsAndProtectionList = accountAlertsAndProtectionList;
    this.progressLoadingView = progressLoadingView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountAlertsAndProtectionContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountAlertsAndProtectionContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added to the parent by hand only when attachToParent is
    // true; a null parent in that case fails at addView.
    View root = inflater.inflate(R.layout.fragment_account_alerts_and_protection_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountAlertsAndProtectionContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.accountAlertsAndProtectionList;
      RecyclerView accountAlertsAndProtectionList = ViewBindings.findChildViewById(rootView, id);
      if (accountAlertsAndProtectionList == null) {
        break missingId;
      }

      // If the list was found but this lookup returns null, id now holds R.id.progressLoadingView,
      // and that is the name in the error.
      id = R.id.progressLoadingView;
      ProcessLoadingView progressLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (progressLoadingView == null) {
        break missingId;
      }

      // When this is reached through the outer binding, the content child itself must be a
      // FrameLayout, or this cast throws ClassCastException.
      return new FragmentAccountAlertsAndProtectionContentBinding((FrameLayout) rootView,
          accountAlertsAndProtectionList, progressLoadingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
