/*
 * Binds the activity_sign_in layout, a CoordinatorLayout root holding a background image, a
 * fragment container and an included toolbar. bind finds the plain children by ID and hands the
 * toolbar's view to ToolbarBinding.bind, so the toolbar's contents are exposed as a nested
 * binding. The first ID it can't find is reported by resource name in a NullPointerException.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.grip.R;
import com.welnemex.grip.widget.BackgroundImage;

public final class ActivitySignInBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BackgroundImage backgroundImage;

  @NonNull
  public final CoordinatorLayout baseContainer;

  @NonNull
  public final FragmentContainerView fragmentFrame;

  /**
   * A nested binding rather than a view; the toolbar view itself is reached through
   * toolbar.getRoot().
   */
  @NonNull
  public final ToolbarBinding toolbar;

  private ActivitySignInBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BackgroundImage backgroundImage, @NonNull CoordinatorLayout baseContainer,
      @NonNull FragmentContainerView fragmentFrame, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.baseContainer = baseContainer;
    this.fragmentFrame = fragmentFrame;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind works on the layout's own root; attaching afterwards needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignInBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.background_image;
      BackgroundImage backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      // Not a lookup: the base container is the root, so baseContainer and getRoot() are the same
      // object.
      CoordinatorLayout baseContainer = (CoordinatorLayout) rootView;

      id = R.id.fragment_frame;
      FragmentContainerView fragmentFrame = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFrame == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View because typing its contents is left to ToolbarBinding.bind; only the
      // include's root needs to carry this ID.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new ActivitySignInBinding((CoordinatorLayout) rootView, backgroundImage,
          baseContainer, fragmentFrame, binding_toolbar);
    }
    // id still holds the last ID tried, so the message names the view that stopped the bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
