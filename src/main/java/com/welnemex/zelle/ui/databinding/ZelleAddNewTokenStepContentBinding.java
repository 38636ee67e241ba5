/*
 * Binds four views that the zelle_add_new_token_step_content layout places directly inside a
 * parent supplied by the caller: an edit field, its TextInputLayout, a send button and a text
 * view. inflate adds the layout's views to the parent and then binds the parent itself, so getRoot
 * returns that parent rather than a new view. bind looks up each view in a fixed order and fails
 * on the first one it cannot find.
 */
package com.welnemex.zelle.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.zelle.ui.R;
import com.welnemex.zelle.ui.common.view.buttons.MainActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ZelleAddNewTokenStepContentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextInputEditText inputText;

  @NonNull
  public final TextInputLayout inputTextLayout;

  @NonNull
  public final MainActionButton sendButton;

  @NonNull
  public final TextView text;

  private ZelleAddNewTokenStepContentBinding(@NonNull View rootView,
      @NonNull TextInputEditText inputText, @NonNull TextInputLayout inputTextLayout,
      @NonNull MainActionButton sendButton, @NonNull TextView text) {
    this.rootView = rootView;
    this.inputText = inputText;
    this.inputTextLayout = inputTextLayout;
    this.sendButton = sendButton;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ZelleAddNewTokenStepContentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This explicit check turns a null parent into a NullPointerException that names the
    // parameter, before any inflation is attempted.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent. That is why bind is then
    // called on parent and searches it for the children.
    inflater.inflate(R.layout.zelle_add_new_token_step_content, parent);
    return bind(parent);
  }

  @NonNull
  public static ZelleAddNewTokenStepContentBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the view it was
    // seeking. For example, if inputText is found but inputTextLayout is not, id stays
    // R.id.inputTextLayout, and sendButton and text are never looked up.
    missingId: {
      id = R.id.inputText;
      TextInputEditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.inputTextLayout;
      TextInputLayout inputTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputTextLayout == null) {
        break missingId;
      }

      id = R.id.sendButton;
      MainActionButton sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ZelleAddNewTokenStepContentBinding(rootView, inputText, inputTextLayout, sendButton,
          text);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the exception
    // message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
