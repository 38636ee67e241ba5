/*
 * Builds the message part of a navigation graph and wires its actions. On a tablet, one dual-pane
 * fragment is added, and it takes the actions of all four message screens, since their ids all
 * equal the dual-pane id. On a phone, each screen becomes its own fragment destination with only
 * its own actions. The image-details destination is added in both cases. Action targets are
 * resolved through id(isTablet), so on tablets they point back at the dual-pane id wherever the
 * target has such a function.
 */
package com.welnemex.android.message.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder
import androidx.navigation.fragment.fragment
import com.welnemex.android.account.navigation.AccountDestinations
import com.welnemex.android.common.ui.navigation.defaultAction
import com.welnemex.android.externaltransferaccount.navigation.ExternalTransferAccountDestinations
import com.welnemex.android.institution.navigation.InstitutionDestinations
import com.welnemex.android.message.view.AlertDetailsFragment
import com.welnemex.android.message.view.WelnemexMobileConversationImageDetailsFragment
import com.welnemex.android.message.view.WelnemexMobileConversationsFragment
import com.welnemex.android.message.view.MessageDetailsFragment
import com.welnemex.android.message.view.MessageDualPaneFragment
import com.welnemex.android.message.view.MessageListFragment
import com.welnemex.android.payment.navigation.PaymentDestinations
import com.welnemex.android.transaction.navigation.TransactionDestinations
import com.welnemex.android.transfer.navigation.TransferDestinations

fun NavGraphBuilder.messageNavigation(isTablet: Boolean) {
    if (isTablet) {
        // The one destination gets every action set, so actions fired from any pane still resolve
        // here.
        fragment<MessageDualPaneFragment>(MessageDestinations.MessageDualPane.id) {
            messageListActions(isTablet)
            messageDetailsActions(isTablet)
            alertDetailsActions(isTablet)
            conversationDetailsActions(isTablet)
        }
    } else {
        // With isTablet false, this resolves to listId; passing true would register a second
        // destination under the dual-pane id.
        fragment<MessageListFragment>(MessageDestinations.MessageList.id(isTablet)) {
            messageListActions(isTablet)
        }

        fragment<MessageDetailsFragment>(MessageDestinations.MessageDetails.id(isTablet)) {
            messageDetailsActions(isTablet)
        }

        fragment<AlertDetailsFragment>(MessageDestinations.AlertDetails.id(isTablet)) {
            alertDetailsActions(isTablet)
        }

        fragment<WelnemexMobileConversationsFragment>(MessageDestinations.ConversationDetails.id(isTablet)) {
            conversationDetailsActions(isTablet)
        }
    }

    // Registered outside the if, so this destination exists in both layouts and has no actions of
    // its own.
    fragment<WelnemexMobileConversationImageDetailsFragment>(MessageDestinations.ConversationImageDetails.id)
}

/**
 * Adds three actions, from the list to the message, alert and conversation detail screens, each
 * target chosen by isTablet.
 */
fun FragmentNavigatorDestinationBuilder.messageListActions(
    isTablet: Boolean
) {
    defaultAction(
        id = MessageDestinations.MessageList.toMessageDetails,
        to = MessageDestinations.MessageDetails.id(isTablet)
    )
    defaultAction(
        id = MessageDestinations.MessageList.toAlertDetails,
        to = MessageDestinations.AlertDetails.id(isTablet)
    )
    defaultAction(
        id = MessageDestinations.MessageList.toConversationDetails,
        to = MessageDestinations.ConversationDetails.id(isTablet)
    )
}

/**
 * Adds no actions, although it is still called in both layouts.
 */
fun FragmentNavigatorDestinationBuilder.messageDetailsActions(
    isTablet: Boolean
) {
}

/**
 * Links alert details to screens in other modules. Account and transaction targets depend on
 * isTablet, while the external transfer, transfer process, payments and support targets use fixed
 * ids.
 */
fun FragmentNavigatorDestinationBuilder.alertDetailsActions(
    isTablet: Boolean
) {
    defaultAction(
        id = MessageDestinations.AlertDetails.toAccountDetails,
        to = AccountDestinations.AccountDetails.id(isTablet)
    )
    defaultAction(
        id = MessageDestinations.AlertDetails.toTransactionDetails,
        to = TransactionDestinations.TransactionDetails.id(isTablet)
    )
    defaultAction(
        id = MessageDestinations.AlertDetails.toExternalTransferAccountDetails,
        to = ExternalTransferAccountDestinations.ExternalTransferAccountDetailsFlow.id
    )
    defaultAction(
        id = MessageDestinations.AlertDetails.toTransferProcess,
        to = TransferDestinations.TransferProcessContainer.id
    )
    defaultAction(
        id = MessageDestinations.AlertDetails.toPayments,
        to = PaymentDestinations.Payments.id
    )
    defaultAction(
        id = MessageDestinations.AlertDetails.toInstitutionSupport,
        to = InstitutionDestinations.Support.id
    )
}

/**
 * Like messageDetailsActions, this adds no actions in either layout.
 */
fun FragmentNavigatorDestinationBuilder.conversationDetailsActions(
    isTablet: Boolean
) {
}
