/*
 * Adds a dialog destination for AskUsAboutThisNounDialogFragment to a navigation graph, with one
 * action leading to conversation details.
 */
package com.welnemex.android.conversations.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.dialog
import com.welnemex.android.common.ui.navigation.defaultAction
import com.welnemex.android.conversations.noun.AskUsAboutThisNounDialogFragment
import com.welnemex.android.message.navigation.MessageDestinations

fun NavGraphBuilder.welnemexMobileConversationsNavigation(
    isTablet: Boolean,
) {
    dialog<AskUsAboutThisNounDialogFragment>(WelnemexMobileConversationsDestinations.AskUsAboutThisNounDialog.id) {
        // isTablet picks which conversation details destination id the action targets, so phones
        // and tablets can land on different destinations.
        defaultAction(
            WelnemexMobileConversationsDestinations.AskUsAboutThisNounDialog.toConversationDetails,
            MessageDestinations.ConversationDetails.id(isTablet),
        )
    }
}
