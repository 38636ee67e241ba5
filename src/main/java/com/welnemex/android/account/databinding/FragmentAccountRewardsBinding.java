/*
 * Binds the fragment_account_rewards layout: a FrameLayout root, which is also exposed as
 * container, holding one child that is bound through RootAccountRewardsBinding. Inflation feeds
 * bind, which finds the scroll_view child and hands its contents to the nested binding before
 * building the instance.
 */
package com.welnemex.android.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.account.R;

public final class FragmentAccountRewardsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same FrameLayout as rootView.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RootAccountRewardsBinding scrollView;

  private FragmentAccountRewardsBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull RootAccountRewardsBinding scrollView) {
    this.rootView = rootView;
    this.container = container;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_account_rewards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountRewardsBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.scroll_view;
      View scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }
      // The nested bind casts this child to NestedScrollView and requires its own children; if one
      // of them is missing, it throws with that child's id, not scroll_view.
      RootAccountRewardsBinding binding_scrollView = RootAccountRewardsBinding.bind(scrollView);

      return new FragmentAccountRewardsBinding((FrameLayout) rootView, container, binding_scrollView
          );
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only when scroll_view itself is absent, and the message then names its full resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
