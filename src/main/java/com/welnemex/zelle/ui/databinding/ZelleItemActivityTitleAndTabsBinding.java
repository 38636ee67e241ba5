/*
 * Binds the zelle_item_activity_title_and_tabs layout: a CardSectionView root holding a title, a
 * progress bar, a tab strip and a divider under the tabs. inflate creates the views and passes the
 * root to bind, which resolves the four children in a fixed order and stores them in final fields.
 * The first child it cannot find aborts binding with a NullPointerException naming that id.
 */
package com.welnemex.zelle.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.CardSectionView;
import com.welnemex.android.common.ui.widget.ProgressBar;
import com.welnemex.zelle.ui.R;
import com.google.android.material.tabs.TabLayout;

public final class ZelleItemActivityTitleAndTabsBinding implements ViewBinding {
  @NonNull
  private final CardSectionView rootView;

  @NonNull
  public final TextView activityCardTitle;

  /**
   * This is the common-widget ProgressBar, not android.widget.ProgressBar. A layout element of the
   * platform class would fail the assignment in bind.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TabLayout tabs;

  /**
   * Held as a plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View tabsBottomDivider;

  private ZelleItemActivityTitleAndTabsBinding(@NonNull CardSectionView rootView,
      @NonNull TextView activityCardTitle, @NonNull ProgressBar progress, @NonNull TabLayout tabs,
      @NonNull View tabsBottomDivider) {
    this.rootView = rootView;
    this.activityCardTitle = activityCardTitle;
    this.progress = progress;
    this.tabs = tabs;
    this.tabsBottomDivider = tabsBottomDivider;
  }

  @Override
  @NonNull
  public CardSectionView getRoot() {
    return rootView;
  }

  @NonNull
  public static ZelleItemActivityTitleAndTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZelleItemActivityTitleAndTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zelle_item_activity_title_and_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZelleItemActivityTitleAndTabsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Order of checks: activityCardTitle, progress, tabs, tabsBottomDivider. For example, if tabs
    // and tabsBottomDivider are both absent, id is tabs when the break happens, and the message
    // names tabs.
    missingId: {
      id = R.id.activityCardTitle;
      TextView activityCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityCardTitle == null) {
        break missingId;
      }

      id = R.id.progress;
      // findChildViewById is generic, so the declared local type acts as the cast. A view with
      // this id that is not this ProgressBar class throws ClassCastException instead of producing
      // the missing-view message.
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tabsBottomDivider;
      View tabsBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (tabsBottomDivider == null) {
        break missingId;
      }

      return new ZelleItemActivityTitleAndTabsBinding((CardSectionView) rootView, activityCardTitle,
          progress, tabs, tabsBottomDivider);
    }
    // getResourceName turns the int id into its full resource name, so the message is readable
    // instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
