/*
 * Binds a layout whose FrameLayout root contains one ContactDetailsView. The inflate overloads
 * create the tree and defer to bind, which requires that child and returns a binding holding both
 * the root and the child.
 */
package com.welnemex.zelle.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.zelle.ui.R;
import com.welnemex.zelle.ui.recipient.selectrecipient.view.ContactDetailsView;

public final class ZelleItemSearchContactBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by ID below the root, so it is a separate object from the FrameLayout that getRoot
   * returns.
   */
  @NonNull
  public final ContactDetailsView contactDetails;

  private ZelleItemSearchContactBinding(@NonNull FrameLayout rootView,
      @NonNull ContactDetailsView contactDetails) {
    this.rootView = rootView;
    this.contactDetails = contactDetails;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZelleItemSearchContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZelleItemSearchContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zelle_item_search_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZelleItemSearchContactBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the ID that was not found.
    int id;
    // With a single required view, reaching the throw below means contact_details was not found,
    // and id still holds R.id.contact_details.
    missingId: {
      id = R.id.contact_details;
      ContactDetailsView contactDetails = ViewBindings.findChildViewById(rootView, id);
      if (contactDetails == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the inflated or supplied root is not a
      // FrameLayout, even when the child exists.
      return new ZelleItemSearchContactBinding((FrameLayout) rootView, contactDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
