/*
 * Shows each error string it receives as a snackbar on the given conversation fragment.
 */
package com.welnemex.conversations.conversation

private class ShowErrorSnackbar(
    private val fragment: ConversationFragment
) : (String) -> Unit {
    override fun invoke(error: String) {
        fragment.showSnackbar(error)
    }
}
