/*
 * Inflates the select-contact content layout into a caller-supplied parent, then finds the
 * empty-state text and the list under that parent. The parent itself becomes the binding root, and
 * bind throws naming the first missing view instead of returning a partial binding.
 */
package com.welnemex.zelle.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.zelle.ui.R;

public final class ZelleSelectContactStepContentBinding implements ViewBinding {
  /**
   * Holds the parent the views were inflated into, hence the View type.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RecyclerView list;

  private ZelleSelectContactStepContentBinding(@NonNull View rootView,
      @NonNull TextView emptyText, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.list = list;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ZelleSelectContactStepContentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails at once with the message "parent", since the views must be attached to a container for
    // bind to find them.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.zelle_select_contact_step_content, parent);
    return bind(parent);
  }

  @NonNull
  public static ZelleSelectContactStepContentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the error names the first missing view.
    int id;
    missingId: {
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

      return new ZelleSelectContactStepContentBinding(rootView, emptyText, list);
    }
    // If only the list is missing, id is R.id.list at the break, so its resource name appears in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
