/*
 * Wraps the document_routing_fragment layout, a FrameLayout with no child views bound, so the
 * binding exposes only its root. inflate creates the view and passes it to bind, which checks the
 * root and casts it.
 */
package com.welnemex.android.document.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welnemex.android.document.R;

public final class DocumentRoutingFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private DocumentRoutingFragmentBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentRoutingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocumentRoutingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.document_routing_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentRoutingFragmentBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is the only guard on the root. A null root throws
    // a NullPointerException with the message rootView, and a root that is not a FrameLayout fails
    // the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DocumentRoutingFragmentBinding((FrameLayout) rootView);
  }
}
