/*
 * Binds the empty_user_overview layout: a FrameLayout root with one EmptyView child under the id
 * empty_view. inflate creates the layout and delegates to bind. bind returns a binding only when
 * that child is found and otherwise throws with the id's resource name.
 */
package com.welnemex.android.organization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.EmptyView;
import com.welnemex.android.organization.R;

public final class EmptyUserOverviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  private EmptyUserOverviewBinding(@NonNull final FrameLayout rootView,
      @NonNull final EmptyView emptyView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyUserOverviewBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyUserOverviewBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The view is never attached by the inflater. The manual addView below runs only when
    // attachToParent is true, so then parent must not be null.
    final View root = inflater.inflate(R.layout.empty_user_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyUserOverviewBinding bind(@NonNull final View rootView) {
    // id holds the last looked-up view id, which is reported if that view is missing.
    int id;
    // The only lookup is empty_view. If it is absent, the break skips the return and the exception
    // after the block names it.
    missingId: {
      id = R.id.empty_view;
      // Searches below rootView. A view with this id that is not an EmptyView makes the cast throw
      // ClassCastException.
      final EmptyView emptyView = (EmptyView) ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new EmptyUserOverviewBinding((FrameLayout) rootView, emptyView);
    }
    // Reached only through the break.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
