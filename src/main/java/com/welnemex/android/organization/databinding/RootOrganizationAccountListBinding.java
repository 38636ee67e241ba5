/*
 * Gives typed access to the views of the organization account list screen: a search field inside a
 * ConstraintLayout Group, a RecyclerView, and separate empty, loading and error views with a retry
 * button. The layout is a merge, so it has no root of its own. inflate adds its children to the
 * given parent and then calls bind on that parent. bind looks up every required view beneath
 * whatever view it gets and throws NullPointerException naming the first one absent, so a binding
 * is only built when all seven views are present.
 */
package com.welnemex.android.organization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.welnemex.android.common.ui.widget.EmptyView;
import com.welnemex.android.common.ui.widget.ProgressView;
import com.welnemex.android.organization.R;

/**
 * Binding for root_organization_account_list, a merge layout: inflate adds its views straight into the
 * parent, and bind looks them up under the view passed in, which becomes the root.
 */
public final class RootOrganizationAccountListBinding implements ViewBinding {
  /**
   * Not a view of the layout itself: it is the parent given to inflate or the view given to bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final LinearLayout errorView;

  @NonNull
  public final ProgressView loadingView;

  @NonNull
  public final RecyclerView organizationAcountList;

  @NonNull
  public final Button retry;

  /**
   * A ConstraintLayout Group, so setting its visibility shows or hides every view it references at
   * once.
   */
  @NonNull
  public final Group searchContent;

  @NonNull
  public final TextInputEditText searchInput;

  private RootOrganizationAccountListBinding(@NonNull View rootView, @NonNull EmptyView emptyView,
      @NonNull LinearLayout errorView, @NonNull ProgressView loadingView,
      @NonNull RecyclerView organizationAcountList, @NonNull Button retry,
      @NonNull Group searchContent, @NonNull TextInputEditText searchInput) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.errorView = errorView;
    this.loadingView = loadingView;
    this.organizationAcountList = organizationAcountList;
    this.retry = retry;
    this.searchContent = searchContent;
    this.searchInput = searchInput;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RootOrganizationAccountListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A merge layout needs a parent to receive its children, so a null parent fails here with a
    // NullPointerException whose message is parent, before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root this overload attaches the inflated children to parent at once; its
    // return value is ignored because, once attached, it is parent itself.
    inflater.inflate(R.layout.root_organization_account_list, parent);
    return bind(parent);
  }

  @NonNull
  public static RootOrganizationAccountListBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.empty_view;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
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

      id = R.id.organization_acount_list;
      RecyclerView organizationAcountList = ViewBindings.findChildViewById(rootView, id);
      if (organizationAcountList == null) {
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

      return new RootOrganizationAccountListBinding(rootView, emptyView, errorView, loadingView,
          organizationAcountList, retry, searchContent, searchInput);
    }
    // Turns the numeric id back into its full resource name for the message, so a missing retry
    // button is reported by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
