/*
 * Binds the fragment_account_alert_categories_list layout: a frame root that holds a recycler
 * list, an empty-state layout, a loading layout and a progress bar. inflate builds the view tree
 * and hands it to bind, which resolves the four children in a fixed order. bind either returns a
 * fully populated binding or throws, naming the first absent ID. Nothing here chooses which of the
 * list, empty or loading views is visible; callers do that through the public fields.
 */
package com.welnemex.android.alertconfig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.alertconfig.R;
import com.welnemex.android.common.ui.widget.ProgressBar;

public final class FragmentAccountAlertCategoriesListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView accountAlertCategoriesList;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentAccountAlertCategoriesListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView accountAlertCategoriesList, @NonNull LinearLayout emptyLayout,
      @NonNull LinearLayout loadingLayout, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.accountAlertCategoriesList = accountAlertCategoriesList;
    this.emptyLayout = emptyLayout;
    this.loadingLayout = loadingLayout;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountAlertCategoriesListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountAlertCategoriesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; if attaching is requested, it happens
    // through addView below, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_account_alert_categories_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountAlertCategoriesListBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // Lookups run in this order: list, empty layout, loading layout, progress bar. If both the
    // empty and the loading layouts were absent, only empty_layout would be reported, because the
    // block exits at the first gap.
    missingId: {
      id = R.id.account_alert_categories_list;
      RecyclerView accountAlertCategoriesList = ViewBindings.findChildViewById(rootView, id);
      if (accountAlertCategoriesList == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast happens after all lookups, so a root of another type fails with
      // ClassCastException instead of the missing-view message.
      return new FragmentAccountAlertCategoriesListBinding((FrameLayout) rootView,
          accountAlertCategoriesList, emptyLayout, loadingLayout, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
