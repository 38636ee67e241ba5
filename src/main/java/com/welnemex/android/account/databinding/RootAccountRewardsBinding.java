/*
 * Binds root_account_rewards: a NestedScrollView root containing a LinearLayout, a details Button,
 * a RecyclerView and a Space. inflate builds the tree, and bind resolves the four children in
 * order and reuses the root as the scrollView field before building one immutable instance.
 * FragmentAccountRewardsBinding calls this bind on its scroll_view child, so a child missing here
 * surfaces while that binding is being built.
 */
package com.welnemex.android.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.account.R;

public final class RootAccountRewardsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout accountRewards;

  @NonNull
  public final Button detailsLink;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same object as rootView; no lookup is made for it.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Space spacer;

  private RootAccountRewardsBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout accountRewards, @NonNull Button detailsLink,
      @NonNull RecyclerView recyclerView, @NonNull NestedScrollView scrollView,
      @NonNull Space spacer) {
    this.rootView = rootView;
    this.accountRewards = accountRewards;
    this.detailsLink = detailsLink;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.spacer = spacer;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RootAccountRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RootAccountRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attachToParent true calls addView on parent, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.root_account_rewards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RootAccountRewardsBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.account_rewards;
      LinearLayout accountRewards = ViewBindings.findChildViewById(rootView, id);
      if (accountRewards == null) {
        break missingId;
      }

      id = R.id.details_link;
      Button detailsLink = ViewBindings.findChildViewById(rootView, id);
      if (detailsLink == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // This cast runs only after recycler_view is found, so a missing earlier child is reported
      // before a non-NestedScrollView root causes ClassCastException; spacer is still checked
      // afterwards.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.spacer;
      // The Space is required like the other children even though it draws nothing, and its
      // absence aborts the bind.
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      return new RootAccountRewardsBinding((NestedScrollView) rootView, accountRewards, detailsLink,
          recyclerView, scrollView, spacer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout lacking details_link yields a message ending in "id/details_link",
    // even if recycler_view and spacer are also missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
