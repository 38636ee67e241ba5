/*
 * Binds the agent typing indicator, choosing the text from how many agents are typing.
 */
package com.welnemex.conversations.conversation.list

import com.welnemex.conversations.author.model.Author
import com.welnemex.conversations.common.recycler.ViewBindingRecyclerHolder
import com.welnemex.conversations.common.recycler.ViewBindingRecyclerModel
import com.example.conversations.R
import com.example.conversations.databinding.AgentTypingBinding

data class AgentTypingIndicatorRecyclerModel(
  private val agents: List<Author>
) : ViewBindingRecyclerModel<AgentTypingBinding>(AgentTypingBinding::inflate) {
  override fun bind(holder: ViewBindingRecyclerHolder<AgentTypingBinding>) = with(holder) {
    super.bind(holder)

    // One agent gives agent_is_typing with that agent's first name. Two or more give the shared
    // multiple-people string. An empty list throws IllegalStateException from error().
    when (agents.size) {
      0 -> error("Typing Indicator must contain at least one agent.")
      1 -> views.typingText.text =
        holder.context.getString(R.string.agent_is_typing, agents.first().firstName)
      else -> views.typingText.setText(R.string.multiple_people_are_typing)
    }
  }
}
