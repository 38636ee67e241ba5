/*
 * Binds the single RecyclerView of a layout that is inflated directly into a caller-supplied
 * parent, which then serves as the binding root. bind looks the list up among the root's
 * descendants and throws a NullPointerException naming R.id.list when it is absent.
 */
package com.welnemex.zelle.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.zelle.ui.R;

public final class ZelleTokenManagementStepContentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView list;

  private ZelleTokenManagementStepContentBinding(@NonNull View rootView,
      @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ZelleTokenManagementStepContentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent, so parent is what bind receives and searches.
    inflater.inflate(R.layout.zelle_token_management_step_content, parent);
    return bind(parent);
  }

  @NonNull
  public static ZelleTokenManagementStepContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      return new ZelleTokenManagementStepContentBinding(rootView, list);
    }
    // Only one lookup exists, so reaching this line always means the list ID was not found; the
    // message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
