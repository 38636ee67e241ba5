/*
 * Binds the fragment_transfer_process layout, whose root is a ViewFlipper, to twelve public view
 * fields. Eleven of them are looked up below the root, and one, transferProcessFlipper, is the
 * root itself. inflate delegates to bind, which checks the ids in field order and throws with the
 * resource name of the first one that is missing. Only when all lookups succeed does it build the
 * object, so the same ViewFlipper ends up stored both as rootView and as transferProcessFlipper.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.SuccessView;
import com.welnemex.grip.R;
import com.welnemex.grip.transfer.interactive.FinalizeTransferView;
import com.welnemex.grip.transfer.interactive.ReviewTransferView;
import com.welnemex.grip.transfer.interactive.TransferAccountSelectionView;
import com.welnemex.grip.transfer.interactive.TransferClassSelectionView;
import com.welnemex.grip.transfer.interactive.TransferTypeSelectionView;
import com.welnemex.grip.widget.SecurityQuestionsView;

/**
 * Every public field is final and non-null once an instance exists, because the constructor is
 * reached only after all lookups in bind succeed.
 */
public final class FragmentTransferProcessBinding implements ViewBinding {
  @NonNull
  private final ViewFlipper rootView;

  @NonNull
  public final FinalizeTransferView finalizeTransfer;

  /**
   * Bound separately from finalizeTransfer; bind does not check how the two are nested in the
   * layout.
   */
  @NonNull
  public final ScrollView finalizeTransferParent;

  /**
   * fromAccountSelection and toAccountSelection share one view type, so they are told apart only
   * by their ids, from_account_selection and to_account_selection.
   */
  @NonNull
  public final TransferAccountSelectionView fromAccountSelection;

  @NonNull
  public final ReviewTransferView reviewTransfer;

  @NonNull
  public final ScrollView reviewTransferParent;

  @NonNull
  public final SecurityQuestionsView securityQuestions;

  @NonNull
  public final ScrollView securityQuestionsParent;

  @NonNull
  public final SuccessView success;

  @NonNull
  public final TransferAccountSelectionView toAccountSelection;

  @NonNull
  public final TransferClassSelectionView transferClassSelection;

  /**
   * Same object as rootView, set from a cast of the root in bind rather than from a lookup.
   */
  @NonNull
  public final ViewFlipper transferProcessFlipper;

  @NonNull
  public final TransferTypeSelectionView transferTypeSelection;

  /**
   * Argument order must match the call in bind; two parameters share TransferAccountSelectionView
   * and three share ScrollView, so swapping same-typed arguments would still compile.
   */
  private FragmentTransferProcessBinding(@NonNull ViewFlipper rootView,
      @NonNull FinalizeTransferView finalizeTransfer, @NonNull ScrollView finalizeTransferParent,
      @NonNull TransferAccountSelectionView fromAccountSelection,
      @NonNull ReviewTransferView reviewTransfer, @NonNull ScrollView reviewTransferParent,
      @NonNull SecurityQuestionsView securityQuestions,
      @NonNull ScrollView securityQuestionsParent, @NonNull SuccessView success,
      @NonNull TransferAccountSelectionView toAccountSelection,
      @NonNull TransferClassSelectionView transferClassSelection,
      @NonNull ViewFlipper transferProcessFlipper,
      @NonNull TransferTypeSelectionView transferTypeSelection) {
    this.rootView = rootView;
    this.finalizeTransfer = finalizeTransfer;
    this.finalizeTransferParent = finalizeTransferParent;
    this.fromAccountSelection = fromAccountSelection;
    this.reviewTransfer = reviewTransfer;
    this.reviewTransferParent = reviewTransferParent;
    this.securityQuestions = securityQuestions;
    this.securityQuestionsParent = securityQuestionsParent;
    this.success = success;
    this.toAccountSelection = toAccountSelection;
    this.transferClassSelection = transferClassSelection;
    this.transferProcessFlipper = transferProcessFlipper;
    this.transferTypeSelection = transferTypeSelection;
  }

  @Override
  @NonNull
  public ViewFlipper getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransferProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransferProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the ViewFlipper root, which bind requires; with
    // true it would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_transfer_process, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransferProcessBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; a missing one breaks out with its id.
    int id;
    // Ten lookups run before the cast of the root and one after it; any null breaks to the throw
    // below with id set to that lookup's id.
    missingId: {
      id = R.id.finalize_transfer;
      FinalizeTransferView finalizeTransfer = ViewBindings.findChildViewById(rootView, id);
      if (finalizeTransfer == null) {
        break missingId;
      }

      id = R.id.finalize_transfer_parent;
      ScrollView finalizeTransferParent = ViewBindings.findChildViewById(rootView, id);
      if (finalizeTransferParent == null) {
        break missingId;
      }

      id = R.id.from_account_selection;
      TransferAccountSelectionView fromAccountSelection = ViewBindings.findChildViewById(rootView, id);
      if (fromAccountSelection == null) {
        break missingId;
      }

      id = R.id.review_transfer;
      ReviewTransferView reviewTransfer = ViewBindings.findChildViewById(rootView, id);
      if (reviewTransfer == null) {
        break missingId;
      }

      id = R.id.review_transfer_parent;
      ScrollView reviewTransferParent = ViewBindings.findChildViewById(rootView, id);
      if (reviewTransferParent == null) {
        break missingId;
      }

      id = R.id.security_questions;
      SecurityQuestionsView securityQuestions = ViewBindings.findChildViewById(rootView, id);
      if (securityQuestions == null) {
        break missingId;
      }

      id = R.id.security_questions_parent;
      ScrollView securityQuestionsParent = ViewBindings.findChildViewById(rootView, id);
      if (securityQuestionsParent == null) {
        break missingId;
      }

      id = R.id.success;
      SuccessView success = ViewBindings.findChildViewById(rootView, id);
      if (success == null) {
        break missingId;
      }

      id = R.id.to_account_selection;
      TransferAccountSelectionView toAccountSelection = ViewBindings.findChildViewById(rootView, id);
      if (toAccountSelection == null) {
        break missingId;
      }

      id = R.id.transfer_class_selection;
      TransferClassSelectionView transferClassSelection = ViewBindings.findChildViewById(rootView, id);
      if (transferClassSelection == null) {
        break missingId;
      }

      // The flipper is the root, which findChildViewById never returns because it searches only
      // below the root, so it is taken by cast; a root that is not a ViewFlipper throws
      // ClassCastException here, after ten lookups succeed and before transfer_type_selection is
      // checked.
      ViewFlipper transferProcessFlipper = (ViewFlipper) rootView;

      // id is reassigned after the cast, so a missing transfer_type_selection is still reported by
      // name like the others.
      id = R.id.transfer_type_selection;
      TransferTypeSelectionView transferTypeSelection = ViewBindings.findChildViewById(rootView, id);
      if (transferTypeSelection == null) {
        break missingId;
      }

      // rootView is cast a second time here, and both casts yield the same object.
      return new FragmentTransferProcessBinding((ViewFlipper) rootView, finalizeTransfer,
          finalizeTransferParent, fromAccountSelection, reviewTransfer, reviewTransferParent,
          securityQuestions, securityQuestionsParent, success, toAccountSelection,
          transferClassSelection, transferProcessFlipper, transferTypeSelection);
    }
    // Example: if security_questions is absent, the finalize, from-account and review lookups
    // pass, id becomes security_questions, the break fires, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
