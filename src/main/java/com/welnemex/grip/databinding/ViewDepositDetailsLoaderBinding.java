/*
 * Binds a loader layout whose content, empty and loading views are placed directly inside a parent
 * the caller supplies. inflate attaches those views to the parent and binds the parent itself, so
 * getRoot returns the parent. bind finds the three views in a fixed order and throws at the first
 * one that is absent.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.EmptyView;
import com.welnemex.android.common.ui.widget.ProgressView;
import com.welnemex.grip.R;
import com.welnemex.grip.widget.deposit.DepositDetailsView;

import java.util.Objects;

public final class ViewDepositDetailsLoaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final DepositDetailsView contentView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final ProgressView loadingView;

  private ViewDepositDetailsLoaderBinding(@NonNull View rootView,
      @NonNull DepositDetailsView contentView, @NonNull EmptyView emptyView,
      @NonNull ProgressView loadingView) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.emptyView = emptyView;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDepositDetailsLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent becomes the binding root, so a null parent is rejected here before inflation.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the layout's views to parent, where bind then looks them
    // up.
    inflater.inflate(R.layout.view_deposit_details_loader, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewDepositDetailsLoaderBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    // id is set before each lookup, so a break leaves it at the first missing view; if only
    // empty_view is absent, the message names empty_view and loading_view is never searched.
    missingId: {
      id = R.id.content_view;
      DepositDetailsView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.empty_view;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.loading_view;
      ProgressView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // No cast is applied to the root, so any View that contains all three IDs can be bound.
      return new ViewDepositDetailsLoaderBinding(rootView, contentView, emptyView, loadingView);
    }
    // The numeric ID is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
