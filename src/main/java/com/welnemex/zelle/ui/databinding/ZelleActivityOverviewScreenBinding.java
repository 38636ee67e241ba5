/*
 * Binds the activity overview screen, a FrameLayout root whose single referenced child, with id
 * content, is bound as a nested overview content binding. inflate inflates detached, using parent
 * for layout parameters, and attaches the root only when attachToParent is true; a null parent
 * then fails at addView. It then calls bind, which locates content, delegates to the nested bind,
 * and finally casts the root.
 */
package com.welnemex.zelle.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.zelle.ui.R;

public final class ZelleActivityOverviewScreenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ZelleActivityOverviewScreenContentBinding content;

  private ZelleActivityOverviewScreenBinding(@NonNull FrameLayout rootView,
      @NonNull ZelleActivityOverviewScreenContentBinding content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZelleActivityOverviewScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZelleActivityOverviewScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zelle_activity_overview_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZelleActivityOverviewScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      // If no descendant has id content, the break leaves id set to it and the error below names
      // it. A content view that is present but incomplete, or is not a SwipeRefreshLayout, instead
      // fails inside the nested bind.
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      ZelleActivityOverviewScreenContentBinding binding_content = ZelleActivityOverviewScreenContentBinding.bind(content);

      return new ZelleActivityOverviewScreenBinding((FrameLayout) rootView, binding_content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
