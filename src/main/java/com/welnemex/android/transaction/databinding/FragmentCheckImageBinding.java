/*
 * Holds the fragment_check_image layout: a CoordinatorLayout root plus eighteen views, among them
 * a PhotoView, a RecyclerView, a TextInputLayout and several ThemableImageView and TextView
 * children. inflate builds the tree and passes it to bind. bind resolves every ID in a fixed order
 * before calling the private constructor, so an instance exists only when all eighteen lookups
 * succeed. Callers then read the public final fields and getRoot, none of which is ever
 * reassigned.
 */
package com.welnemex.android.transaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.CallToActionButton;
import com.welnemex.android.common.ui.widget.ProgressBar;
import com.welnemex.android.common.ui.widget.ThemableImageView;
import com.welnemex.android.transaction.R;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentCheckImageBinding implements ViewBinding {
  /**
   * getRoot returns this, typed as CoordinatorLayout because bind casts the supplied view to that
   * class.
   */
  private final CoordinatorLayout rootView;

  public final ConstraintLayout bottomSheetContent;

  public final FrameLayout bottomSheetLayout;

  public final ConstraintLayout bottomSheetPeeked;

  public final RecyclerView bottomSheetResultList;

  public final TextView checkAmount;

  public final TextView checkTitle;

  public final ThemableImageView chevron;

  public final ThemableImageView close;

  public final RelativeLayout content;

  /**
   * Typed as plain View, so the divider lookup accepts a view of any class under that ID.
   */
  public final View divider;

  public final CallToActionButton flipImageButton;

  public final ThemableImageView icon;

  public final TextView imageIndex;

  public final TextView imageNotAvailable;

  public final ProgressBar progress;

  public final ThemableImageView retry;

  public final TextInputLayout searchInputLayout;

  public final PhotoView viewImage;

  /**
   * Only bind calls this, after checking every argument for null, so none of the fields is ever
   * null.
   */
  private FragmentCheckImageBinding(CoordinatorLayout rootView, ConstraintLayout bottomSheetContent,
      FrameLayout bottomSheetLayout, ConstraintLayout bottomSheetPeeked,
      RecyclerView bottomSheetResultList, TextView checkAmount, TextView checkTitle,
      ThemableImageView chevron, ThemableImageView close, RelativeLayout content, View divider,
      CallToActionButton flipImageButton, ThemableImageView icon, TextView imageIndex,
      TextView imageNotAvailable, ProgressBar progress, ThemableImageView retry,
      TextInputLayout searchInputLayout, PhotoView viewImage) {
    this.rootView = rootView;
    this.bottomSheetContent = bottomSheetContent;
    this.bottomSheetLayout = bottomSheetLayout;
    this.bottomSheetPeeked = bottomSheetPeeked;
    this.bottomSheetResultList = bottomSheetResultList;
    this.checkAmount = checkAmount;
    this.checkTitle = checkTitle;
    this.chevron = chevron;
    this.close = close;
    this.content = content;
    this.divider = divider;
    this.flipImageButton = flipImageButton;
    this.icon = icon;
    this.imageIndex = imageIndex;
    this.imageNotAvailable = imageNotAvailable;
    this.progress = progress;
    this.retry = retry;
    this.searchInputLayout = searchInputLayout;
    this.viewImage = viewImage;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree. With no parent, the layout_ attributes on the root are not applied and
   * the view is not added to any container.
   */
  public static FragmentCheckImageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentCheckImageBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false here so inflate returns the layout root and not parent. When
    // attachToParent is true the root is added with addView, which throws a NullPointerException
    // if parent is null.
    View root = inflater.inflate(R.layout.fragment_check_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentCheckImageBinding bind(View rootView) {
    int id;
    // The labeled block lets any missing lookup skip past the constructor call to the error code,
    // while id keeps the last ID tried.
    missingId: {
      // Lookups run in the order listed and stop at the first miss. A layout lacking both chevron
      // and retry reports chevron, because chevron is checked first.
      id = R.id.bottom_sheet_content;
      // findChildViewById searches the children of rootView and their descendants, never rootView
      // itself, and returns null when no view carries the ID.
      ConstraintLayout bottomSheetContent = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetContent == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_layout;
      FrameLayout bottomSheetLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetLayout == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_peeked;
      ConstraintLayout bottomSheetPeeked = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetPeeked == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_result_list;
      RecyclerView bottomSheetResultList = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetResultList == null) {
        break missingId;
      }

      id = R.id.check_amount;
      TextView checkAmount = ViewBindings.findChildViewById(rootView, id);
      if (checkAmount == null) {
        break missingId;
      }

      id = R.id.check_title;
      TextView checkTitle = ViewBindings.findChildViewById(rootView, id);
      if (checkTitle == null) {
        break missingId;
      }

      id = R.id.chevron;
      ThemableImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.close;
      ThemableImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.content;
      RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.flip_image_button;
      CallToActionButton flipImageButton = ViewBindings.findChildViewById(rootView, id);
      if (flipImageButton == null) {
        break missingId;
      }

      id = R.id.icon;
      ThemableImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.image_index;
      TextView imageIndex = ViewBindings.findChildViewById(rootView, id);
      if (imageIndex == null) {
        break missingId;
      }

      id = R.id.image_not_available;
      TextView imageNotAvailable = ViewBindings.findChildViewById(rootView, id);
      if (imageNotAvailable == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.retry;
      ThemableImageView retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      id = R.id.search_input_layout;
      TextInputLayout searchInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchInputLayout == null) {
        break missingId;
      }

      id = R.id.view_image;
      PhotoView viewImage = ViewBindings.findChildViewById(rootView, id);
      if (viewImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CoordinatorLayout. This is checked
      // only after all eighteen lookups pass.
      return new FragmentCheckImageBinding((CoordinatorLayout) rootView, bottomSheetContent,
          bottomSheetLayout, bottomSheetPeeked, bottomSheetResultList, checkAmount, checkTitle,
          chevron, close, content, divider, flipImageButton, icon, imageIndex, imageNotAvailable,
          progress, retry, searchInputLayout, viewImage);
    }
    // getResourceName turns the integer ID into its package:type/entry name for the message. It
    // throws Resources.NotFoundException if these resources do not define the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
