/*
 * Binds the member transfers fragment content layout, whose views are inflated straight into a
 * container the caller supplies: an EmptyView, a ProcessLoadingView, a ScrollView and a
 * SuccessView. inflate adds the layout to parent and then binds parent itself, so the container
 * becomes the root. bind looks up the four ids in declaration order and throws a
 * NullPointerException naming the first one missing.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.EmptyView;
import com.welnemex.android.common.ui.widget.SuccessView;
import com.welnemex.grip.R;
import com.welnemex.grip.view.ProcessLoadingView;

import java.util.Objects;

public final class ViewMemberTransfersFragmentContentBinding implements ViewBinding {
  /**
   * It is typed as plain View because, through inflate, the root is whichever container was passed
   * in, not a view defined by this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final ProcessLoadingView loadingView;

  @NonNull
  public final ScrollView memberTransferView;

  @NonNull
  public final SuccessView successView;

  private ViewMemberTransfersFragmentContentBinding(@NonNull View rootView,
      @NonNull EmptyView emptyView, @NonNull ProcessLoadingView loadingView,
      @NonNull ScrollView memberTransferView, @NonNull SuccessView successView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.loadingView = loadingView;
    this.memberTransferView = memberTransferView;
    this.successView = successView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMemberTransfersFragmentContentBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", because the inflated views need a
    // container to go into and that container is then used as the root to bind.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the views into parent, and its return value is not needed
    // since parent is bound directly.
    inflater.inflate(R.layout.view_member_transfers_fragment_content, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewMemberTransfersFragmentContentBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run empty_view, loading_view, member_transfer_view, success_view. If
    // loading_view is absent, id becomes R.id.loading_view and the last two are not searched.
    missingId: {
      EmptyView emptyView = (EmptyView) ViewBindings.findChildViewById(rootView, R.id.empty_view);
      if (emptyView == null) {
        id = R.id.empty_view;
        break missingId;
      }

      ProcessLoadingView loadingView = (ProcessLoadingView) ViewBindings.findChildViewById(rootView, R.id.loading_view);
      if (loadingView == null) {
        id = R.id.loading_view;
        break missingId;
      }

      ScrollView memberTransferView = (ScrollView) ViewBindings.findChildViewById(rootView, R.id.member_transfer_view);
      if (memberTransferView == null) {
        id = R.id.member_transfer_view;
        break missingId;
      }

      SuccessView successView = (SuccessView) ViewBindings.findChildViewById(rootView, R.id.success_view);
      if (successView == null) {
        id = R.id.success_view;
        break missingId;
      }

      return new ViewMemberTransfersFragmentContentBinding(rootView, emptyView, loadingView,
          memberTransferView, successView);
    }
    // Reached only after a break, so id is always assigned; getResourceName supplies the full name
    // that ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
