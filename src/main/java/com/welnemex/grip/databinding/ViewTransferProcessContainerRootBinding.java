/*
 * Binds a layout inflated directly into a caller-supplied parent that then serves as the root. The
 * bound children are a transfer recycler view and a progress view. inflate adds the content to
 * parent and binds parent. bind looks up transfer_content before transfer_progress and throws
 * naming the first one missing.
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
import com.welnemex.grip.transfer.TransferProcessContainerRecyclerView;

public final class ViewTransferProcessContainerRootBinding implements ViewBinding {
  /**
   * After inflate, this holds the parent rather than a view from the layout; it is typed as View
   * because no cast is applied to it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TransferProcessContainerRecyclerView transferContent;

  @NonNull
  public final ProgressView transferProgress;

  private ViewTransferProcessContainerRootBinding(@NonNull View rootView,
      @NonNull TransferProcessContainerRecyclerView transferContent,
      @NonNull ProgressView transferProgress) {
    this.rootView = rootView;
    this.transferContent = transferContent;
    this.transferProgress = transferProgress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTransferProcessContainerRootBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front, since it is both the attach target and the view that
    // bind searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches because parent is non-null, which is why the result can be
    // ignored and parent bound instead.
    inflater.inflate(R.layout.view_transfer_process_container_root, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewTransferProcessContainerRootBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.transfer_content;
      TransferProcessContainerRecyclerView transferContent = ViewBindings.findChildViewById(rootView, id);
      if (transferContent == null) {
        break missingId;
      }

      id = R.id.transfer_progress;
      ProgressView transferProgress = ViewBindings.findChildViewById(rootView, id);
      if (transferProgress == null) {
        break missingId;
      }

      // rootView is passed through uncast, so any parent type that holds both children yields a
      // binding.
      return new ViewTransferProcessContainerRootBinding(rootView, transferContent, transferProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
