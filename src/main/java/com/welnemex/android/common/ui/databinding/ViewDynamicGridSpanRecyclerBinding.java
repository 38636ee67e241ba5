/*
 * Inflates the dynamic grid span layout into a caller's container and exposes its RecyclerView.
 * The container serves as the root, so bind looks the recycler up beneath parent and throws a
 * NullPointerException naming the resource if it is absent.
 */
package com.welnemex.android.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.R;

import java.util.Objects;

public final class ViewDynamicGridSpanRecyclerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView dynamicGridRecycler;

  private ViewDynamicGridSpanRecyclerBinding(@NonNull View rootView,
      @NonNull RecyclerView dynamicGridRecycler) {
    this.rootView = rootView;
    this.dynamicGridRecycler = dynamicGridRecycler;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDynamicGridSpanRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", before any inflation.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_dynamic_grid_span_recycler, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewDynamicGridSpanRecyclerBinding bind(@NonNull View rootView) {
    // With only one required view, a single if is enough and no labeled block is needed.
    int id = R.id.dynamic_grid_recycler;
    RecyclerView dynamicGridRecycler = ViewBindings.findChildViewById(rootView, id);
    if (dynamicGridRecycler == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // rootView is stored as given, so getRoot returns the parent passed to inflate, or whatever
    // view bind received.
    return new ViewDynamicGridSpanRecyclerBinding(rootView, dynamicGridRecycler);
  }
}
