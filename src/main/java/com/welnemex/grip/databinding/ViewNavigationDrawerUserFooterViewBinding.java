/*
 * Wraps the views of a navigation drawer footer in typed fields, so callers need not look them up
 * by id. inflate adds the layout's children straight into the given parent and hands that parent
 * to bind. bind finds the six child views by id and, if one is absent, throws with that id's
 * resource name. The binding root is therefore the parent, not a new view.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.grip.R;

import java.util.Objects;

/**
 * Typed view handles for view_navigation_drawer_user_footer_view. The layout is a merge, so the
 * binding root is the parent passed to inflate.
 */
public final class ViewNavigationDrawerUserFooterViewBinding implements ViewBinding {
  /**
   * getRoot returns this. After inflate it is the parent the layout was merged into, so it may
   * also hold views other than these six.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout expander;

  @NonNull
  public final ImageView profilePhoto;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView username;

  @NonNull
  public final ImageView indicator;

  @NonNull
  public final RecyclerView items;

  private ViewNavigationDrawerUserFooterViewBinding(@NonNull View rootView,
      @NonNull LinearLayout expander, @NonNull ImageView profilePhoto, @NonNull TextView name,
      @NonNull TextView username, @NonNull ImageView indicator, @NonNull RecyclerView items) {
    this.rootView = rootView;
    this.expander = expander;
    this.profilePhoto = profilePhoto;
    this.name = name;
    this.username = username;
    this.indicator = indicator;
    this.items = items;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNavigationDrawerUserFooterViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A merge layout has no root of its own and must be added to a parent, so a null parent is
    // rejected before inflating.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_navigation_drawer_user_footer_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewNavigationDrawerUserFooterViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before looking it up, so leaving this block early leaves id naming
    // the first view not found. For example, if indicator is absent, the first four lookups
    // succeed and id holds R.id.indicator.
    missingId: {
      id = R.id.expander;
      LinearLayout expander = ViewBindings.findChildViewById(rootView, id);
      if (expander == null) {
        break missingId;
      }

      id = R.id.profile_photo;
      ImageView profilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (profilePhoto == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      id = R.id.indicator;
      ImageView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.items;
      RecyclerView items = ViewBindings.findChildViewById(rootView, id);
      if (items == null) {
        break missingId;
      }

      return new ViewNavigationDrawerUserFooterViewBinding(rootView, expander, profilePhoto, name,
          username, indicator, items);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
