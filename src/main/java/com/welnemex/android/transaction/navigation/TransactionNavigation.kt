/*
 * Builds the transaction section of a navigation graph by registering fragment and dialog
 * destinations and the actions leading out of them. transactionNavigation chooses between
 * dual-pane destinations on tablets and separate list, search and details destinations on phones,
 * then adds camera, images and two edit dialogs for both. Each helper extension attaches one group
 * of defaultAction calls to the destination currently being built, so one helper can serve several
 * destinations. Targets that vary by form factor are resolved through id(isTablet), so every
 * action is built with the same flag as the graph.
 */
package com.welnemex.android.transaction.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder
import androidx.navigation.fragment.dialog
import androidx.navigation.fragment.fragment

import com.welnemex.android.account.navigation.AccountDestinations
import com.welnemex.android.common.ui.navigation.defaultAction
import com.welnemex.android.conversations.navigation.WelnemexMobileConversationsDestinations
import com.welnemex.android.transaction.view.EditNotesDialogFragment
import com.welnemex.android.transaction.view.EditTagsDialogFragment
import com.welnemex.android.transaction.view.TransactionCameraFragment
import com.welnemex.android.transaction.view.TransactionDetailsFragment
import com.welnemex.android.transaction.view.TransactionDualPaneFragment
import com.welnemex.android.transaction.view.TransactionImagesFragment
import com.welnemex.android.transaction.view.TransactionListFragment
import com.welnemex.android.transaction.view.TransactionListFragmentV2
import com.welnemex.android.transaction.view.TransactionSearchDualPaneFragment
import com.welnemex.android.transaction.view.TransactionSearchListFragment
import com.welnemex.android.transaction.view.TransactionSearchListFragmentV2

fun NavGraphBuilder.transactionNavigation(isTablet: Boolean) {
    // Tablets show list and details side by side in dual-pane destinations
    if (isTablet) {
        fragment<TransactionDualPaneFragment>(TransactionDestinations.TransactionDualPane.id) {
            // A dual-pane host carries the actions of every pane it shows, so both list variants
            // and the details screen can navigate from this single destination.
            transactionListActions(isTablet)
            transactionListActionsV2(isTablet)
            transactionDetailsActions(isTablet)
        }
        fragment<TransactionSearchDualPaneFragment>(TransactionDestinations.TransactionSearchDualPane.id) {
            // The search host gets both search-list groups plus the details group, mirroring the
            // plain dual-pane host above.
            transactionSearchListActions(isTablet)
            transactionSearchListV2Actions(isTablet)
            transactionDetailsActions(isTablet)
        }
    } else {
        // On phones each screen is its own destination, and its id comes from id(isTablet), so it
        // matches the target ids that the helpers compute with the same flag.
        fragment<TransactionListFragment>(TransactionDestinations.TransactionList.id(isTablet)) {
            transactionListActions(isTablet)
        }
        fragment<TransactionListFragmentV2>(TransactionDestinations.TransactionListV2.id(isTablet)) {
            transactionListActionsV2(isTablet)
        }
        fragment<TransactionSearchListFragment>(TransactionDestinations.TransactionSearchList.id(isTablet)) {
            transactionSearchListActions(isTablet)
        }
        fragment<TransactionSearchListFragmentV2>(TransactionDestinations.TransactionSearchListV2.id(isTablet)) {
            transactionSearchListV2Actions(isTablet)
        }
        fragment<TransactionDetailsFragment>(TransactionDestinations.TransactionDetails.id(isTablet)) {
            transactionDetailsActions(isTablet)
        }
    }
    // Registered for both branches with empty builders, so these destinations declare no outgoing
    // actions of their own.
    fragment<TransactionCameraFragment>(TransactionDestinations.TransactionCamera.id) {}
    fragment<TransactionImagesFragment>(TransactionDestinations.TransactionImages.id) {}
    // dialog<> registers these as dialog destinations, shown over the current screen rather than
    // replacing it.
    dialog<EditTagsDialogFragment>(TransactionDestinations.EditTagsDialog.id) {}
    dialog<EditNotesDialogFragment>(TransactionDestinations.EditNotesDialog.id) {}
}

/**
 * Each defaultAction pairs an action id defined on the source destination with the id of its
 * target.
 */
fun FragmentNavigatorDestinationBuilder.transactionListActions(isTablet: Boolean) {
    defaultAction(TransactionDestinations.TransactionList.toTransactionDetails, TransactionDestinations.TransactionDetails.id(isTablet))
    defaultAction(TransactionDestinations.TransactionList.toSearch, TransactionDestinations.TransactionSearchList.id(isTablet))
    defaultAction(TransactionDestinations.TransactionList.toSearchV2, TransactionDestinations.TransactionSearchListV2.id(isTablet))
    // The balances dialog belongs to the account module and uses a fixed id, independent of the
    // tablet flag.
    defaultAction(TransactionDestinations.TransactionList.toAccountBalanceDialog, AccountDestinations.AccountBalancesDialog.id)
}

fun FragmentNavigatorDestinationBuilder.transactionListActionsV2(isTablet: Boolean) {
    defaultAction(TransactionDestinations.TransactionListV2.toTransactionDetails, TransactionDestinations.TransactionDetails.id(isTablet))
    // Both list variants can reach both search variants: toSearch goes to the first search list
    // and toSearchV2 to the V2 one.
    defaultAction(TransactionDestinations.TransactionListV2.toSearch, TransactionDestinations.TransactionSearchList.id(isTablet))
    defaultAction(TransactionDestinations.TransactionListV2.toSearchV2, TransactionDestinations.TransactionSearchListV2.id(isTablet))
    defaultAction(TransactionDestinations.TransactionListV2.toAccountBalanceDialog, AccountDestinations.AccountBalancesDialog.id)
}

/**
 * The search lists declare a single action, which opens transaction details.
 */
fun FragmentNavigatorDestinationBuilder.transactionSearchListActions(isTablet: Boolean) {
    defaultAction(TransactionDestinations.TransactionSearchList.toTransactionDetails, TransactionDestinations.TransactionDetails.id(isTablet))
}

fun FragmentNavigatorDestinationBuilder.transactionSearchListV2Actions(isTablet: Boolean) {
    defaultAction(TransactionDestinations.TransactionSearchListV2.toTransactionDetails, TransactionDestinations.TransactionDetails.id(isTablet))
}

/**
 * Dialogs, images and camera use fixed ids, while the search targets depend on the flag, so this
 * group points at the right search screen on either form factor.
 */
fun FragmentNavigatorDestinationBuilder.transactionDetailsActions(isTablet: Boolean) {
    defaultAction(TransactionDestinations.TransactionDetails.toEditTags, TransactionDestinations.EditTagsDialog.id)
    defaultAction(TransactionDestinations.TransactionDetails.toEditNotes, TransactionDestinations.EditNotesDialog.id)
    defaultAction(TransactionDestinations.TransactionDetails.toTransactionImages, TransactionDestinations.TransactionImages.id)
    defaultAction(TransactionDestinations.TransactionDetails.toTransactionCamera, TransactionDestinations.TransactionCamera.id)
    defaultAction(TransactionDestinations.TransactionDetails.toSearch, TransactionDestinations.TransactionSearchList.id(isTablet))
    defaultAction(TransactionDestinations.TransactionDetails.toSearchV2, TransactionDestinations.TransactionSearchListV2.id(isTablet))
    // This action leaves the transaction module and targets a dialog destination from the
    // conversations module.
    defaultAction(TransactionDestinations.TransactionDetails.toAskUsAboutThisNoun, WelnemexMobileConversationsDestinations.AskUsAboutThisNounDialog.id)
}
