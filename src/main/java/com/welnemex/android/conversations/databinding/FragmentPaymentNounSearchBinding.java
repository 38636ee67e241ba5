/*
 * Gives typed, final references to the four views of the fragment_payment_noun_search layout,
 * below a CoordinatorLayout root. Both inflate overloads pass the inflated root to bind. bind
 * looks up each view by id, then either builds the instance or throws naming the first id it could
 * not find.
 */
package com.welnemex.android.conversations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.DynamicIconColorToolbar;
import com.welnemex.android.conversations.R;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentPaymentNounSearchBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RecyclerView content;

  @NonNull
  public final DynamicIconColorToolbar toolbar;

  /**
   * Only bind calls this, and only once all four lookups have returned views.
   */
  private FragmentPaymentNounSearchBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull RelativeLayout container, @NonNull RecyclerView content,
      @NonNull DynamicIconColorToolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.container = container;
    this.content = content;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentNounSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentNounSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached: the parent only shapes the root's layout params, and attaching is done by
    // the addView below when asked.
    View root = inflater.inflate(R.layout.fragment_payment_noun_search, parent, false);
    if (attachToParent) {
      // parent must not be null here, as nothing checks it before addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentNounSearchBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the exception.
    int id;
    // Order is app_bar, container, content, toolbar, so if content and toolbar are both absent the
    // message names content.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.content;
      RecyclerView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.toolbar;
      DynamicIconColorToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CoordinatorLayout, otherwise it throws
      // ClassCastException.
      return new FragmentPaymentNounSearchBinding((CoordinatorLayout) rootView, appBar, container,
          content, toolbar);
    }
    // The id left from the failing step names the view in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
