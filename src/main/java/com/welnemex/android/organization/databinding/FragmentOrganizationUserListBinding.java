/*
 * Binds the views of the organization user list layout into typed public final fields, so callers
 * reach them without repeated lookups. Both inflate overloads inflate the layout and pass its root
 * to bind, and bind can also take a root that was inflated elsewhere. bind resolves every required
 * ID before the private constructor runs, so an instance exists only when all ten views were
 * found. A missing view surfaces at once as a NullPointerException naming the resource, so no
 * binding is ever built with a null field.
 */
package com.welnemex.android.organization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.EmptyView;
import com.welnemex.android.common.ui.widget.ProgressView;
import com.welnemex.android.organization.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentOrganizationUserListBinding implements ViewBinding {
  /**
   * Top view of the inflated layout. It is kept private and exposed only through getRoot, whose
   * return type narrows ViewBinding's View to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final EmptyView errorEmptyView;

  @NonNull
  public final LinearLayout errorView;

  @NonNull
  public final LinearLayout headerLabels;

  @NonNull
  public final ProgressView loadingView;

  @NonNull
  public final RecyclerView organizationUserList;

  @NonNull
  public final Button retry;

  /**
   * A ConstraintLayout Group has no children of its own; it applies its visibility to the views it
   * references, so one call shows or hides that whole set together.
   */
  @NonNull
  public final Group searchContent;

  @NonNull
  public final TextInputEditText searchInput;

  @NonNull
  public final TextInputLayout searchLayout;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null.
   * Arguments match by position, so this order must follow the argument list in bind.
   */
  private FragmentOrganizationUserListBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyView emptyView, @NonNull EmptyView errorEmptyView,
      @NonNull LinearLayout errorView, @NonNull LinearLayout headerLabels,
      @NonNull ProgressView loadingView, @NonNull RecyclerView organizationUserList,
      @NonNull Button retry, @NonNull Group searchContent, @NonNull TextInputEditText searchInput,
      @NonNull TextInputLayout searchLayout) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.errorEmptyView = errorEmptyView;
    this.errorView = errorView;
    this.headerLabels = headerLabels;
    this.loadingView = loadingView;
    this.organizationUserList = organizationUserList;
    this.retry = retry;
    this.searchContent = searchContent;
    this.searchInput = searchInput;
    this.searchLayout = searchLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrganizationUserListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrganizationUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so parent only supplies layout
    // parameters. Inflating with attachment would return parent; adding by hand below keeps root
    // as the inflated ConstraintLayout that bind needs.
    View root = inflater.inflate(R.layout.fragment_organization_user_list, parent, false);
    // A null parent with attachToParent true fails here with a NullPointerException from addView,
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrganizationUserListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing ID leaves the block
    // and is reported below.
    int id;
    missingId: {
      id = R.id.empty_view;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.error_empty_view;
      EmptyView errorEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (errorEmptyView == null) {
        break missingId;
      }

      id = R.id.error_view;
      LinearLayout errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.header_labels;
      LinearLayout headerLabels = ViewBindings.findChildViewById(rootView, id);
      if (headerLabels == null) {
        break missingId;
      }

      id = R.id.loading_view;
      ProgressView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.organization_user_list;
      RecyclerView organizationUserList = ViewBindings.findChildViewById(rootView, id);
      if (organizationUserList == null) {
        break missingId;
      }

      id = R.id.retry;
      Button retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      id = R.id.search_content;
      Group searchContent = ViewBindings.findChildViewById(rootView, id);
      if (searchContent == null) {
        break missingId;
      }

      id = R.id.search_input;
      TextInputEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.search_layout;
      TextInputLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a ConstraintLayout. Passing any other root to
      // bind throws ClassCastException here, even after every child lookup has succeeded.
      return new FragmentOrganizationUserListBinding((ConstraintLayout) rootView, emptyView,
          errorEmptyView, errorView, headerLabels, loadingView, organizationUserList, retry,
          searchContent, searchInput, searchLayout);
    }
    // id still holds the ID whose lookup failed, and getResourceName turns it into the
    // package:type/entry name. For example, a layout without the retry view yields a message
    // ending in id/retry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
