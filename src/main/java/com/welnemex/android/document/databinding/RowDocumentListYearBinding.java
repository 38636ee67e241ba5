/*
 * Binds the row_document_list_year layout, a FrameLayout root with one year TextView. The inflate
 * overloads inflate the layout and hand its root to bind. bind finds the year view by id or throws
 * NullPointerException naming the missing id.
 */
package com.welnemex.android.document.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.document.R;

/**
 * Binding for row_document_list_year: the year heading above its documents.
 */
public final class RowDocumentListYearBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView year;

  private RowDocumentListYearBinding(@NonNull FrameLayout rootView, @NonNull TextView year) {
    this.rootView = rootView;
    this.year = year;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowDocumentListYearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowDocumentListYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent but never attached by the inflater. The explicit
    // addView below attaches it only when asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.row_document_list_year, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowDocumentListYearBinding bind(@NonNull View rootView) {
    // The variable will be set to the ID of the view that is missing, if any.
    int id;
    missingId: {
      id = R.id.year;
      // With only one required view, a null result here is the only path to the throw below.
      TextView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after the lookup, so a root of another type throws
      // ClassCastException here.
      return new RowDocumentListYearBinding((FrameLayout) rootView, year);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
