/*
 * Binds the activity_navigation_drawer layout, whose root is a NavigationDrawerLayout, to typed
 * fields for six child views. The root is exposed both through getRoot() and as the drawer field.
 * inflate creates the layout unattached, optionally adds it to parent, and calls bind. bind looks
 * the children up in a fixed order and throws on the first one missing.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.grip.R;
import com.welnemex.grip.widget.BackgroundImage;
import com.welnemex.grip.widget.NavigationDrawerLayout;

public final class ActivityNavigationDrawerBinding implements ViewBinding {
  @NonNull
  private final NavigationDrawerLayout rootView;

  @NonNull
  public final BackgroundImage backgroundImage;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final NavigationDrawerLayout drawer;

  @NonNull
  public final FragmentContainerView fragmentFrame;

  /**
   * Holds the ViewStub as found at bind time. Inflating a ViewStub replaces it in the hierarchy,
   * but this field keeps referring to the stub object.
   */
  @NonNull
  public final ViewStub navigationDrawerStub;

  @NonNull
  public final FrameLayout passcodeFrame;

  @NonNull
  public final FrameLayout rightDrawer;

  private ActivityNavigationDrawerBinding(@NonNull NavigationDrawerLayout rootView,
      @NonNull BackgroundImage backgroundImage, @NonNull CoordinatorLayout coordinator,
      @NonNull NavigationDrawerLayout drawer, @NonNull FragmentContainerView fragmentFrame,
      @NonNull ViewStub navigationDrawerStub, @NonNull FrameLayout passcodeFrame,
      @NonNull FrameLayout rightDrawer) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.coordinator = coordinator;
    this.drawer = drawer;
    this.fragmentFrame = fragmentFrame;
    this.navigationDrawerStub = navigationDrawerStub;
    this.passcodeFrame = passcodeFrame;
    this.rightDrawer = rightDrawer;
  }

  @Override
  @NonNull
  public NavigationDrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root parent-appropriate layout params, while
    // addView does the attaching; a null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_navigation_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNavigationDrawerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its ID into id first, so a break leaves the missing ID for the message
    // below the block.
    missingId: {
      id = R.id.background_image;
      BackgroundImage backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.coordinator;
      // Here the coordinator is a child found by ID, not the root, so the layout must contain one
      // with this ID.
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      // The drawer is the root itself, cast rather than looked up; any other root type throws
      // ClassCastException.
      NavigationDrawerLayout drawer = (NavigationDrawerLayout) rootView;

      id = R.id.fragment_frame;
      FragmentContainerView fragmentFrame = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFrame == null) {
        break missingId;
      }

      id = R.id.navigation_drawer_stub;
      // bind has to run while the stub is still in the hierarchy. Once a ViewStub is inflated it
      // is removed from its parent, and this lookup could then come back null and throw.
      ViewStub navigationDrawerStub = ViewBindings.findChildViewById(rootView, id);
      if (navigationDrawerStub == null) {
        break missingId;
      }

      id = R.id.passcode_frame;
      FrameLayout passcodeFrame = ViewBindings.findChildViewById(rootView, id);
      if (passcodeFrame == null) {
        break missingId;
      }

      id = R.id.right_drawer;
      FrameLayout rightDrawer = ViewBindings.findChildViewById(rootView, id);
      if (rightDrawer == null) {
        break missingId;
      }

      return new ActivityNavigationDrawerBinding((NavigationDrawerLayout) rootView, backgroundImage,
          coordinator, drawer, fragmentFrame, navigationDrawerStub, passcodeFrame, rightDrawer);
    }
    // Turns the ID that broke out of the block into its full resource name, so the exception says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
