/*
 * Gives typed, final references to the eight views of the fragment_transaction_noun_search layout,
 * under a CoordinatorLayout root. Both inflate overloads end in bind, which searches below that
 * root for each view by id, in field order. bind builds the instance only when all eight are
 * found, and otherwise throws naming the first id that was absent. The empty and loading fields
 * use the EmptyView and ProgressBar classes imported from the shared widget package, not the
 * platform classes.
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
import com.welnemex.android.common.ui.widget.EmptyView;
import com.welnemex.android.common.ui.widget.ProgressBar;
import com.welnemex.android.conversations.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentTransactionNounSearchBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RecyclerView content;

  @NonNull
  public final EmptyView empty;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextInputLayout searchInputLayout;

  @NonNull
  public final TextInputEditText searchInputText;

  @NonNull
  public final DynamicIconColorToolbar toolbar;

  /**
   * Called by bind alone, with each of the eight views already found and non-null.
   */
  private FragmentTransactionNounSearchBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull RelativeLayout container, @NonNull RecyclerView content,
      @NonNull EmptyView empty, @NonNull ProgressBar loading,
      @NonNull TextInputLayout searchInputLayout, @NonNull TextInputEditText searchInputText,
      @NonNull DynamicIconColorToolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.container = container;
    this.content = content;
    this.empty = empty;
    this.loading = loading;
    this.searchInputLayout = searchInputLayout;
    this.searchInputText = searchInputText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransactionNounSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransactionNounSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching is wanted, so the inflater returns the layout's root for
    // bind; the parent only shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_transaction_noun_search, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransactionNounSearchBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the exception.
    int id;
    // With empty and loading both absent, the break happens at empty after app_bar, container and
    // content are found, and loading is never searched.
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

      id = R.id.empty;
      EmptyView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.loading;
      // Assigning to the imported ProgressBar type throws ClassCastException if the loading id
      // names a view of some other class, such as android.widget.ProgressBar.
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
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

      id = R.id.toolbar;
      DynamicIconColorToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Runs only after all eight lookups succeed. The CoordinatorLayout cast fails with
      // ClassCastException for another root class.
      return new FragmentTransactionNounSearchBinding((CoordinatorLayout) rootView, appBar,
          container, content, empty, loading, searchInputLayout, searchInputText, toolbar);
    }
    // id is the step that broke out, named in package:type/entry form, so the case above ends the
    // message in id/empty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
