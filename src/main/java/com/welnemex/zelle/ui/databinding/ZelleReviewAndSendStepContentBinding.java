/*
 * Binds the review-and-send content layout, whose views are inflated straight into a
 * caller-supplied parent rather than under a root of their own. inflate adds the layout's views to
 * that parent and binds against the parent, so the parent becomes the binding root. bind resolves
 * fourteen children in turn, covering amount, avatar, action button, panel, texts, note input,
 * scroll view and progress bar, and either returns a binding holding all of them or throws naming
 * the first one it could not find.
 */
package com.welnemex.zelle.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.zelle.ui.R;
import com.welnemex.zelle.ui.activity.ActivityAvatarView;
import com.welnemex.zelle.ui.common.view.TintableProgressBar;
import com.welnemex.zelle.ui.common.view.buttons.BottomPanel;
import com.welnemex.zelle.ui.common.view.buttons.MainActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ZelleReviewAndSendStepContentBinding implements ViewBinding {
  /**
   * Typed as View because it is whatever parent the layout was inflated into, not a view created
   * by this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final ActivityAvatarView avatar;

  @NonNull
  public final MainActionButton bottomButton;

  @NonNull
  public final BottomPanel bottomPanel;

  @NonNull
  public final TextView enrolledAsText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ConstraintLayout innerConstraintLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextInputLayout noteInputLayout;

  @NonNull
  public final TextInputEditText noteInputText;

  @NonNull
  public final TintableProgressBar progressBar;

  @NonNull
  public final TextView sentAtText;

  @NonNull
  public final TextView sentToText;

  /**
   * Stores the bind results unchanged; the constructor is private so only bind can create an
   * instance.
   */
  private ZelleReviewAndSendStepContentBinding(@NonNull View rootView,
      @NonNull TextView amountText, @NonNull ActivityAvatarView avatar,
      @NonNull MainActionButton bottomButton, @NonNull BottomPanel bottomPanel,
      @NonNull TextView enrolledAsText, @NonNull TextView footerText, @NonNull TextView hintText,
      @NonNull ConstraintLayout innerConstraintLayout, @NonNull NestedScrollView nestedScrollView,
      @NonNull TextInputLayout noteInputLayout, @NonNull TextInputEditText noteInputText,
      @NonNull TintableProgressBar progressBar, @NonNull TextView sentAtText,
      @NonNull TextView sentToText) {
    this.rootView = rootView;
    this.amountText = amountText;
    this.avatar = avatar;
    this.bottomButton = bottomButton;
    this.bottomPanel = bottomPanel;
    this.enrolledAsText = enrolledAsText;
    this.footerText = footerText;
    this.hintText = hintText;
    this.innerConstraintLayout = innerConstraintLayout;
    this.nestedScrollView = nestedScrollView;
    this.noteInputLayout = noteInputLayout;
    this.noteInputText = noteInputText;
    this.progressBar = progressBar;
    this.sentAtText = sentAtText;
    this.sentToText = sentToText;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the same view bind searched: the parent given to inflate, or whatever view a direct
    // bind call received.
    return rootView;
  }

  @NonNull
  public static ZelleReviewAndSendStepContentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check fails fast with the message "parent"; the layout has to be inflated into
    // an existing container, so there is no parent-less overload.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent, so the bind call that
    // follows can find them under it.
    inflater.inflate(R.layout.zelle_review_and_send_step_content, parent);
    return bind(parent);
  }

  @NonNull
  public static ZelleReviewAndSendStepContentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.amountText;
      // Each lookup searches the views under rootView; the order of the fourteen lookups sets
      // which ID is reported when several are missing.
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.avatar;
      ActivityAvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.bottomButton;
      MainActionButton bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.bottomPanel;
      BottomPanel bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = R.id.enrolledAsText;
      TextView enrolledAsText = ViewBindings.findChildViewById(rootView, id);
      if (enrolledAsText == null) {
        break missingId;
      }

      id = R.id.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.innerConstraintLayout;
      // The inner layout is typed as ConstraintLayout, so a view with this ID of another type
      // fails with ClassCastException rather than the missing-view error.
      ConstraintLayout innerConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerConstraintLayout == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.noteInputLayout;
      TextInputLayout noteInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (noteInputLayout == null) {
        break missingId;
      }

      id = R.id.noteInputText;
      // For example, if the note edit text is absent but the ten views before it are present, id
      // is R.id.noteInputText when the break runs, and the error names it.
      TextInputEditText noteInputText = ViewBindings.findChildViewById(rootView, id);
      if (noteInputText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      TintableProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sentAtText;
      TextView sentAtText = ViewBindings.findChildViewById(rootView, id);
      if (sentAtText == null) {
        break missingId;
      }

      id = R.id.sentToText;
      TextView sentToText = ViewBindings.findChildViewById(rootView, id);
      if (sentToText == null) {
        break missingId;
      }

      // rootView is passed through without a cast, so unlike the step bindings any view type is
      // accepted as the root.
      return new ZelleReviewAndSendStepContentBinding(rootView, amountText, avatar, bottomButton,
          bottomPanel, enrolledAsText, footerText, hintText, innerConstraintLayout, nestedScrollView,
          noteInputLayout, noteInputText, progressBar, sentAtText, sentToText);
    }
    // getResourceName uses the resources of the searched view to turn the saved ID into a readable
    // name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
