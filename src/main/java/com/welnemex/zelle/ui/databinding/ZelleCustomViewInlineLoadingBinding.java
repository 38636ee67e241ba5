/*
 * Binds the single progressMessage TextView that the zelle_custom_view_inline_loading layout adds
 * into a parent supplied by the caller. inflate attaches the content to the parent and binds the
 * parent, so getRoot returns it. bind fails with a named NullPointerException if the text view is
 * absent.
 */
package com.welnemex.zelle.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.zelle.ui.R;

public final class ZelleCustomViewInlineLoadingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView progressMessage;

  private ZelleCustomViewInlineLoadingBinding(@NonNull View rootView,
      @NonNull TextView progressMessage) {
    this.rootView = rootView;
    this.progressMessage = progressMessage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ZelleCustomViewInlineLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Without an attach flag, inflate adds the content to parent, which is why bind searches
    // parent rather than a separate root.
    inflater.inflate(R.layout.zelle_custom_view_inline_loading, parent);
    return bind(parent);
  }

  @NonNull
  public static ZelleCustomViewInlineLoadingBinding bind(@NonNull View rootView) {
    int id;
    // With only one required view, the error path can only ever report R.id.progressMessage.
    missingId: {
      id = R.id.progressMessage;
      TextView progressMessage = ViewBindings.findChildViewById(rootView, id);
      if (progressMessage == null) {
        break missingId;
      }

      return new ZelleCustomViewInlineLoadingBinding(rootView, progressMessage);
    }
    // The numeric id is converted to its resource name so the failure message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
