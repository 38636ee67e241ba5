/*
 * Inflates the ACH list layout and binds its eight child views to typed fields beside the
 * ConstraintLayout root: two RecyclerViews, four MaterialCardViews, a retry button and a
 * TabLayout. inflate hands the new root to bind, which looks up each child by id in field order.
 * If any child is missing, bind throws a NullPointerException naming the first one, so a returned
 * binding has every field set.
 */
package com.welnemex.android.ach.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.ach.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

public final class FragmentAchListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView activeList;

  @NonNull
  public final MaterialCardView empty;

  @NonNull
  public final MaterialCardView error;

  @NonNull
  public final MaterialButton errorRetryButton;

  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final MaterialCardView loading;

  @NonNull
  public final MaterialCardView permissions;

  @NonNull
  public final TabLayout tabs;

  private FragmentAchListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView activeList, @NonNull MaterialCardView empty,
      @NonNull MaterialCardView error, @NonNull MaterialButton errorRetryButton,
      @NonNull RecyclerView historyList, @NonNull MaterialCardView loading,
      @NonNull MaterialCardView permissions, @NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.activeList = activeList;
    this.empty = empty;
    this.error = error;
    this.errorRetryButton = errorRetryButton;
    this.historyList = historyList;
    this.loading = loading;
    this.permissions = permissions;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not allowed to attach, so the root gets the parent's layout params without
    // being added. Adding happens below only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_ach_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAchListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Lookups follow the field order, so when several children are missing the message reports the
    // earliest one. For example, error would be named before historyList.
    missingId: {
      id = R.id.activeList;
      RecyclerView activeList = ViewBindings.findChildViewById(rootView, id);
      if (activeList == null) {
        break missingId;
      }

      id = R.id.empty;
      MaterialCardView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.error;
      MaterialCardView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      // Each lookup searches the whole hierarchy below the root, so the retry button is found even
      // when it is nested inside one of the cards.
      id = R.id.errorRetryButton;
      MaterialButton errorRetryButton = ViewBindings.findChildViewById(rootView, id);
      if (errorRetryButton == null) {
        break missingId;
      }

      id = R.id.historyList;
      RecyclerView historyList = ViewBindings.findChildViewById(rootView, id);
      if (historyList == null) {
        break missingId;
      }

      id = R.id.loading;
      MaterialCardView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.permissions;
      MaterialCardView permissions = ViewBindings.findChildViewById(rootView, id);
      if (permissions == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentAchListBinding((ConstraintLayout) rootView, activeList, empty, error,
          errorRetryButton, historyList, loading, permissions, tabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
