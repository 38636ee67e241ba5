/*
 * Wraps a Fragment in a no-argument function that returns that same fragment on every call.
 */
package com.welnemex.conversations.conversation

import androidx.fragment.app.Fragment

private class FragmentOwnerProducer(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
