/*
 * Holds typed references to the views of the row_document_list_document layout: divider, row
 * container, download progress, icon, subtext and title. Both inflate overloads end in bind. bind
 * looks up each child by id, in field order, and either builds the binding or throws
 * NullPointerException naming the first id it could not find.
 */
package com.welnemex.android.document.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.CardSectionView;
import com.welnemex.android.document.R;

/**
 * Binding for row_document_list_document, whose root is a CardSectionView. The same root is
 * exposed twice, as cardSection and through getRoot.
 */
public final class RowDocumentListDocumentBinding implements ViewBinding {
  @NonNull
  private final CardSectionView rootView;

  @NonNull
  public final CardSectionView cardSection;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout documentListRow;

  @NonNull
  public final ProgressBar downloadProgress;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView subtext;

  @NonNull
  public final TextView title;

  private RowDocumentListDocumentBinding(@NonNull CardSectionView rootView,
      @NonNull CardSectionView cardSection, @NonNull View divider,
      @NonNull LinearLayout documentListRow, @NonNull ProgressBar downloadProgress,
      @NonNull ImageView icon, @NonNull TextView subtext, @NonNull TextView title) {
    this.rootView = rootView;
    this.cardSection = cardSection;
    this.divider = divider;
    this.documentListRow = documentListRow;
    this.downloadProgress = downloadProgress;
    this.icon = icon;
    this.subtext = subtext;
    this.title = title;
  }

  @Override
  @NonNull
  public CardSectionView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowDocumentListDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until someone
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowDocumentListDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater create layout params for it, while false stops the
    // inflater from attaching. Attaching is done by hand below, so bind always receives the
    // layout's own root.
    View root = inflater.inflate(R.layout.row_document_list_document, parent, false);
    // With attachToParent true the parent must be non-null; a null parent makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowDocumentListDocumentBinding bind(@NonNull View rootView) {
    // The variable will be set to the ID of the view that is missing, if any.
    int id;
    missingId: {
      // The root is cast before any child lookup, so a root that is not a CardSectionView throws
      // ClassCastException instead of the missing-view NullPointerException.
      CardSectionView cardSection = (CardSectionView) rootView;

      // Each step stores its id before the lookup, so a break leaves id holding the absent view's
      // id. For example, if only subtext is missing, id equals R.id.subtext when control reaches
      // the throw.
      id = R.id.divider;
      // findChildViewById searches the root's children for the id and returns null when none
      // matches.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.document_list_row;
      LinearLayout documentListRow = ViewBindings.findChildViewById(rootView, id);
      if (documentListRow == null) {
        break missingId;
      }

      id = R.id.download_progress;
      ProgressBar downloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgress == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.subtext;
      TextView subtext = ViewBindings.findChildViewById(rootView, id);
      if (subtext == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all six lookups found their view.
      return new RowDocumentListDocumentBinding((CardSectionView) rootView, cardSection, divider,
          documentListRow, downloadProgress, icon, subtext, title);
    }
    // getResourceName turns the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
