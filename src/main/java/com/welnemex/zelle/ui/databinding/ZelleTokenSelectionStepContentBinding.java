/*
 * Binds the six views of the token selection step's content layout. That layout is inflated
 * straight into a caller-supplied parent, so the parent itself becomes the binding's root. inflate
 * adds the layout's views to parent and then hands parent to bind. bind looks up each required
 * child by ID in a fixed order, and either returns a binding holding all six or throws naming the
 * first one it could not find.
 */
package com.welnemex.zelle.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.zelle.ui.R;
import com.welnemex.zelle.ui.common.view.InlineLoadingView;
import com.welnemex.zelle.ui.common.view.buttons.BottomPanel;
import com.welnemex.zelle.ui.common.view.buttons.MainActionButton;

public final class ZelleTokenSelectionStepContentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button addTokenButton;

  @NonNull
  public final MainActionButton bottomButton;

  @NonNull
  public final BottomPanel bottomPanel;

  @NonNull
  public final InlineLoadingView inlineLoadingView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView tokenSelectionContent;

  private ZelleTokenSelectionStepContentBinding(@NonNull View rootView,
      @NonNull Button addTokenButton, @NonNull MainActionButton bottomButton,
      @NonNull BottomPanel bottomPanel, @NonNull InlineLoadingView inlineLoadingView,
      @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView tokenSelectionContent) {
    this.rootView = rootView;
    this.addTokenButton = addTokenButton;
    this.bottomButton = bottomButton;
    this.bottomPanel = bottomPanel;
    this.inlineLoadingView = inlineLoadingView;
    this.nestedScrollView = nestedScrollView;
    this.tokenSelectionContent = tokenSelectionContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ZelleTokenSelectionStepContentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the layout's views have nowhere else to go, and the returned
    // binding's root is this same parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so bind is then run on
    // parent rather than on a separate root.
    inflater.inflate(R.layout.zelle_token_selection_step_content, parent);
    return bind(parent);
  }

  @NonNull
  public static ZelleTokenSelectionStepContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this block leaves id
    // naming the missing view, and lookups stop at the first miss. For example, if addTokenButton
    // and bottomButton are found but bottomPanel is not, id holds R.id.bottomPanel, the message
    // names bottomPanel, and nestedScrollView and tokenSelectionContent are never searched.
    missingId: {
      id = R.id.addTokenButton;
      Button addTokenButton = ViewBindings.findChildViewById(rootView, id);
      if (addTokenButton == null) {
        break missingId;
      }

      id = R.id.bottomButton;
      MainActionButton bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.bottomPanel;
      BottomPanel bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = R.id.inlineLoadingView;
      InlineLoadingView inlineLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (inlineLoadingView == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.tokenSelectionContent;
      RecyclerView tokenSelectionContent = ViewBindings.findChildViewById(rootView, id);
      if (tokenSelectionContent == null) {
        break missingId;
      }

      return new ZelleTokenSelectionStepContentBinding(rootView, addTokenButton, bottomButton,
          bottomPanel, inlineLoadingView, nestedScrollView, tokenSelectionContent);
    }
    // getResourceName gives the full package:type/entry name of the failed ID, which goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
