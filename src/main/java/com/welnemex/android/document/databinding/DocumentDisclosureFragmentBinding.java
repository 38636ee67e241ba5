/*
 * Binds the views of the document_disclosure_fragment layout to final fields so callers skip
 * repeated lookups. The layout is a LinearLayout root holding an accept CallToActionButton, a
 * disclosure TextView, a title TextView, a ThemableImageView title icon and an updated TextView.
 * Either inflate overload creates the view tree and hands it to bind, and bind can also be called
 * directly on a view inflated elsewhere. bind looks up the five children in a fixed order and
 * throws as soon as one is absent, so a constructed binding never holds a null field.
 */
package com.welnemex.android.document.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.CallToActionButton;
import com.welnemex.android.common.ui.widget.ThemableImageView;
import com.welnemex.android.document.R;

public final class DocumentDisclosureFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CallToActionButton acceptButton;

  @NonNull
  public final TextView documentDisclosureText;

  @NonNull
  public final TextView title;

  @NonNull
  public final ThemableImageView titleIcon;

  @NonNull
  public final TextView updatedText;

  private DocumentDisclosureFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull CallToActionButton acceptButton, @NonNull TextView documentDisclosureText,
      @NonNull TextView title, @NonNull ThemableImageView titleIcon,
      @NonNull TextView updatedText) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.documentDisclosureText = documentDisclosureText;
    this.title = title;
    this.titleIcon = titleIcon;
    this.updatedText = updatedText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentDisclosureFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocumentDisclosureFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterwards lets the parent supply layout params while the
    // binding still wraps the inflated root rather than the parent. When attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.document_disclosure_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentDisclosureFragmentBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing, the exception names the
      // earliest one, starting with accept_button.
      id = R.id.accept_button;
      CallToActionButton acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.document_disclosure_text;
      TextView documentDisclosureText = ViewBindings.findChildViewById(rootView, id);
      if (documentDisclosureText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_icon;
      ThemableImageView titleIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleIcon == null) {
        break missingId;
      }

      id = R.id.updated_text;
      TextView updatedText = ViewBindings.findChildViewById(rootView, id);
      if (updatedText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type fails here with a
      // ClassCastException.
      return new DocumentDisclosureFragmentBinding((LinearLayout) rootView, acceptButton,
          documentDisclosureText, title, titleIcon, updatedText);
    }
    // id still holds the id whose lookup returned null, and getResourceName expands it into the
    // qualified package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
