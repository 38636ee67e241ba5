/*
 * Gives typed, final references to the views of the fragment_account_noun_search layout. Either
 * inflate overload builds the tree from that layout and passes its root to bind. bind can also be
 * called on a tree inflated elsewhere. bind looks up eight views below the root by id, in a fixed
 * order. It either hands them all, with the root, to the private constructor, or throws naming the
 * first id it could not find. Nothing is looked up again later, so the references stay tied to the
 * tree they were bound from.
 */
package com.welnemex.android.conversations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.DynamicIconColorToolbar;
import com.welnemex.android.conversations.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentAccountNounSearchBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView accountList;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView filterBy;

  @NonNull
  public final TextInputLayout searchInputLayout;

  @NonNull
  public final TextInputEditText searchInputText;

  @NonNull
  public final AppCompatSpinner spinnerFilter;

  @NonNull
  public final DynamicIconColorToolbar toolbar;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so no field is ever
   * null.
   */
  private FragmentAccountNounSearchBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView accountList, @NonNull AppBarLayout appBar,
      @NonNull RelativeLayout container, @NonNull TextView filterBy,
      @NonNull TextInputLayout searchInputLayout, @NonNull TextInputEditText searchInputText,
      @NonNull AppCompatSpinner spinnerFilter, @NonNull DynamicIconColorToolbar toolbar) {
    this.rootView = rootView;
    this.accountList = accountList;
    this.appBar = appBar;
    this.container = container;
    this.filterBy = filterBy;
    this.searchInputLayout = searchInputLayout;
    this.searchInputText = searchInputText;
    this.spinnerFilter = spinnerFilter;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountNounSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater has no container to build the root's layout params from,
    // and the root is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountNounSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still handed to the inflater so the root gets layout params suited to it.
    // false keeps the root detached until the optional addView below, and makes the inflater
    // return the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_account_noun_search, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException, so callers
      // asking to attach must supply a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountNounSearchBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the exception.
    int id;
    // Each step writes id before searching, so a null result leaves the failing id in place for
    // the message below. With both app_bar and toolbar absent, only app_bar is reported.
    missingId: {
      id = R.id.account_list;
      RecyclerView accountList = ViewBindings.findChildViewById(rootView, id);
      if (accountList == null) {
        break missingId;
      }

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

      id = R.id.filter_by;
      TextView filterBy = ViewBindings.findChildViewById(rootView, id);
      if (filterBy == null) {
        break missingId;
      }

      id = R.id.search_input_layout;
      TextInputLayout searchInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchInputLayout == null) {
        break missingId;
      }

      id = R.id.search_input_text;
      TextInputEditText searchInputText = ViewBindings.findChildViewById(rootView, id);
      if (searchInputText == null) {
        break missingId;
      }

      id = R.id.spinner_filter;
      AppCompatSpinner spinnerFilter = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFilter == null) {
        break missingId;
      }

      id = R.id.toolbar;
      DynamicIconColorToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The cast throws ClassCastException if the
      // layout's root is not a CoordinatorLayout.
      return new FragmentAccountNounSearchBinding((CoordinatorLayout) rootView, accountList,
          appBar, container, filterBy, searchInputLayout, searchInputText, spinnerFilter, toolbar);
    }
    // getResourceName returns the package:type/entry form, so a missing spinner_filter gives a
    // message ending in id/spinner_filter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
