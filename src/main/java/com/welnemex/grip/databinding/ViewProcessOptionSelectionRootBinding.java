/*
 * Binds the view_process_option_selection_root layout, which is merged into a caller-supplied
 * parent, to a label, the options list, its content container and a loading view. inflate attaches
 * the layout's views to the parent and then runs bind on that parent, which becomes the binding's
 * root.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.grip.R;
import com.welnemex.grip.view.ProcessLoadingView;

import java.util.Objects;

public final class ViewProcessOptionSelectionRootBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final RecyclerView optionRecycler;

  @NonNull
  public final LinearLayout optionsContent;

  @NonNull
  public final ProcessLoadingView optionsLoading;

  private ViewProcessOptionSelectionRootBinding(@NonNull View rootView, @NonNull TextView label,
      @NonNull RecyclerView optionRecycler, @NonNull LinearLayout optionsContent,
      @NonNull ProcessLoadingView optionsLoading) {
    this.rootView = rootView;
    this.label = label;
    this.optionRecycler = optionRecycler;
    this.optionsContent = optionsContent;
    this.optionsLoading = optionsLoading;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The parent must be non-null because it both receives the inflated views and is the view bind
   * searches. Calling this twice on one parent would add a second set of views, and bind would
   * find whichever matching view the search reaches first.
   */
  @NonNull
  public static ViewProcessOptionSelectionRootBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_process_option_selection_root, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewProcessOptionSelectionRootBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order (label, recycler, content, loading), and id always holds the ID
    // of the step in progress. When a lookup returns null, the break skips the constructor and
    // leaves id on that view.
    missingId: {
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.option_recycler;
      RecyclerView optionRecycler = ViewBindings.findChildViewById(rootView, id);
      if (optionRecycler == null) {
        break missingId;
      }

      id = R.id.options_content;
      LinearLayout optionsContent = ViewBindings.findChildViewById(rootView, id);
      if (optionsContent == null) {
        break missingId;
      }

      id = R.id.options_loading;
      ProcessLoadingView optionsLoading = ViewBindings.findChildViewById(rootView, id);
      if (optionsLoading == null) {
        break missingId;
      }

      return new ViewProcessOptionSelectionRootBinding(rootView, label, optionRecycler,
          optionsContent, optionsLoading);
    }
    // For example, a missing options_loading view produces a message whose resource name ends in
    // id/options_loading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
