/*
 * Binds the welcome screen layout, a standalone layout whose ConstraintLayout root holds an action
 * button, a pager indicator, a toolbar, a ViewPager and an image view. Unlike the step content
 * bindings, it inflates its own root and may attach that root to a parent. Both inflate overloads
 * end in bind, which looks up the five children in a fixed order and throws naming the first
 * missing one.
 */
package com.welnemex.zelle.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.welnemex.zelle.ui.R;
import com.welnemex.zelle.ui.common.view.buttons.MainActionButton;
import com.welnemex.zelle.ui.common.view.indicators.CircularPagerIndicator;

public final class ZelleWelcomeScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MainActionButton callToAction;

  @NonNull
  public final CircularPagerIndicator circularTabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final ImageView zelleLogo;

  private ZelleWelcomeScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull MainActionButton callToAction, @NonNull CircularPagerIndicator circularTabLayout,
      @NonNull Toolbar toolbar, @NonNull ViewPager viewPager, @NonNull ImageView zelleLogo) {
    this.rootView = rootView;
    this.callToAction = callToAction;
    this.circularTabLayout = circularTabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
    this.zelleLogo = zelleLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZelleWelcomeScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZelleWelcomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent supply the root's LayoutParams.
    // attachToParent set to true needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.zelle_welcome_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZelleWelcomeScreenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each ID is stored in id before its lookup, so a break leaves the missing view's ID for the
    // throw below. For example, if callToAction and circularTabLayout are found but toolbar is
    // not, the exception names toolbar and the remaining two views are never looked up.
    missingId: {
      id = R.id.callToAction;
      MainActionButton callToAction = ViewBindings.findChildViewById(rootView, id);
      if (callToAction == null) {
        break missingId;
      }

      id = R.id.circularTabLayout;
      CircularPagerIndicator circularTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (circularTabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.zelleLogo;
      ImageView zelleLogo = ViewBindings.findChildViewById(rootView, id);
      if (zelleLogo == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all five children are found. As a result,
      // a missing child is reported before a wrong root type, which throws ClassCastException
      // here.
      return new ZelleWelcomeScreenBinding((ConstraintLayout) rootView, callToAction,
          circularTabLayout, toolbar, viewPager, zelleLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
