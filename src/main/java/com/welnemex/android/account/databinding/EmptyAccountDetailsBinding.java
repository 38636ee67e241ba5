/*
 * Binds the empty account details layout: a FrameLayout root with one required EmptyView child.
 * Both inflate overloads end in bind. bind looks up the child and throws a NullPointerException
 * carrying the ID's resource name if the child is absent.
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
import com.welnemex.android.common.ui.widget.EmptyView;

public final class EmptyAccountDetailsBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final EmptyView emptyView;

  private EmptyAccountDetailsBinding(FrameLayout rootView, EmptyView emptyView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyAccountDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyAccountDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned for bind; the parent, when given, only
    // supplies layout params until addView attaches the root.
    View root = inflater.inflate(R.layout.empty_account_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyAccountDetailsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // id is set before the search, so if no view has this ID, the break leaves R.id.empty_view
      // in id for the message below.
      id = R.id.empty_view;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // Reached only when the EmptyView was found. The cast requires the layout root to be a
      // FrameLayout, or it throws a ClassCastException.
      return new EmptyAccountDetailsBinding((FrameLayout) rootView, emptyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
