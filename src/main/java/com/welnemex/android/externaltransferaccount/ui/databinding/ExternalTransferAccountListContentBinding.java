/*
 * Binds the add button, the empty-state text and container, and the account RecyclerView of the
 * external transfer account list content layout. inflate adds the layout's views directly to a
 * required non-null parent and then binds that parent, so the returned root is the caller's view
 * rather than a new one. bind looks up each child by ID in a fixed order and fails on the first
 * one that is absent.
 */
package com.welnemex.android.externaltransferaccount.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.externaltransferaccount.ui.R;

import java.util.Objects;

/**
 * A {@link ViewBinding} for external_transfer_account_list_content.xml.
 */
public final class ExternalTransferAccountListContentBinding implements ViewBinding {
  private final View rootView;

  public final Button addTransferAccountButton;

  public final TextView emptyText;

  public final ConstraintLayout emptyView;

  public final RecyclerView externalTransferAccountList;

  private ExternalTransferAccountListContentBinding(View rootView, Button addTransferAccountButton,
      TextView emptyText, ConstraintLayout emptyView, RecyclerView externalTransferAccountList) {
    this.rootView = rootView;
    this.addTransferAccountButton = addTransferAccountButton;
    this.emptyText = emptyText;
    this.emptyView = emptyView;
    this.externalTransferAccountList = externalTransferAccountList;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ExternalTransferAccountListContentBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // The parent is guarded because the layout is attached to it immediately and it becomes the
    // root that bind searches.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.external_transfer_account_list_content, parent);
    return bind(parent);
  }

  public static ExternalTransferAccountListContentBinding bind(View rootView) {
    int id;
    // The labeled block is the single exit for missing views: each lookup first stores its ID in
    // id, so breaking out leaves id naming the view that was not found.
    missingId:
    {
      id = R.id.add_transfer_account_button;
      Button addTransferAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (addTransferAccountButton == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.empty_view;
      ConstraintLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.external_transfer_account_list;
      RecyclerView externalTransferAccountList = ViewBindings.findChildViewById(rootView, id);
      if (externalTransferAccountList == null) {
        break missingId;
      }

      return new ExternalTransferAccountListContentBinding(rootView, addTransferAccountButton, emptyText, emptyView, externalTransferAccountList);
    }
    // For example, if empty_view is absent, id holds R.id.empty_view here and the message ends
    // with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
