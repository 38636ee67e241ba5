/*
 * Binds the select-recipient content layout, which is inflated into a caller-supplied parent and
 * then searched for five views: a call-to-action button, two empty-state texts, the list and a
 * swipe-refresh container. The parent becomes the root returned by getRoot. bind returns only a
 * fully populated binding and otherwise throws with the resource name of the first view it failed
 * to find.
 */
package com.welnemex.zelle.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.zelle.ui.R;
import com.welnemex.zelle.ui.common.view.buttons.MainActionButton;

public final class ZelleSelectRecipientStepContentBinding implements ViewBinding {
  /**
   * The parent passed to inflate, or the view handed to bind; it is not cast, so any View type
   * works.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final MainActionButton callToAction;

  @NonNull
  public final TextView emptySubText;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  private ZelleSelectRecipientStepContentBinding(@NonNull View rootView,
      @NonNull MainActionButton callToAction, @NonNull TextView emptySubText,
      @NonNull TextView emptyText, @NonNull RecyclerView list,
      @NonNull SwipeRefreshLayout swiperefresh) {
    this.rootView = rootView;
    this.callToAction = callToAction;
    this.emptySubText = emptySubText;
    this.emptyText = emptyText;
    this.list = list;
    this.swiperefresh = swiperefresh;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ZelleSelectRecipientStepContentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout must be attached to a container for bind to find its views, so a null parent is
    // rejected with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to parent, and the parent, not a new view, is
    // then bound.
    inflater.inflate(R.layout.zelle_select_recipient_step_content, parent);
    return bind(parent);
  }

  @NonNull
  public static ZelleSelectRecipientStepContentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the error names the first missing view.
    int id;
    missingId: {
      // Lookups run in the order of the fields, so a layout missing both the button and the list
      // reports the button.
      id = R.id.callToAction;
      MainActionButton callToAction = ViewBindings.findChildViewById(rootView, id);
      if (callToAction == null) {
        break missingId;
      }

      id = R.id.emptySubText;
      TextView emptySubText = ViewBindings.findChildViewById(rootView, id);
      if (emptySubText == null) {
        break missingId;
      }

      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.swiperefresh;
      SwipeRefreshLayout swiperefresh = ViewBindings.findChildViewById(rootView, id);
      if (swiperefresh == null) {
        break missingId;
      }

      return new ZelleSelectRecipientStepContentBinding(rootView, callToAction, emptySubText,
          emptyText, list, swiperefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
