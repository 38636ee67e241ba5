/*
 * Gives code typed, ready references to every required view in the dashboard_fragment layout, so
 * callers do not have to look views up again. Both inflate overloads build the view tree and pass
 * its root to bind. bind looks up twenty-five views beneath that root by id, in a fixed order, and
 * stops at the first one it cannot find. If all of them are present, it hands them to the private
 * constructor. A binding therefore exists only when every listed view was found and the root is a
 * CoordinatorLayout, and because each field is final, a binding stays tied to the tree it was
 * built from.
 */
package com.welnemex.android.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.Carousel;
import com.welnemex.android.dashboard.R;
import com.welnemex.android.dashboard.view.CirclePagingIndicator;
import com.welnemex.android.dashboard.view.FocusIgnoringNestedScrollview;
import com.google.android.material.card.MaterialCardView;

public final class DashboardFragmentBinding implements ViewBinding {
  /**
   * Private and returned through getRoot. bind fills it by casting the view it was given, so it is
   * the same object the caller passed in.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageButton accountMenu;

  @NonNull
  public final FrameLayout accountPagingIndicator;

  @NonNull
  public final TextView accountSectionTitle;

  /**
   * Typed as the Epoxy Carousel, so the view at this id in the layout must be that class or a
   * subclass. A view of any other class makes the assignment in bind throw a ClassCastException
   * rather than reporting a missing view.
   */
  @NonNull
  public final Carousel accountsList;

  @NonNull
  public final Space avatarSpacer;

  /**
   * Guideline and Space views are required like every other field, so removing one of them from
   * the layout makes bind throw even though no caller may touch it.
   */
  @NonNull
  public final Guideline centerGuideline;

  @NonNull
  public final RecyclerView dashboardRecycler;

  /**
   * Declared with a project view class, as scrollView is, so the layout must declare this exact
   * type (or a subclass) at this id for bind to succeed.
   */
  @NonNull
  public final CirclePagingIndicator dotPagingIndicator;

  @NonNull
  public final TextView greeting;

  @NonNull
  public final FrameLayout heroBackground;

  @NonNull
  public final Space inlinedAccountRowHeroBackgroundGuideline;

  @NonNull
  public final Space inlinedMultipleQuickActionRowsHeroBackgroundGuideline;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final ImageView nextAccountPage;

  @NonNull
  public final TextView numericPagingIndicator;

  @NonNull
  public final MaterialCardView organizeButton;

  @NonNull
  public final TextView organizeButtonText;

  @NonNull
  public final ImageView previousAccountPage;

  @NonNull
  public final RecyclerView quickActions;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final FocusIgnoringNestedScrollview scrollView;

  @NonNull
  public final Space standardHeroBackgroundGuideline;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final ImageView userAvatar;

  @NonNull
  public final TextView viewAllAccountsButton;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that
   * every argument is non-null. The constructor only stores the references and checks nothing
   * itself.
   */
  private DashboardFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageButton accountMenu, @NonNull FrameLayout accountPagingIndicator,
      @NonNull TextView accountSectionTitle, @NonNull Carousel accountsList,
      @NonNull Space avatarSpacer, @NonNull Guideline centerGuideline,
      @NonNull RecyclerView dashboardRecycler, @NonNull CirclePagingIndicator dotPagingIndicator,
      @NonNull TextView greeting, @NonNull FrameLayout heroBackground,
      @NonNull Space inlinedAccountRowHeroBackgroundGuideline,
      @NonNull Space inlinedMultipleQuickActionRowsHeroBackgroundGuideline,
      @NonNull Guideline leftGuideline, @NonNull ImageView nextAccountPage,
      @NonNull TextView numericPagingIndicator, @NonNull MaterialCardView organizeButton,
      @NonNull TextView organizeButtonText, @NonNull ImageView previousAccountPage,
      @NonNull RecyclerView quickActions, @NonNull Guideline rightGuideline,
      @NonNull FocusIgnoringNestedScrollview scrollView,
      @NonNull Space standardHeroBackgroundGuideline, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull ImageView userAvatar, @NonNull TextView viewAllAccountsButton) {
    this.rootView = rootView;
    this.accountMenu = accountMenu;
    this.accountPagingIndicator = accountPagingIndicator;
    this.accountSectionTitle = accountSectionTitle;
    this.accountsList = accountsList;
    this.avatarSpacer = avatarSpacer;
    this.centerGuideline = centerGuideline;
    this.dashboardRecycler = dashboardRecycler;
    this.dotPagingIndicator = dotPagingIndicator;
    this.greeting = greeting;
    this.heroBackground = heroBackground;
    this.inlinedAccountRowHeroBackgroundGuideline = inlinedAccountRowHeroBackgroundGuideline;
    this.inlinedMultipleQuickActionRowsHeroBackgroundGuideline = inlinedMultipleQuickActionRowsHeroBackgroundGuideline;
    this.leftGuideline = leftGuideline;
    this.nextAccountPage = nextAccountPage;
    this.numericPagingIndicator = numericPagingIndicator;
    this.organizeButton = organizeButton;
    this.organizeButtonText = organizeButtonText;
    this.previousAccountPage = previousAccountPage;
    this.quickActions = quickActions;
    this.rightGuideline = rightGuideline;
    this.scrollView = scrollView;
    this.standardHeroBackgroundGuideline = standardHeroBackgroundGuideline;
    this.swipeRefresh = swipeRefresh;
    this.userAvatar = userAvatar;
    this.viewAllAccountsButton = viewAllAccountsButton;
  }

  /**
   * Returns the root view given to bind; that is the view to place in or return to the hierarchy,
   * not any of the child fields.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the attributes of the layout's root are not turned into LayoutParams
   * and the view is left unattached. The caller must add it to a container itself.
   */
  @NonNull
  public static DashboardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only to produce LayoutParams. Passing false makes inflate return the
   * layout's own root rather than the parent, and that root is what bind expects. If
   * attachToParent is true, the root is added afterward, so parent must not be null then or
   * addView throws a NullPointerException.
   */
  @NonNull
  public static DashboardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dashboard_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the inflated root whether or not it was attached, so the same lookups and
    // failure rules apply to both overloads.
    return bind(root);
  }

  /**
   * Accepts any view already inflated from this layout. rootView must be a CoordinatorLayout with
   * every id below beneath it; otherwise a NullPointerException (missing view) or a
   * ClassCastException (wrong type) results.
   */
  @NonNull
  public static DashboardFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    // The lookups run in a fixed order and the block is left at the first null, so only that view
    // is reported even when several are missing. For example, if accountMenu is found but
    // accountPagingIndicator is not, id still holds R.id.accountPagingIndicator when control
    // reaches the throw. The block can only be left by a break, because its last statement
    // returns.
    missingId: {
      // id is set before each lookup, not after, so at any break it names the view that was being
      // searched for.
      id = R.id.accountMenu;
      // The view found is cast to the declared type of the local, so a view of the wrong class at
      // this id throws a ClassCastException instead of breaking out of the block.
      ImageButton accountMenu = ViewBindings.findChildViewById(rootView, id);
      if (accountMenu == null) {
        break missingId;
      }

      id = R.id.accountPagingIndicator;
      FrameLayout accountPagingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (accountPagingIndicator == null) {
        break missingId;
      }

      id = R.id.accountSectionTitle;
      TextView accountSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (accountSectionTitle == null) {
        break missingId;
      }

      id = R.id.accountsList;
      Carousel accountsList = ViewBindings.findChildViewById(rootView, id);
      if (accountsList == null) {
        break missingId;
      }

      id = R.id.avatarSpacer;
      Space avatarSpacer = ViewBindings.findChildViewById(rootView, id);
      if (avatarSpacer == null) {
        break missingId;
      }

      id = R.id.centerGuideline;
      Guideline centerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (centerGuideline == null) {
        break missingId;
      }

      id = R.id.dashboardRecycler;
      RecyclerView dashboardRecycler = ViewBindings.findChildViewById(rootView, id);
      if (dashboardRecycler == null) {
        break missingId;
      }

      id = R.id.dotPagingIndicator;
      CirclePagingIndicator dotPagingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotPagingIndicator == null) {
        break missingId;
      }

      id = R.id.greeting;
      TextView greeting = ViewBindings.findChildViewById(rootView, id);
      if (greeting == null) {
        break missingId;
      }

      id = R.id.heroBackground;
      FrameLayout heroBackground = ViewBindings.findChildViewById(rootView, id);
      if (heroBackground == null) {
        break missingId;
      }

      id = R.id.inlinedAccountRowHeroBackgroundGuideline;
      Space inlinedAccountRowHeroBackgroundGuideline = ViewBindings.findChildViewById(rootView, id);
      if (inlinedAccountRowHeroBackgroundGuideline == null) {
        break missingId;
      }

      id = R.id.inlinedMultipleQuickActionRowsHeroBackgroundGuideline;
      Space inlinedMultipleQuickActionRowsHeroBackgroundGuideline = ViewBindings.findChildViewById(rootView, id);
      if (inlinedMultipleQuickActionRowsHeroBackgroundGuideline == null) {
        break missingId;
      }

      id = R.id.leftGuideline;
      Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = R.id.nextAccountPage;
      ImageView nextAccountPage = ViewBindings.findChildViewById(rootView, id);
      if (nextAccountPage == null) {
        break missingId;
      }

      id = R.id.numericPagingIndicator;
      TextView numericPagingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (numericPagingIndicator == null) {
        break missingId;
      }

      id = R.id.organizeButton;
      MaterialCardView organizeButton = ViewBindings.findChildViewById(rootView, id);
      if (organizeButton == null) {
        break missingId;
      }

      id = R.id.organizeButtonText;
      TextView organizeButtonText = ViewBindings.findChildViewById(rootView, id);
      if (organizeButtonText == null) {
        break missingId;
      }

      id = R.id.previousAccountPage;
      ImageView previousAccountPage = ViewBindings.findChildViewById(rootView, id);
      if (previousAccountPage == null) {
        break missingId;
      }

      id = R.id.quickActions;
      RecyclerView quickActions = ViewBindings.findChildViewById(rootView, id);
      if (quickActions == null) {
        break missingId;
      }

      id = R.id.rightGuideline;
      Guideline rightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightGuideline == null) {
        break missingId;
      }

      id = R.id.scrollView;
      FocusIgnoringNestedScrollview scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.standardHeroBackgroundGuideline;
      Space standardHeroBackgroundGuideline = ViewBindings.findChildViewById(rootView, id);
      if (standardHeroBackgroundGuideline == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.userAvatar;
      ImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.viewAllAccountsButton;
      TextView viewAllAccountsButton = ViewBindings.findChildViewById(rootView, id);
      if (viewAllAccountsButton == null) {
        break missingId;
      }

      // rootView is cast to CoordinatorLayout only after every child has been found, so a root of
      // the wrong type shows up here as a ClassCastException. Arguments must follow the
      // constructor's parameter order. Several share a type, such as the Guideline, Space and
      // TextView views, so a swap would still compile but put views in the wrong fields.
      return new DashboardFragmentBinding((CoordinatorLayout) rootView, accountMenu,
          accountPagingIndicator, accountSectionTitle, accountsList, avatarSpacer, centerGuideline,
          dashboardRecycler, dotPagingIndicator, greeting, heroBackground,
          inlinedAccountRowHeroBackgroundGuideline,
          inlinedMultipleQuickActionRowsHeroBackgroundGuideline, leftGuideline, nextAccountPage,
          numericPagingIndicator, organizeButton, organizeButtonText, previousAccountPage,
          quickActions, rightGuideline, scrollView, standardHeroBackgroundGuideline, swipeRefresh,
          userAvatar, viewAllAccountsButton);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name; for example, if greeting is absent, the name ends in id/greeting.
    // That name is appended to the fixed prefix of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
