/*
 * Holds direct references to the views of the item_authenticated_form_submission layout: form
 * icon, name and label, submission icon, status, a guideline and a TimestampView. The inflate
 * methods build the layout and pass its root to bind. bind uses the root itself as
 * contentContainer, then looks up the remaining children by ID in a fixed order. It returns a
 * binding whose final fields are set once, or throws naming the first ID it could not find.
 */
package com.example.conversations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ItemAuthenticatedFormSubmissionBinding implements ViewBinding {
  /**
   * The inflated top-level view that getRoot returns. contentContainer points at this same view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind assigns the root here instead of searching for a child, so this
   * field can never be reported missing.
   */
  @NonNull
  public final ConstraintLayout contentContainer;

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
  public final Guideline nounGuideline;

  @NonNull
  public final TextView status;

  private ItemAuthenticatedFormSubmissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentContainer, @NonNull ConstraintLayout elementContent,
      @NonNull AppCompatImageView formIcon, @NonNull TextView formLabel, @NonNull TextView formName,
      @NonNull AppCompatImageView formSubmissionIcon, @NonNull TimestampView microCopy,
      @NonNull Guideline nounGuideline, @NonNull TextView status) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.elementContent = elementContent;
    this.formIcon = formIcon;
    this.formLabel = formLabel;
    this.formName = formName;
    this.formSubmissionIcon = formSubmissionIcon;
    this.microCopy = microCopy;
    this.nounGuideline = nounGuideline;
    this.status = status;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAuthenticatedFormSubmissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAuthenticatedFormSubmissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the result is the layout's root and not parent. parent only
    // supplies layout params, and attaching happens in the next step.
    View root = inflater.inflate(R.layout.item_authenticated_form_submission, parent, false);
    // parent must be non-null when attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAuthenticatedFormSubmissionBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so a missing view can be named in the exception.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException at once, before any missing-ID check.
      ConstraintLayout contentContainer = (ConstraintLayout) rootView;

      // Lookups start here and stop at the first absent view. If both form_name and status are
      // missing, the message names form_name.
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

      id = R.id.noun_guideline;
      Guideline nounGuideline = ViewBindings.findChildViewById(rootView, id);
      if (nounGuideline == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // rootView fills both the root and the contentContainer slot, so getRoot() and
      // contentContainer return the same view.
      return new ItemAuthenticatedFormSubmissionBinding((ConstraintLayout) rootView,
          contentContainer, elementContent, formIcon, formLabel, formName, formSubmissionIcon,
          microCopy, nounGuideline, status);
    }
    // Turns the int ID held in id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
