/*
 * Holds direct references to the views of the item_authenticated_form layout, so callers can reach
 * its photo, icons, form name and label, status, open label and TimestampView without repeated
 * lookups. Both inflate methods build the layout and pass its root to bind. bind looks up each
 * required child by ID in a fixed order, then either returns a binding whose public final fields
 * point at those views or throws when one is absent. The constructor is private and sets every
 * field once, so bind is the only way to get an instance, and an instance never changes after
 * that.
 */
package com.example.conversations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.conversations.conversation.list.TimestampView;
import com.example.conversations.R;

public final class ItemAuthenticatedFormBinding implements ViewBinding {
  /**
   * The inflated top-level view that getRoot returns. bind casts it to ConstraintLayout only after
   * every child lookup has succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline attachmentGuideline;

  @NonNull
  public final ConstraintLayout elementContent;

  @NonNull
  public final AppCompatImageView formIcon;

  @NonNull
  public final TextView formLabel;

  @NonNull
  public final TextView formName;

  @NonNull
  public final AppCompatImageView formSubmissionIcon;

  @NonNull
  public final TimestampView microCopy;

  @NonNull
  public final TextView open;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final TextView status;

  private ItemAuthenticatedFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline attachmentGuideline, @NonNull ConstraintLayout elementContent,
      @NonNull AppCompatImageView formIcon, @NonNull TextView formLabel, @NonNull TextView formName,
      @NonNull AppCompatImageView formSubmissionIcon, @NonNull TimestampView microCopy,
      @NonNull TextView open, @NonNull ImageView photo, @NonNull TextView status) {
    this.rootView = rootView;
    this.attachmentGuideline = attachmentGuideline;
    this.elementContent = elementContent;
    this.formIcon = formIcon;
    this.formLabel = formLabel;
    this.formName = formName;
    this.formSubmissionIcon = formSubmissionIcon;
    this.microCopy = microCopy;
    this.open = open;
    this.photo = photo;
    this.status = status;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so LayoutInflater does not build layout params for the root, and the
   * root's own layout_* attributes go unused until something adds it to a parent.
   */
  @NonNull
  public static ItemAuthenticatedFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAuthenticatedFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned View is the layout's own root and not parent.
    // parent is still passed so the root gets layout params that suit it, and attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.item_authenticated_form, parent, false);
    // parent must be non-null when attachToParent is true; with a null parent, the addView call
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAuthenticatedFormBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so a missing view can be named in the exception.
    int id;
    // Labeled block: a failed lookup breaks out to the throw below, and id still holds the ID that
    // was not found. Only reaching the return avoids the exception.
    missingId: {
      // Lookups run in this order and stop at the first absent view. If both form_icon and status
      // are missing, the message names form_icon only.
      id = R.id.attachment_guideline;
      Guideline attachmentGuideline = ViewBindings.findChildViewById(rootView, id);
      if (attachmentGuideline == null) {
        break missingId;
      }

      id = R.id.element_content;
      ConstraintLayout elementContent = ViewBindings.findChildViewById(rootView, id);
      if (elementContent == null) {
        break missingId;
      }

      id = R.id.form_icon;
      AppCompatImageView formIcon = ViewBindings.findChildViewById(rootView, id);
      if (formIcon == null) {
        break missingId;
      }

      id = R.id.form_label;
      TextView formLabel = ViewBindings.findChildViewById(rootView, id);
      if (formLabel == null) {
        break missingId;
      }

      id = R.id.form_name;
      TextView formName = ViewBindings.findChildViewById(rootView, id);
      if (formName == null) {
        break missingId;
      }

      id = R.id.form_submission_icon;
      AppCompatImageView formSubmissionIcon = ViewBindings.findChildViewById(rootView, id);
      if (formSubmissionIcon == null) {
        break missingId;
      }

      id = R.id.microCopy;
      TimestampView microCopy = ViewBindings.findChildViewById(rootView, id);
      if (microCopy == null) {
        break missingId;
      }

      id = R.id.open;
      TextView open = ViewBindings.findChildViewById(rootView, id);
      if (open == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // All ten lookups succeeded. The root is cast only here, so a root that is not a
      // ConstraintLayout fails with ClassCastException rather than through the missing-view path.
      return new ItemAuthenticatedFormBinding((ConstraintLayout) rootView, attachmentGuideline,
          elementContent, formIcon, formLabel, formName, formSubmissionIcon, microCopy, open, photo,
          status);
    }
    // getResourceName turns the int ID into its full resource name, so the message names the
    // missing view instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
