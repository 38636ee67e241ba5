/*
 * Turns the card_messages layout into a typed holder for its root card and six child views: a
 * header, a message list, a menu button, a more-messages button, a progress bar and a
 * start-conversation button. Both inflate overloads build the tree and pass its root to bind,
 * which resolves each child by id and returns the binding only if all six exist, otherwise
 * throwing on the first absent one.
 */
package com.welnemex.android.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.ProgressBar;
import com.welnemex.android.dashboard.R;
import com.google.android.material.card.MaterialCardView;

public final class CardMessagesBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView messageCardHeader;

  @NonNull
  public final RecyclerView messageList;

  @NonNull
  public final ImageButton messagesMenu;

  @NonNull
  public final AppCompatButton moreMessages;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageButton startConversationButton;

  private CardMessagesBinding(@NonNull MaterialCardView rootView, @NonNull TextView messageCardHeader,
      @NonNull RecyclerView messageList, @NonNull ImageButton messagesMenu,
      @NonNull AppCompatButton moreMessages, @NonNull ProgressBar progressBar,
      @NonNull ImageButton startConversationButton) {
    this.rootView = rootView;
    this.messageCardHeader = messageCardHeader;
    this.messageList = messageList;
    this.messagesMenu = messagesMenu;
    this.moreMessages = moreMessages;
    this.progressBar = progressBar;
    this.startConversationButton = startConversationButton;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only supplies layout parameters; the root is attached
    // afterwards through addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.card_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardMessagesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // id is set before each lookup so the break leaves it on the failing view; checks run in
      // field order, from message_card_header to start_conversation_button. If more_messages and
      // progress_bar were both absent, the fourth check fails first and the message ends with
      // id/more_messages, leaving progress_bar unreported.
      id = R.id.message_card_header;
      TextView messageCardHeader = ViewBindings.findChildViewById(rootView, id);
      if (messageCardHeader == null) {
        break missingId;
      }

      id = R.id.message_list;
      RecyclerView messageList = ViewBindings.findChildViewById(rootView, id);
      if (messageList == null) {
        break missingId;
      }

      id = R.id.messages_menu;
      ImageButton messagesMenu = ViewBindings.findChildViewById(rootView, id);
      if (messagesMenu == null) {
        break missingId;
      }

      id = R.id.more_messages;
      AppCompatButton moreMessages = ViewBindings.findChildViewById(rootView, id);
      if (moreMessages == null) {
        break missingId;
      }

      // The lookup is limited to this root's descendants, so the progress_bar id reused in other
      // card layouts resolves to this card's own bar.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.start_conversation_button;
      ImageButton startConversationButton = ViewBindings.findChildViewById(rootView, id);
      if (startConversationButton == null) {
        break missingId;
      }

      // Casting after the six lookups means a root of the wrong type only surfaces as
      // ClassCastException when every child is present.
      return new CardMessagesBinding((MaterialCardView) rootView, messageCardHeader, messageList,
          messagesMenu, moreMessages, progressBar, startConversationButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
