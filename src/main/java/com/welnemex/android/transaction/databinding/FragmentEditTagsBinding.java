/*
 * Binds the fragment_edit_tags layout: a FrameLayout root holding twelve views. These are three
 * LinearLayoutCompat groups, four Buttons, two ProgressBar views (loading and progress), an
 * ErrorBannerView, a TextInputEditText and a RecyclerView. inflate builds the tree and bind
 * resolves the IDs in order from add_a_tag to tags_list. bind returns a binding only when all
 * twelve are found and otherwise throws a NullPointerException naming the first missing ID.
 */
package com.welnemex.android.transaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.view.ErrorBannerView;
import com.welnemex.android.common.ui.widget.ProgressBar;
import com.welnemex.android.transaction.R;
import com.google.android.material.textfield.TextInputEditText;

public final class FragmentEditTagsBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final LinearLayoutCompat addATag;

  public final LinearLayoutCompat addTags;

  public final Button cancelAdd;

  public final Button cancelSelection;

  public final ErrorBannerView errorBanner;

  /**
   * This and progress below are two separate ProgressBar views, under the IDs loading and
   * progress, each looked up on its own.
   */
  public final ProgressBar loading;

  public final TextInputEditText newTagEditText;

  public final Button okAdd;

  public final ProgressBar progress;

  public final Button saveSelection;

  public final LinearLayoutCompat tags;

  public final RecyclerView tagsList;

  /**
   * Reached only from bind, after every argument has been checked for null.
   */
  private FragmentEditTagsBinding(FrameLayout rootView, LinearLayoutCompat addATag,
      LinearLayoutCompat addTags, Button cancelAdd, Button cancelSelection,
      ErrorBannerView errorBanner, ProgressBar loading, TextInputEditText newTagEditText,
      Button okAdd, ProgressBar progress, Button saveSelection, LinearLayoutCompat tags,
      RecyclerView tagsList) {
    this.rootView = rootView;
    this.addATag = addATag;
    this.addTags = addTags;
    this.cancelAdd = cancelAdd;
    this.cancelSelection = cancelSelection;
    this.errorBanner = errorBanner;
    this.loading = loading;
    this.newTagEditText = newTagEditText;
    this.okAdd = okAdd;
    this.progress = progress;
    this.saveSelection = saveSelection;
    this.tags = tags;
    this.tagsList = tagsList;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout_ attributes on the root are not applied and the view stays
   * unattached until the caller adds it.
   */
  public static FragmentEditTagsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentEditTagsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // inflate is told not to attach, so it returns this layout's FrameLayout root rather than
    // parent, as bind needs. addView does the attaching and throws if attachToParent is true and
    // parent is null.
    View root = inflater.inflate(R.layout.fragment_edit_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentEditTagsBinding bind(View rootView) {
    int id;
    // id is set before each lookup, so when the block is left early it still holds the failing ID.
    // With the first five views present and loading absent, the message names loading.
    missingId: {
      id = R.id.add_a_tag;
      // findChildViewById checks the children of rootView and their descendants, never rootView
      // itself, and returns null when no view has the ID.
      LinearLayoutCompat addATag = ViewBindings.findChildViewById(rootView, id);
      if (addATag == null) {
        break missingId;
      }

      id = R.id.add_tags;
      LinearLayoutCompat addTags = ViewBindings.findChildViewById(rootView, id);
      if (addTags == null) {
        break missingId;
      }

      id = R.id.cancel_add;
      Button cancelAdd = ViewBindings.findChildViewById(rootView, id);
      if (cancelAdd == null) {
        break missingId;
      }

      id = R.id.cancel_selection;
      Button cancelSelection = ViewBindings.findChildViewById(rootView, id);
      if (cancelSelection == null) {
        break missingId;
      }

      id = R.id.error_banner;
      ErrorBannerView errorBanner = ViewBindings.findChildViewById(rootView, id);
      if (errorBanner == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.new_tag_edit_text;
      TextInputEditText newTagEditText = ViewBindings.findChildViewById(rootView, id);
      if (newTagEditText == null) {
        break missingId;
      }

      id = R.id.ok_add;
      Button okAdd = ViewBindings.findChildViewById(rootView, id);
      if (okAdd == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.save_selection;
      Button saveSelection = ViewBindings.findChildViewById(rootView, id);
      if (saveSelection == null) {
        break missingId;
      }

      id = R.id.tags;
      LinearLayoutCompat tags = ViewBindings.findChildViewById(rootView, id);
      if (tags == null) {
        break missingId;
      }

      id = R.id.tags_list;
      RecyclerView tagsList = ViewBindings.findChildViewById(rootView, id);
      if (tagsList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout. This is checked only
      // after all twelve lookups succeed.
      return new FragmentEditTagsBinding((FrameLayout) rootView, addATag, addTags, cancelAdd,
          cancelSelection, errorBanner, loading, newTagEditText, okAdd, progress, saveSelection,
          tags, tagsList);
    }
    // getResourceName maps the integer ID to its package:type/entry name and throws
    // Resources.NotFoundException if these resources lack that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
