/*
 * Binds the success view of the external transfer account details content layout, which is
 * inflated straight into a caller-supplied parent so that the parent becomes the binding's root.
 * Use inflate to add the layout's views to the parent and bind it, or call bind on a hierarchy
 * that already holds them.
 */
package com.welnemex.android.externaltransferaccount.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.SuccessView;
import com.welnemex.android.externaltransferaccount.ui.R;

import java.util.Objects;

/**
 * A {@link ViewBinding} for external_transfer_account_details_success_fragment_content.xml.
 */
public final class ExternalTransferAccountDetailsSuccessFragmentContentBinding implements ViewBinding {
  /**
   * The view whose descendants were searched; after inflate this is the caller's parent, not a
   * view created from the layout.
   */
  private final View rootView;

  public final SuccessView success;

  private ExternalTransferAccountDetailsSuccessFragmentContentBinding(View rootView, SuccessView success
  ) {
    this.rootView = rootView;
    this.success = success;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ExternalTransferAccountDetailsSuccessFragmentContentBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // Null is rejected up front because the layout is attached directly to parent, and parent then
    // becomes the root.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.external_transfer_account_details_success_fragment_content, parent);
    return bind(parent);
  }

  public static ExternalTransferAccountDetailsSuccessFragmentContentBinding bind(View rootView) {
    int id;
    missingId:
    {
      id = R.id.success;
      SuccessView success = ViewBindings.findChildViewById(rootView, id);
      if (success == null) {
        break missingId;
      }

      return new ExternalTransferAccountDetailsSuccessFragmentContentBinding(rootView, success);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
