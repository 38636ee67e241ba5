/*
 * Binds the single required SuccessView with id success inside
 * create_external_transfer_account_success_fragment_content. inflate adds the layout's views into
 * the caller's parent and returns a binding rooted at that parent. bind looks for the SuccessView
 * under whatever view it is given and throws a NullPointerException naming the id when the view is
 * absent.
 */
package com.welnemex.android.externaltransferaccount.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.SuccessView;
import com.welnemex.android.externaltransferaccount.ui.R;

public final class CreateExternalTransferAccountSuccessFragmentContentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SuccessView success;

  private CreateExternalTransferAccountSuccessFragmentContentBinding(@NonNull View rootView,
      @NonNull SuccessView success) {
    this.rootView = rootView;
    this.success = success;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateExternalTransferAccountSuccessFragmentContentBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with attachment returns parent rather than a new root, which is why bind receives
    // parent.
    inflater.inflate(R.layout.create_external_transfer_account_success_fragment_content, parent);
    return bind(parent);
  }

  @NonNull
  public static CreateExternalTransferAccountSuccessFragmentContentBinding bind(
      @NonNull View rootView) {
    int id = R.id.success;
    SuccessView success = ViewBindings.findChildViewById(rootView, id);
    if (success == null) {
      // getResourceName turns the numeric id into its full resource name for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new CreateExternalTransferAccountSuccessFragmentContentBinding(rootView, success);
  }
}
