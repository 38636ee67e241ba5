/*
 * Gives typed, final references to the ten views of the fragment_ask_us_about_this_transaction
 * layout, with a FrameLayout as root. The two inflate overloads both end in bind, which searches
 * below the root for each view by id, in a fixed order. bind builds the instance only when all ten
 * are found. If any lookup fails, bind stops at that id and throws naming it, so later views are
 * never searched. Callers may also pass bind a tree inflated elsewhere, as long as it has these
 * ids and this root class.
 */
package com.welnemex.android.conversations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.conversations.R;

public final class FragmentAskUsAboutThisTransactionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button addToConversationButton;

  @NonNull
  public final Button callUsButton;

  @NonNull
  public final RecyclerView conversationList;

  @NonNull
  public final TextView description;

  @NonNull
  public final Button methodCancelButton;

  @NonNull
  public final NestedScrollView methodContent;

  @NonNull
  public final LinearLayout selectAConversationContent;

  @NonNull
  public final TextView selectAConversationDescription;

  @NonNull
  public final Button startAConversationButton;

  @NonNull
  public final TextView title;

  /**
   * Private, so bind is the only way in, and it calls this with ten non-null views in field order.
   */
  private FragmentAskUsAboutThisTransactionBinding(@NonNull FrameLayout rootView,
      @NonNull Button addToConversationButton, @NonNull Button callUsButton,
      @NonNull RecyclerView conversationList, @NonNull TextView description,
      @NonNull Button methodCancelButton, @NonNull NestedScrollView methodContent,
      @NonNull LinearLayout selectAConversationContent,
      @NonNull TextView selectAConversationDescription, @NonNull Button startAConversationButton,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.addToConversationButton = addToConversationButton;
    this.callUsButton = callUsButton;
    this.conversationList = conversationList;
    this.description = description;
    this.methodCancelButton = methodCancelButton;
    this.methodContent = methodContent;
    this.selectAConversationContent = selectAConversationContent;
    this.selectAConversationDescription = selectAConversationDescription;
    this.startAConversationButton = startAConversationButton;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAskUsAboutThisTransactionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and attachToParent false. The
    // root comes back detached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAskUsAboutThisTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed regardless of attachToParent, so the inflater returns the layout's own root
    // rather than the parent, which is what bind needs to receive.
    View root = inflater.inflate(R.layout.fragment_ask_us_about_this_transaction, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; a null one with attachToParent true throws NullPointerException
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAskUsAboutThisTransactionBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the exception.
    int id;
    // Lookups follow field order, so with call_us_button and title both absent the message names
    // call_us_button. Each found view is assigned to a typed local. A view of another class under
    // that id throws ClassCastException at the assignment instead of reaching the missing-view
    // path.
    missingId: {
      id = R.id.add_to_conversation_button;
      Button addToConversationButton = ViewBindings.findChildViewById(rootView, id);
      if (addToConversationButton == null) {
        break missingId;
      }

      id = R.id.call_us_button;
      Button callUsButton = ViewBindings.findChildViewById(rootView, id);
      if (callUsButton == null) {
        break missingId;
      }

      id = R.id.conversation_list;
      RecyclerView conversationList = ViewBindings.findChildViewById(rootView, id);
      if (conversationList == null) {
        break missingId;
      }

      // R.id.description is the same id constant used by other layouts in this package. Only views
      // below this root are searched, so a match in another tree does not count.
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.method_cancel_button;
      Button methodCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (methodCancelButton == null) {
        break missingId;
      }

      id = R.id.method_content;
      NestedScrollView methodContent = ViewBindings.findChildViewById(rootView, id);
      if (methodContent == null) {
        break missingId;
      }

      id = R.id.select_a_conversation_content;
      LinearLayout selectAConversationContent = ViewBindings.findChildViewById(rootView, id);
      if (selectAConversationContent == null) {
        break missingId;
      }

      id = R.id.select_a_conversation_description;
      TextView selectAConversationDescription = ViewBindings.findChildViewById(rootView, id);
      if (selectAConversationDescription == null) {
        break missingId;
      }

      id = R.id.start_a_conversation_button;
      Button startAConversationButton = ViewBindings.findChildViewById(rootView, id);
      if (startAConversationButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Runs only after all ten lookups succeed. The cast throws ClassCastException if the
      // layout's root element is not a FrameLayout.
      return new FragmentAskUsAboutThisTransactionBinding((FrameLayout) rootView,
          addToConversationButton, callUsButton, conversationList, description,
          methodCancelButton, methodContent, selectAConversationContent,
          selectAConversationDescription, startAConversationButton, title);
    }
    // Only reached by a break, with id holding the first missing view. getResourceName turns it
    // into the package:type/entry form, ending in id/title when title is the one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
