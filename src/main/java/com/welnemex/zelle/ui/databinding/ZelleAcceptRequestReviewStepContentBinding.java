/*
 * Gives callers typed access to the fifteen views of the accept-request review step layout, which
 * inflate adds directly into a caller-supplied parent. inflate adds the layout's views to parent
 * and then hands parent to bind, so the parent itself becomes the binding root. bind finds each
 * view by id beneath that root, in a fixed order, and builds the binding only once all are
 * present. The first absent id aborts with a NullPointerException naming it. The references are
 * final and set once in the private constructor.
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

import java.util.Objects;

/**
 * Each public field points at a view found under the root, and none can be null because bind
 * throws before construction if any lookup fails.
 */
public final class ZelleAcceptRequestReviewStepContentBinding implements ViewBinding {
  /**
   * When built through inflate this is the caller's parent, not a view from the layout, which is
   * why it is typed as a plain View.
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
  public final TextView fundingAccount;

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
   * Private, so instances come only from bind, which passes only views it has located.
   */
  private ZelleAcceptRequestReviewStepContentBinding(@NonNull View rootView,
      @NonNull TextView amountText, @NonNull ActivityAvatarView avatar,
      @NonNull MainActionButton bottomButton, @NonNull BottomPanel bottomPanel,
      @NonNull TextView enrolledAsText, @NonNull TextView footerText,
      @NonNull TextView fundingAccount, @NonNull TextView hintText,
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
    this.fundingAccount = fundingAccount;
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
    return rootView;
  }

  /**
   * Inflating with a parent and no attach flag adds the layout's views to parent at once, so
   * parent must be non-null. Calling this twice on one parent adds a second copy, and bind then
   * resolves each id to whichever match comes first among parent's children.
   */
  @NonNull
  public static ZelleAcceptRequestReviewStepContentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a message naming parent, since the layout's views must be attached to an
    // existing container that then serves as the root.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.zelle_accept_request_review_step_content, parent);
    // Binding parent rather than a separate inflated view means lookups cover parent's whole
    // subtree, including children it had before this call.
    return ZelleAcceptRequestReviewStepContentBinding.bind(parent);
  }

  /**
   * Resolves every view below rootView. The lookup helper inspects rootView's descendants but not
   * rootView itself, so an id carried by rootView alone would count as missing.
   */
  @NonNull
  public static ZelleAcceptRequestReviewStepContentBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so that after a break it still names the view that
    // was not found.
    int id;
    // Each lookup that returns null breaks out of this labeled block, skipping the constructor and
    // landing on the error path. For example, if amountText and avatar are found but bottomButton
    // is not, id still equals R.id.bottomButton and the lookups after it are never attempted.
    missingId: {
      id = R.id.amountText;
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

      id = R.id.fundingAccount;
      TextView fundingAccount = ViewBindings.findChildViewById(rootView, id);
      if (fundingAccount == null) {
        break missingId;
      }

      id = R.id.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.innerConstraintLayout;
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

      // Reached only when all fifteen lookups succeeded.
      return new ZelleAcceptRequestReviewStepContentBinding(rootView, amountText, avatar,
          bottomButton, bottomPanel, enrolledAsText, footerText, fundingAccount, hintText,
          innerConstraintLayout, nestedScrollView, noteInputLayout, noteInputText, progressBar,
          sentAtText, sentToText);
    }
    // getResourceName turns the numeric id into its full resource name, giving a readable message
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
