/*
 * Binds a payment memo form with two text entry groups, a header, a scroll container and a
 * positive and a negative button. Each entry group has an input, a layout, a hint and a counter.
 * inflate adds the layout's views into a caller-supplied parent and then calls bind on that
 * parent, so the parent itself becomes the binding root. bind looks up each of the twelve child
 * views by resource id and fails on the first one that is absent. The binding's references are
 * final and do not change after construction.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.grip.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Objects;

/**
 * Holds direct references to the views found once in bind, so callers reach them without repeated
 * searches through the hierarchy.
 */
public final class ViewPaymentMemoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextInputEditText editComment;

  @NonNull
  public final AppCompatTextView editCommentCounter;

  @NonNull
  public final AppCompatTextView editCommentHint;

  @NonNull
  public final TextInputLayout editCommentLayout;

  @NonNull
  public final TextInputEditText editMemo;

  @NonNull
  public final AppCompatTextView editMemoCounter;

  @NonNull
  public final AppCompatTextView editMemoHint;

  @NonNull
  public final TextInputLayout editMemoLayout;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final TextView noteHeader;

  @NonNull
  public final Button positiveButton;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Private so that instances come only from bind, which has already checked every reference for
   * null.
   */
  private ViewPaymentMemoBinding(@NonNull View rootView, @NonNull TextInputEditText editComment,
      @NonNull AppCompatTextView editCommentCounter, @NonNull AppCompatTextView editCommentHint,
      @NonNull TextInputLayout editCommentLayout, @NonNull TextInputEditText editMemo,
      @NonNull AppCompatTextView editMemoCounter, @NonNull AppCompatTextView editMemoHint,
      @NonNull TextInputLayout editMemoLayout, @NonNull Button negativeButton,
      @NonNull TextView noteHeader, @NonNull Button positiveButton,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.editComment = editComment;
    this.editCommentCounter = editCommentCounter;
    this.editCommentHint = editCommentHint;
    this.editCommentLayout = editCommentLayout;
    this.editMemo = editMemo;
    this.editMemoCounter = editMemoCounter;
    this.editMemoHint = editMemoHint;
    this.editMemoLayout = editMemoLayout;
    this.negativeButton = negativeButton;
    this.noteHeader = noteHeader;
    this.positiveButton = positiveButton;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPaymentMemoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required, not optional: the layout is added straight into it, and it is the
    // root that bind searches.
    Objects.requireNonNull(parent, "parent");
    // Because parent is non-null, the two-argument inflate attaches the inflated views to it; the
    // returned view is not kept.
    inflater.inflate(R.layout.view_payment_memo, parent);
    // Binding the parent rather than an inflated child means getRoot returns the caller's own
    // container.
    return bind(parent);
  }

  @NonNull
  public static ViewPaymentMemoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup breaks out of this labeled block on a null result, skipping the constructor
    // call; id keeps the last id tried, so the error below names exactly the first missing view.
    missingId: {
      id = R.id.edit_comment;
      // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself,
      // and returns null when no descendant carries the id.
      TextInputEditText editComment = ViewBindings.findChildViewById(rootView, id);
      if (editComment == null) {
        break missingId;
      }

      id = R.id.edit_comment_counter;
      AppCompatTextView editCommentCounter = ViewBindings.findChildViewById(rootView, id);
      if (editCommentCounter == null) {
        break missingId;
      }

      id = R.id.edit_comment_hint;
      AppCompatTextView editCommentHint = ViewBindings.findChildViewById(rootView, id);
      if (editCommentHint == null) {
        break missingId;
      }

      id = R.id.edit_comment_layout;
      TextInputLayout editCommentLayout = ViewBindings.findChildViewById(rootView, id);
      if (editCommentLayout == null) {
        break missingId;
      }

      id = R.id.edit_memo;
      TextInputEditText editMemo = ViewBindings.findChildViewById(rootView, id);
      if (editMemo == null) {
        break missingId;
      }

      id = R.id.edit_memo_counter;
      AppCompatTextView editMemoCounter = ViewBindings.findChildViewById(rootView, id);
      if (editMemoCounter == null) {
        break missingId;
      }

      id = R.id.edit_memo_hint;
      AppCompatTextView editMemoHint = ViewBindings.findChildViewById(rootView, id);
      if (editMemoHint == null) {
        break missingId;
      }

      id = R.id.edit_memo_layout;
      TextInputLayout editMemoLayout = ViewBindings.findChildViewById(rootView, id);
      if (editMemoLayout == null) {
        break missingId;
      }

      id = R.id.negative_button;
      Button negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.note_header;
      TextView noteHeader = ViewBindings.findChildViewById(rootView, id);
      if (noteHeader == null) {
        break missingId;
      }

      id = R.id.positive_button;
      Button positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded, so every constructor argument is non-null.
      return new ViewPaymentMemoBinding(rootView, editComment, editCommentCounter, editCommentHint,
          editCommentLayout, editMemo, editMemoCounter, editMemoHint, editMemoLayout,
          negativeButton, noteHeader, positiveButton, scrollView);
    }
    // For example, if edit_comment and edit_comment_counter are found but edit_comment_hint is
    // not, id still holds R.id.edit_comment_hint, and getResourceName returns its full
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
