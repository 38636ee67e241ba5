/*
 * Binds the root_entitlements_list layout, which is inflated directly into a parent supplied by
 * the caller rather than into a root of its own. inflate adds the layout's views to parent and
 * then binds against parent itself, so getRoot returns the caller's container. bind can also take
 * any view that already contains the six required IDs. A missing ID ends bind with a
 * NullPointerException naming that resource.
 */
package com.welnemex.android.organization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.EmptyView;
import com.welnemex.android.common.ui.widget.ProgressView;
import com.welnemex.android.organization.R;

public final class RootEntitlementsListBinding implements ViewBinding {
  /**
   * Typed as plain View, because the root is whatever container was passed in, not a view this
   * layout creates.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final RecyclerView entitlementsList;

  @NonNull
  public final EmptyView errorEmptyView;

  @NonNull
  public final LinearLayout errorView;

  @NonNull
  public final ProgressView loadingView;

  @NonNull
  public final Button retry;

  private RootEntitlementsListBinding(@NonNull View rootView, @NonNull EmptyView emptyView,
      @NonNull RecyclerView entitlementsList, @NonNull EmptyView errorEmptyView,
      @NonNull LinearLayout errorView, @NonNull ProgressView loadingView, @NonNull Button retry) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.entitlementsList = entitlementsList;
    this.errorEmptyView = errorEmptyView;
    this.errorView = errorView;
    this.loadingView = loadingView;
    this.retry = retry;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * This is the only inflate overload; there is no parentless one, so every binding it returns has
   * parent as its root.
   */
  @NonNull
  public static RootEntitlementsListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime. This check turns a null parent into an immediate
    // NullPointerException with the message parent, before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent because parent is non-null. Its return value is
    // ignored, and parent is what gets searched.
    inflater.inflate(R.layout.root_entitlements_list, parent);
    // bind searches all of parent, so these IDs must not repeat among parent's other children.
    // Inflating twice into the same parent adds a second set of these views.
    return bind(parent);
  }

  @NonNull
  public static RootEntitlementsListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing ID leaves the block
    // and is reported below.
    int id;
    missingId: {
      id = R.id.empty_view;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.entitlements_list;
      RecyclerView entitlementsList = ViewBindings.findChildViewById(rootView, id);
      if (entitlementsList == null) {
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

      id = R.id.loading_view;
      ProgressView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.retry;
      Button retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      // No cast here, unlike the other bindings, because rootView keeps the View type. The
      // constructor stores the same object that was searched.
      return new RootEntitlementsListBinding(rootView, emptyView, entitlementsList, errorEmptyView,
          errorView, loadingView, retry);
    }
    // id holds the last assigned ID, the one whose lookup failed. For example, a parent without
    // loading_view gives a message ending in id/loading_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
