/*
 * Binds a developer-options panel made of a toolbar and a fragment container under a LinearLayout
 * root. The inflate overloads create the layout's root, optionally add it to a parent, and then
 * bind it. bind finds both children by ID and casts the root to LinearLayout.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.grip.R;

public final class ViewDeveloperOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView rightDrawerContent;

  @NonNull
  public final Toolbar rightDrawerToolbar;

  private ViewDeveloperOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView rightDrawerContent, @NonNull Toolbar rightDrawerToolbar) {
    this.rootView = rootView;
    this.rightDrawerContent = rightDrawerContent;
    this.rightDrawerToolbar = rightDrawerToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDeveloperOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is attached to
    // nothing; the caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDeveloperOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while asking the inflater not to attach lets the root take layout params from
    // parent; adding it happens in the next step instead. When attachToParent is true, parent must
    // be non-null or addView fails.
    View root = inflater.inflate(R.layout.view_developer_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDeveloperOptionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.right_drawer_content;
      FragmentContainerView rightDrawerContent = ViewBindings.findChildViewById(rootView, id);
      if (rightDrawerContent == null) {
        break missingId;
      }

      id = R.id.right_drawer_toolbar;
      Toolbar rightDrawerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rightDrawerToolbar == null) {
        break missingId;
      }

      // The cast requires the inflated or supplied root to be a LinearLayout; any other root type
      // raises a ClassCastException after both child lookups have succeeded.
      return new ViewDeveloperOptionsBinding((LinearLayout) rootView, rightDrawerContent,
          rightDrawerToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
