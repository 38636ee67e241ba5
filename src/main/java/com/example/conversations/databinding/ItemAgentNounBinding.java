/*
 * Binds the agent noun layout, a ConstraintLayout root, to ten typed child views. These are text
 * fields for amount, description, details, label and title, plus a guideline, a nested
 * ConstraintLayout, an icon, a photo and a TimestampView. inflate builds the tree and delegates to
 * bind, which checks the ten IDs in a fixed order. bind either returns a fully populated instance
 * or throws for the first absent ID. The constructor is private and only bind calls it, so no
 * instance holds a null field.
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

public final class ItemAgentNounBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final Guideline attachmentGuideline;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView details;

  @NonNull
  public final TimestampView microCopy;

  @NonNull
  public final ConstraintLayout nounContent;

  @NonNull
  public final AppCompatImageView nounIcon;

  @NonNull
  public final TextView nounLabel;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final TextView title;

  /**
   * Five parameters are TextViews, so passing them in a different order from bind would still
   * compile but wire the wrong views.
   */
  private ItemAgentNounBinding(@NonNull ConstraintLayout rootView, @NonNull TextView amount,
      @NonNull Guideline attachmentGuideline, @NonNull TextView description,
      @NonNull TextView details, @NonNull TimestampView microCopy,
      @NonNull ConstraintLayout nounContent, @NonNull AppCompatImageView nounIcon,
      @NonNull TextView nounLabel, @NonNull ImageView photo, @NonNull TextView title) {
    this.rootView = rootView;
    this.amount = amount;
    this.attachmentGuideline = attachmentGuideline;
    this.description = description;
    this.details = details;
    this.microCopy = microCopy;
    this.nounContent = nounContent;
    this.nounIcon = nounIcon;
    this.nounLabel = nounLabel;
    this.photo = photo;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAgentNounBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not resolved against a container, and the
    // caller attaches the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAgentNounBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params; attaching by hand below keeps the layout root as
    // bind's input, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_agent_noun, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAgentNounBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in order and stop at the first null, leaving its ID in id: if microCopy and
    // photo are both missing, only microCopy is reported and nothing from nounContent onward is
    // searched.
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.attachment_guideline;
      Guideline attachmentGuideline = ViewBindings.findChildViewById(rootView, id);
      if (attachmentGuideline == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.details;
      TextView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.microCopy;
      // A view with this ID that is not a TimestampView fails with ClassCastException at this
      // assignment, not with the missing-view error.
      TimestampView microCopy = ViewBindings.findChildViewById(rootView, id);
      if (microCopy == null) {
        break missingId;
      }

      id = R.id.noun_content;
      ConstraintLayout nounContent = ViewBindings.findChildViewById(rootView, id);
      if (nounContent == null) {
        break missingId;
      }

      id = R.id.noun_icon;
      AppCompatImageView nounIcon = ViewBindings.findChildViewById(rootView, id);
      if (nounIcon == null) {
        break missingId;
      }

      id = R.id.noun_label;
      TextView nounLabel = ViewBindings.findChildViewById(rootView, id);
      if (nounLabel == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; nounContent is a separate one found under it.
      return new ItemAgentNounBinding((ConstraintLayout) rootView, amount, attachmentGuideline,
          description, details, microCopy, nounContent, nounIcon, nounLabel, photo, title);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
