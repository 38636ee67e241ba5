/*
 * Inflates the fragment_travel_notices_list layout, or wraps a root inflated elsewhere, and
 * resolves ten required child views by id into final public fields. Both inflate overloads end in
 * bind, which does every lookup. bind either returns an instance with all fields set or throws, so
 * no instance ever holds a null field. The root is reachable through getRoot and through the
 * public rootView field, and both refer to the same ConstraintLayout.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.ThemableTextView;
import com.welnemex.android.common.ui.widget.ProgressBar;
import com.welnemex.grip.R;

public final class FragmentTravelNoticesListBinding implements ViewBinding {
  /**
   * Value returned by getRoot. bind fills it with the root cast to ConstraintLayout, so a root of
   * any other type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ThemableTextView addNoticeButton;

  @NonNull
  public final NestedScrollView contentView;

  @NonNull
  public final Button emptyStateAddNoticeButton;

  @NonNull
  public final Group emptyStateGroup;

  @NonNull
  public final ImageView emptyStateIcon;

  @NonNull
  public final TextView emptyStateText;

  @NonNull
  public final Group loadingStateGroup;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final RecyclerView noticesList;

  @NonNull
  public final com.welnemex.android.common.ui.widget.ProgressBar progressBar;

  /**
   * bind passes the same cast root for this field and for rootView_, so the two always reference
   * one object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Private, so instances come only from bind, which passes the constructor only views it has
   * already found.
   */
  private FragmentTravelNoticesListBinding(@NonNull ConstraintLayout rootView_,
      @NonNull ThemableTextView addNoticeButton, @NonNull NestedScrollView contentView,
      @NonNull Button emptyStateAddNoticeButton, @NonNull Group emptyStateGroup,
      @NonNull ImageView emptyStateIcon, @NonNull TextView emptyStateText,
      @NonNull Group loadingStateGroup, @NonNull TextView loadingText,
      @NonNull RecyclerView noticesList,
      @NonNull com.welnemex.android.common.ui.widget.ProgressBar progressBar,
      @NonNull ConstraintLayout rootView) {
    this.rootView_ = rootView_;
    this.addNoticeButton = addNoticeButton;
    this.contentView = contentView;
    this.emptyStateAddNoticeButton = emptyStateAddNoticeButton;
    this.emptyStateGroup = emptyStateGroup;
    this.emptyStateIcon = emptyStateIcon;
    this.emptyStateText = emptyStateText;
    this.loadingStateGroup = loadingStateGroup;
    this.loadingText = loadingText;
    this.noticesList = noticesList;
    this.progressBar = progressBar;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentTravelNoticesListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTravelNoticesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while passing false lets the inflater build layout params from the parent
    // without adding the view. Attachment happens just below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_travel_notices_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so with attachToParent true the returned root is already a
    // child of parent.
    return bind(root);
  }

  @NonNull
  public static FragmentTravelNoticesListBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks past the return to the throw below, and id still holds the id that
    // failed. For example, if contentView is absent, addNoticeButton is found, id becomes
    // R.id.contentView, and that resource name goes into the message.
    missingId: {
      id = R.id.addNoticeButton;
      // findChildViewById searches the root's children and their descendants, not the root itself.
      // Its result is cast to the declared type, so a view of another class with this id throws
      // ClassCastException instead of being reported missing.
      ThemableTextView addNoticeButton = ViewBindings.findChildViewById(rootView, id);
      if (addNoticeButton == null) {
        break missingId;
      }

      id = R.id.contentView;
      NestedScrollView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.emptyStateAddNoticeButton;
      Button emptyStateAddNoticeButton = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateAddNoticeButton == null) {
        break missingId;
      }

      id = R.id.emptyStateGroup;
      Group emptyStateGroup = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateGroup == null) {
        break missingId;
      }

      id = R.id.emptyStateIcon;
      ImageView emptyStateIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateIcon == null) {
        break missingId;
      }

      id = R.id.emptyStateText;
      TextView emptyStateText = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateText == null) {
        break missingId;
      }

      id = R.id.loadingStateGroup;
      Group loadingStateGroup = ViewBindings.findChildViewById(rootView, id);
      if (loadingStateGroup == null) {
        break missingId;
      }

      id = R.id.loadingText;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.noticesList;
      RecyclerView noticesList = ViewBindings.findChildViewById(rootView, id);
      if (noticesList == null) {
        break missingId;
      }

      id = R.id.progressBar;
      com.welnemex.android.common.ui.widget.ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // This cast runs only after all ten children are found, so a wrong root type shows up as
      // ClassCastException rather than as a missing-view error.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      return new FragmentTravelNoticesListBinding(rootView_, addNoticeButton,
          contentView, emptyStateAddNoticeButton, emptyStateGroup, emptyStateIcon, emptyStateText,
          loadingStateGroup, loadingText, noticesList, progressBar, (ConstraintLayout) rootView);
    }
    // Execution reaches here only through a break. getResourceName turns the numeric id into its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
