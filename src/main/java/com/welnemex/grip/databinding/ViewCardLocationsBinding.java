/*
 * Binds the views of the card-locations layout, which is inflated directly into a caller-supplied
 * parent that then acts as the binding root. inflate attaches the layout content to parent and
 * calls bind on parent. bind resolves thirteen views by id: two checkboxes with their containers
 * and headers, the disclaimer, label, divider, an item container, both buttons and the save
 * container. Every lookup must succeed. The first failure throws a NullPointerException naming the
 * missing resource, and no partial binding is ever returned.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.grip.R;

import java.util.Objects;

public final class ViewCardLocationsBinding implements ViewBinding {
  /**
   * The view given to bind; after inflate this is the caller's parent rather than a view from the
   * layout.
   */
  @NonNull
  private final View rootView;

  /**
   * Bound separately from its container, so the layout must give both the checkbox and the
   * container their own ids.
   */
  @NonNull
  public final AppCompatCheckBox blockTransactionCheckbox;

  @NonNull
  public final FrameLayout blockTransactionCheckboxContainer;

  @NonNull
  public final TextView blockTransactionsHeader;

  @NonNull
  public final TextView disclaimer;

  @NonNull
  public final View divider;

  /**
   * Resolved like the other views even though it is a container; its own children are not bound
   * here.
   */
  @NonNull
  public final ConstraintLayout internationalItem;

  @NonNull
  public final TextView label;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final Button positiveButton;

  @NonNull
  public final LinearLayout saveContainer;

  /**
   * Paired with its container and header like the block-transaction checkbox; all three are
   * required.
   */
  @NonNull
  public final AppCompatCheckBox sendNotificationCheckbox;

  @NonNull
  public final FrameLayout sendNotificationCheckboxContainer;

  @NonNull
  public final TextView sendNotificationHeader;

  /**
   * Private and called only from bind after every lookup has returned a view, so every public
   * field is non-null for the lifetime of the binding.
   */
  private ViewCardLocationsBinding(@NonNull View rootView,
      @NonNull AppCompatCheckBox blockTransactionCheckbox,
      @NonNull FrameLayout blockTransactionCheckboxContainer,
      @NonNull TextView blockTransactionsHeader, @NonNull TextView disclaimer, @NonNull View divider,
      @NonNull ConstraintLayout internationalItem, @NonNull TextView label,
      @NonNull Button negativeButton, @NonNull Button positiveButton,
      @NonNull LinearLayout saveContainer, @NonNull AppCompatCheckBox sendNotificationCheckbox,
      @NonNull FrameLayout sendNotificationCheckboxContainer,
      @NonNull TextView sendNotificationHeader) {
    this.rootView = rootView;
    this.blockTransactionCheckbox = blockTransactionCheckbox;
    this.blockTransactionCheckboxContainer = blockTransactionCheckboxContainer;
    this.blockTransactionsHeader = blockTransactionsHeader;
    this.disclaimer = disclaimer;
    this.divider = divider;
    this.internationalItem = internationalItem;
    this.label = label;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.saveContainer = saveContainer;
    this.sendNotificationCheckbox = sendNotificationCheckbox;
    this.sendNotificationCheckboxContainer = sendNotificationCheckboxContainer;
    this.sendNotificationHeader = sendNotificationHeader;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardLocationsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent cannot be null because the layout's views are placed directly inside it and it
    // becomes the root.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the content to parent, so bind can then locate every child
    // from parent.
    inflater.inflate(R.layout.view_card_locations, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCardLocationsBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id holding the resource of the lookup that failed. Lookups run in the
    // alphabetical order of the id names: if both the disclaimer and the label are absent, the
    // message names the disclaimer.
    missingId: {
      id = R.id.block_transaction_checkbox;
      AppCompatCheckBox blockTransactionCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (blockTransactionCheckbox == null) {
        break missingId;
      }

      id = R.id.block_transaction_checkbox_container;
      FrameLayout blockTransactionCheckboxContainer = ViewBindings.findChildViewById(rootView, id);
      if (blockTransactionCheckboxContainer == null) {
        break missingId;
      }

      id = R.id.block_transactions_header;
      TextView blockTransactionsHeader = ViewBindings.findChildViewById(rootView, id);
      if (blockTransactionsHeader == null) {
        break missingId;
      }

      id = R.id.disclaimer;
      TextView disclaimer = ViewBindings.findChildViewById(rootView, id);
      if (disclaimer == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Found by id like any other view, whatever children it holds.
      id = R.id.international_item;
      ConstraintLayout internationalItem = ViewBindings.findChildViewById(rootView, id);
      if (internationalItem == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.negative_button;
      Button negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positive_button;
      Button positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.save_container;
      LinearLayout saveContainer = ViewBindings.findChildViewById(rootView, id);
      if (saveContainer == null) {
        break missingId;
      }

      // The second checkbox group is checked only after the buttons and save container have been
      // found.
      id = R.id.send_notification_checkbox;
      AppCompatCheckBox sendNotificationCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (sendNotificationCheckbox == null) {
        break missingId;
      }

      id = R.id.send_notification_checkbox_container;
      FrameLayout sendNotificationCheckboxContainer = ViewBindings.findChildViewById(rootView, id);
      if (sendNotificationCheckboxContainer == null) {
        break missingId;
      }

      id = R.id.send_notification_header;
      TextView sendNotificationHeader = ViewBindings.findChildViewById(rootView, id);
      if (sendNotificationHeader == null) {
        break missingId;
      }

      // Reached only once all thirteen views were found.
      return new ViewCardLocationsBinding(rootView, blockTransactionCheckbox,
          blockTransactionCheckboxContainer, blockTransactionsHeader, disclaimer, divider,
          internationalItem, label, negativeButton, positiveButton, saveContainer,
          sendNotificationCheckbox, sendNotificationCheckboxContainer, sendNotificationHeader);
    }
    // Builds the error message from the full resource name of the id at which the lookups stopped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
