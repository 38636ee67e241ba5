/*
 * Binds an item-selection dialog whose LinearLayout root holds a title, a RecyclerView for the
 * items, a loading bar, an error panel with its message, and retry and cancel buttons. The inflate
 * overloads create the layout unattached and pass its root to bind, which resolves all seven
 * children by id in field order. A missing child stops binding with a NullPointerException naming
 * the first absent id. Once all lookups pass, the root is cast to LinearLayout.
 */
package com.welnemex.zelle.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.zelle.ui.R;
import com.welnemex.zelle.ui.common.view.TintableProgressBar;

public final class ZelleFragmentItemSelectionDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button itemSelectionCancel;

  @NonNull
  public final RecyclerView itemSelectionContent;

  @NonNull
  public final ConstraintLayout itemSelectionError;

  /**
   * Looked up from the dialog root rather than from itemSelectionError, so it is found anywhere
   * under the root.
   */
  @NonNull
  public final TextView itemSelectionErrorMessage;

  @NonNull
  public final TintableProgressBar itemSelectionLoading;

  @NonNull
  public final Button itemSelectionRetry;

  @NonNull
  public final TextView itemSelectionTitle;

  private ZelleFragmentItemSelectionDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button itemSelectionCancel, @NonNull RecyclerView itemSelectionContent,
      @NonNull ConstraintLayout itemSelectionError, @NonNull TextView itemSelectionErrorMessage,
      @NonNull TintableProgressBar itemSelectionLoading, @NonNull Button itemSelectionRetry,
      @NonNull TextView itemSelectionTitle) {
    this.rootView = rootView;
    this.itemSelectionCancel = itemSelectionCancel;
    this.itemSelectionContent = itemSelectionContent;
    this.itemSelectionError = itemSelectionError;
    this.itemSelectionErrorMessage = itemSelectionErrorMessage;
    this.itemSelectionLoading = itemSelectionLoading;
    this.itemSelectionRetry = itemSelectionRetry;
    this.itemSelectionTitle = itemSelectionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching.
   */
  @NonNull
  public static ZelleFragmentItemSelectionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZelleFragmentItemSelectionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the returned view is the layout root even when a parent
    // is given.
    View root = inflater.inflate(R.layout.zelle_fragment_item_selection_dialog, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZelleFragmentItemSelectionDialogBinding bind(@NonNull View rootView) {
    // Holds the id under test so the exception after the block can name it.
    int id;
    missingId: {
      // The first failing lookup breaks out and later views are never searched, so each call
      // reports only one missing id.
      id = R.id.itemSelectionCancel;
      Button itemSelectionCancel = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectionCancel == null) {
        break missingId;
      }

      id = R.id.itemSelectionContent;
      RecyclerView itemSelectionContent = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectionContent == null) {
        break missingId;
      }

      id = R.id.itemSelectionError;
      ConstraintLayout itemSelectionError = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectionError == null) {
        break missingId;
      }

      id = R.id.itemSelectionErrorMessage;
      TextView itemSelectionErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectionErrorMessage == null) {
        break missingId;
      }

      id = R.id.itemSelectionLoading;
      TintableProgressBar itemSelectionLoading = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectionLoading == null) {
        break missingId;
      }

      id = R.id.itemSelectionRetry;
      Button itemSelectionRetry = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectionRetry == null) {
        break missingId;
      }

      id = R.id.itemSelectionTitle;
      TextView itemSelectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectionTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views; a root that is not a LinearLayout
      // fails here with ClassCastException.
      return new ZelleFragmentItemSelectionDialogBinding((LinearLayout) rootView, itemSelectionCancel, itemSelectionContent, itemSelectionError, itemSelectionErrorMessage, itemSelectionLoading, itemSelectionRetry, itemSelectionTitle);
    }
    // Example: if only itemSelectionRetry is missing, the first five lookups pass, id holds
    // R.id.itemSelectionRetry, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
