/*
 * Binds the rewards summary layout, a LinearLayout holding description and title text views.
 * inflate creates the tree and passes it to bind, which looks up description and then title by id
 * and throws naming the first one absent. The binding stores the root plus both children, so
 * callers read them as fields.
 */
package com.welnemex.android.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.account.R;
import com.welnemex.android.common.ui.widget.AccessibleTextView;

/**
 * A view binding for R.layout.view_account_rewards_summary to provide easy and safe
 * access to the views represented by the i.e. layout using first class java.
 */
public final class ViewAccountRewardsSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AccessibleTextView description;

  @NonNull
  public final AccessibleTextView title;

  private ViewAccountRewardsSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull AccessibleTextView description, @NonNull AccessibleTextView title) {
    this.rootView = rootView;
    this.description = description;
    this.title = title;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAccountRewardsSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAccountRewardsSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the parent is used only to derive layout params. When it is true
    // the addView below runs, and parent must not be null.
    View root = inflater.inflate(R.layout.view_account_rewards_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAccountRewardsSummaryBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    // id always holds the most recent lookup target, so a layout that has description but lacks
    // title breaks out with id equal to R.id.title.
    missingId: {
      id = R.id.description;
      AccessibleTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.title;
      AccessibleTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewAccountRewardsSummaryBinding((LinearLayout) rootView, description, title);
    }
    // getResourceName converts the numeric id into its package:type/name form, so the exception
    // message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
