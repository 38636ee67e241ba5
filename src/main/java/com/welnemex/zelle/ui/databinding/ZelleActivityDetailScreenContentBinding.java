/*
 * Gives typed access to the fifteen views of the activity detail content layout, whose root is a
 * FrameLayout. It can be inflated on its own or bound to an existing view; the detail screen
 * binding calls bind on its content child. bind resolves ids below the root in a fixed order,
 * reuses the root itself for the content field, and throws a NullPointerException naming the first
 * id it cannot find. Fields are final and assigned once in the private constructor.
 */
package com.welnemex.zelle.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.DashedLineView;
import com.welnemex.zelle.ui.R;
import com.welnemex.zelle.ui.common.view.InlineLoadingView;
import com.welnemex.zelle.ui.common.view.buttons.BottomPanel;
import com.google.android.material.button.MaterialButton;

public final class ZelleActivityDetailScreenContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout activityDetail;

  @NonNull
  public final RecyclerView activityDetailList;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final BottomPanel bottomPanel;

  /**
   * content is the same object as rootView, because bind assigns it from the root instead of
   * searching for it.
   */
  @NonNull
  public final FrameLayout content;

  @NonNull
  public final DashedLineView divider;

  @NonNull
  public final TextView enrolledAsText;

  @NonNull
  public final MaterialButton firstActionButton;

  /**
   * Typed as plain View, so callers get only generic View methods on it.
   */
  @NonNull
  public final View headerBackground;

  @NonNull
  public final InlineLoadingView inlineLoadingView;

  @NonNull
  public final Button secondActionButton;

  @NonNull
  public final TextView sentToText;

  @NonNull
  public final AppCompatImageView statusIcon;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView token;

  private ZelleActivityDetailScreenContentBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout activityDetail, @NonNull RecyclerView activityDetailList,
      @NonNull TextView amountText, @NonNull BottomPanel bottomPanel, @NonNull FrameLayout content,
      @NonNull DashedLineView divider, @NonNull TextView enrolledAsText,
      @NonNull MaterialButton firstActionButton, @NonNull View headerBackground,
      @NonNull InlineLoadingView inlineLoadingView, @NonNull Button secondActionButton,
      @NonNull TextView sentToText, @NonNull AppCompatImageView statusIcon,
      @NonNull TextView statusText, @NonNull TextView token) {
    this.rootView = rootView;
    this.activityDetail = activityDetail;
    this.activityDetailList = activityDetailList;
    this.amountText = amountText;
    this.bottomPanel = bottomPanel;
    this.content = content;
    this.divider = divider;
    this.enrolledAsText = enrolledAsText;
    this.firstActionButton = firstActionButton;
    this.headerBackground = headerBackground;
    this.inlineLoadingView = inlineLoadingView;
    this.secondActionButton = secondActionButton;
    this.sentToText = sentToText;
    this.statusIcon = statusIcon;
    this.statusText = statusText;
    this.token = token;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZelleActivityDetailScreenContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached, with parent supplying layout parameters, then adds the root itself when
   * attachToParent is true. That flag with a null parent fails at addView.
   */
  @NonNull
  public static ZelleActivityDetailScreenContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zelle_activity_detail_screen_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search only below rootView, never rootView itself, which is why the content view,
   * carried by the root, is taken by a cast instead of a lookup.
   */
  @NonNull
  public static ZelleActivityDetailScreenContentBinding bind(@NonNull View rootView) {
    int id;
    // Any null result breaks out with id still holding that view's id. For instance, if divider is
    // absent, id equals R.id.divider, the remaining nine lookups are skipped, and the message
    // names divider.
    missingId: {
      id = R.id.activityDetail;
      ConstraintLayout activityDetail = ViewBindings.findChildViewById(rootView, id);
      if (activityDetail == null) {
        break missingId;
      }

      id = R.id.activityDetailList;
      RecyclerView activityDetailList = ViewBindings.findChildViewById(rootView, id);
      if (activityDetailList == null) {
        break missingId;
      }

      id = R.id.amountText;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.bottomPanel;
      BottomPanel bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      // This cast runs mid-sequence, so a root that is not a FrameLayout throws ClassCastException
      // before the later ids are checked, and the missing-view error is never reached.
      FrameLayout content = (FrameLayout) rootView;

      id = R.id.divider;
      DashedLineView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.enrolledAsText;
      TextView enrolledAsText = ViewBindings.findChildViewById(rootView, id);
      if (enrolledAsText == null) {
        break missingId;
      }

      id = R.id.firstActionButton;
      MaterialButton firstActionButton = ViewBindings.findChildViewById(rootView, id);
      if (firstActionButton == null) {
        break missingId;
      }

      id = R.id.headerBackground;
      View headerBackground = ViewBindings.findChildViewById(rootView, id);
      if (headerBackground == null) {
        break missingId;
      }

      id = R.id.inlineLoadingView;
      InlineLoadingView inlineLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (inlineLoadingView == null) {
        break missingId;
      }

      id = R.id.secondActionButton;
      Button secondActionButton = ViewBindings.findChildViewById(rootView, id);
      if (secondActionButton == null) {
        break missingId;
      }

      id = R.id.sentToText;
      TextView sentToText = ViewBindings.findChildViewById(rootView, id);
      if (sentToText == null) {
        break missingId;
      }

      id = R.id.statusIcon;
      AppCompatImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.token;
      TextView token = ViewBindings.findChildViewById(rootView, id);
      if (token == null) {
        break missingId;
      }

      // Reached only after all fourteen searched views were found. rootView is passed twice, as
      // the root and as content.
      return new ZelleActivityDetailScreenContentBinding((FrameLayout) rootView, activityDetail,
          activityDetailList, amountText, bottomPanel, content, divider, enrolledAsText,
          firstActionButton, headerBackground, inlineLoadingView, secondActionButton, sentToText,
          statusIcon, statusText, token);
    }
    // The numeric id is turned into its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
