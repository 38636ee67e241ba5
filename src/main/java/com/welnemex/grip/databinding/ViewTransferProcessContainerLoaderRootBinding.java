/*
 * Binds a layout that is inflated straight into a caller-supplied parent, so the parent itself
 * becomes the root. The two bound children, a transfer container view and a progress view, sit
 * under that parent. inflate attaches through the two-argument inflater call and then binds the
 * parent. bind alone can be used on a parent that already holds this content, and it throws naming
 * the first child id it cannot find.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.ProgressView;
import com.welnemex.grip.R;
import com.welnemex.grip.transfer.TransferProcessContainerView;

public final class ViewTransferProcessContainerLoaderRootBinding implements ViewBinding {
  /**
   * The view handed to bind; after inflate this is the parent, so getRoot returns that parent
   * rather than a view from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TransferProcessContainerView transferContainerContent;

  @NonNull
  public final ProgressView transferContainerProgress;

  private ViewTransferProcessContainerLoaderRootBinding(@NonNull View rootView,
      @NonNull TransferProcessContainerView transferContainerContent,
      @NonNull ProgressView transferContainerProgress) {
    this.rootView = rootView;
    this.transferContainerContent = transferContainerContent;
    this.transferContainerProgress = transferContainerProgress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTransferProcessContainerLoaderRootBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // parent is required because the layout is added to it and it becomes the root; a null fails
    // here with a named exception.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, the two-argument inflate attaches the content to it; the return
    // value is unused because the children are then found through parent.
    inflater.inflate(R.layout.view_transfer_process_container_loader_root, parent);
    // Lookups cover all of parent's children, not only the ones this inflate just added.
    return bind(parent);
  }

  @NonNull
  public static ViewTransferProcessContainerLoaderRootBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.transfer_container_content;
      TransferProcessContainerView transferContainerContent = ViewBindings.findChildViewById(rootView, id);
      if (transferContainerContent == null) {
        break missingId;
      }

      id = R.id.transfer_container_progress;
      ProgressView transferContainerProgress = ViewBindings.findChildViewById(rootView, id);
      if (transferContainerProgress == null) {
        break missingId;
      }

      return new ViewTransferProcessContainerLoaderRootBinding(rootView, transferContainerContent,
          transferContainerProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
