/*
 * Wraps the generated ConversationFragmentBinding.bind in a (View) -> binding function, so it can
 * be passed wherever a function value is expected.
 */
package com.welnemex.conversations.conversation

import android.view.View

import com.example.conversations.databinding.ConversationFragmentBinding

private object ConversationFragmentViewBinder : (View) -> ConversationFragmentBinding {
    override fun invoke(view: View): ConversationFragmentBinding {
        return ConversationFragmentBinding.bind(view)
    }
}
