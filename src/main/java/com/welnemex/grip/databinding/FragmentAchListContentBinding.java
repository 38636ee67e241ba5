/*
 * Binds the fragment_ach_list_content layout by inflating its views straight into a parent the
 * caller supplies, then treating that parent as the root and looking up the single RecyclerView by
 * id. getRoot returns whatever view was passed to bind, typed only as View.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.grip.R;

import java.util.Objects;

public final class FragmentAchListContentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView achBatches;

  private FragmentAchListContentBinding(@NonNull View rootView, @NonNull RecyclerView achBatches) {
    this.rootView = rootView;
    this.achBatches = achBatches;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAchListContentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Only inflating into a container is offered, so a null parent fails at once with the message
    // parent.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the layout's views to parent, so bind receives parent
    // rather than a separate root.
    inflater.inflate(R.layout.fragment_ach_list_content, parent);
    return bind(parent);
  }

  @NonNull
  public static FragmentAchListContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ach_batches;
      RecyclerView achBatches = ViewBindings.findChildViewById(rootView, id);
      if (achBatches == null) {
        break missingId;
      }

      return new FragmentAchListContentBinding(rootView, achBatches);
    }
    // Only the ach_batches id can be reported, since it is the only lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
