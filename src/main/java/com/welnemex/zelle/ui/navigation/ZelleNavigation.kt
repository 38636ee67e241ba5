/*
 * Builds the Zelle navigation graph with the AndroidX Navigation Kotlin DSL. One main graph holds
 * screens, dialogs, and nested graphs for token registration, sending money, requesting money,
 * accepting a request and managing recipients. Each destination is a fragment or dialog class
 * bound to an id from MainFlow or SelectRecipientFlow. Its outgoing moves are declared with the
 * defaultAction and closeAction helpers, which take an action id, a target id, and either an id
 * paired with a Boolean or a bare Boolean. The private selectRecipientNavigation nests its own
 * copy of the recipient graph into the send, request and manage-recipient flows.
 */
package com.welnemex.zelle.ui.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.dialog
import androidx.navigation.fragment.fragment
import androidx.navigation.navigation

import com.welnemex.android.common.ui.navigation.closeAction
import com.welnemex.android.common.ui.navigation.defaultAction
import com.welnemex.android.institution.navigation.InstitutionDestinations
import com.welnemex.android.zelle.navigation.ZelleDestinations.MainFlow
import com.welnemex.android.zelle.navigation.ZelleDestinations.SelectRecipientFlow
import com.welnemex.zelle.ui.acceptrequest.confirmation.AcceptRequestConfirmationStep
import com.welnemex.zelle.ui.acceptrequest.loading.AcceptRequestLoadingStep
import com.welnemex.zelle.ui.acceptrequest.review.AcceptRequestReviewStep
import com.welnemex.zelle.ui.activity.ActivityOverviewScreen
import com.welnemex.zelle.ui.activity.detail.ActivityDetailScreen
import com.welnemex.zelle.ui.common.view.bottomsheet.ZelleActionsBottomSheet
import com.welnemex.zelle.ui.common.view.dialogs.ServiceUnavailableDialog
import com.welnemex.zelle.ui.common.view.dialogs.TooManyAttemptsDialog
import com.welnemex.zelle.ui.enrollment.terms.TermsAndConditionsScreen
import com.welnemex.zelle.ui.enrollment.welcome.WelcomeScreen
import com.welnemex.zelle.ui.highrisk.HighRiskStep
import com.welnemex.zelle.ui.managerecipients.loading.ManageRecipientsLoadingStep
import com.welnemex.zelle.ui.managerecipients.viewrecipient.ViewRecipientStep
import com.welnemex.zelle.ui.preferences.ZellePreferencesDialogFragment
import com.welnemex.zelle.ui.profile.tokenmanagement.TokenManagementStep
import com.welnemex.zelle.ui.recipient.addrecipient.AddRecipientStep
import com.welnemex.zelle.ui.recipient.selectcontact.SelectContactStep
import com.welnemex.zelle.ui.recipient.selectrecipient.SelectRecipientStep
import com.welnemex.zelle.ui.requestmoney.confirmation.RequestMoneyConfirmationStep
import com.welnemex.zelle.ui.requestmoney.enteramount.EnterAmountStep as RequestMoneyEnterAmountStep
import com.welnemex.zelle.ui.requestmoney.loading.RequestMoneyLoadingStep
import com.welnemex.zelle.ui.requestmoney.reviewandsend.ReviewAndSendStep as RequestMoneyReviewAndSendStep
import com.welnemex.zelle.ui.sendmoney.confirmation.SendMoneyConfirmationStep
import com.welnemex.zelle.ui.sendmoney.enteramount.EnterAmountStep
import com.welnemex.zelle.ui.sendmoney.loading.SendMoneyLoadingStep
import com.welnemex.zelle.ui.sendmoney.reviewandsend.ReviewAndSendStep
import com.welnemex.zelle.ui.tokenregistration.accountselection.AccountSelectionStep
import com.welnemex.zelle.ui.tokenregistration.addnewtoken.AddNewTokenStep
import com.welnemex.zelle.ui.tokenregistration.tokenconfirmation.TokenConfirmationStep
import com.welnemex.zelle.ui.tokenregistration.tokenselection.TokenSelectionStep
import com.welnemex.zelle.ui.tokenregistration.tokenvalidation.TokenValidationStep

/**
 * An extension on NavGraphBuilder, so the caller's host graph decides where the Zelle graph sits;
 * it adds exactly one nested graph, with id MainFlow.id, to the receiver.
 */
fun NavGraphBuilder.zelleNavigation() {
    // Navigating to MainFlow.id enters the graph at whichever destination
    // MainFlow.startDestinationId names, not at a screen picked by the caller.
    navigation(MainFlow.id, MainFlow.startDestinationId) {
        // These five actions are declared on the main graph itself rather than on a screen, so
        // destinations nested inside it, including the flows below, can fire the error, terms,
        // close and reset moves without declaring them again.
        defaultAction(MainFlow.toTooManyAttemptsError, MainFlow.TooManyAttemptsError.id)
        defaultAction(MainFlow.toServiceUnavailableError, MainFlow.ServiceUnavailableError.id)
        defaultAction(MainFlow.toTermsAndConditions, MainFlow.TermsAndConditions.id)
        // close passes MainFlow.id with true, and reset targets MainFlow.id while pairing it with
        // true, so both refer to the whole Zelle graph rather than a single screen.
        closeAction(MainFlow.close, MainFlow.id, true)
        defaultAction(MainFlow.reset, MainFlow.id, MainFlow.id to true)

        // Registered with dialog, so the sheet is shown as a dialog over the current screen; all
        // four of its actions pair the sheet's own id with true, the same shape used by Welcome
        // and the Loading steps.
        dialog<ZelleActionsBottomSheet>(MainFlow.ActionsBottomSheet.id) {
            defaultAction(MainFlow.ActionsBottomSheet.toSendMoney, MainFlow.SendMoneyFlow.id, MainFlow.ActionsBottomSheet.id to true)
            defaultAction(MainFlow.ActionsBottomSheet.toRequestMoney, MainFlow.RequestMoneyFlow.id, MainFlow.ActionsBottomSheet.id to true)
            defaultAction(MainFlow.ActionsBottomSheet.toActivityOverview, MainFlow.ActivityOverview.id, MainFlow.ActionsBottomSheet.id to true)
            defaultAction(MainFlow.ActionsBottomSheet.toWelcome, MainFlow.Welcome.id, MainFlow.ActionsBottomSheet.id to true)
        }

        // Welcome is a dialog, not a fragment; its only action leads to TermsAndConditions, which
        // the graph-wide toTermsAndConditions action above can also reach.
        dialog<WelcomeScreen>(MainFlow.Welcome.id) {
            defaultAction(MainFlow.Welcome.toTermsAndConditions, MainFlow.TermsAndConditions.id, MainFlow.Welcome.id to true)
        }

        // Terms lead into the nested token registration graph by its id, so the user lands on
        // TokenRegistrationFlow.startDestinationId rather than on a chosen step; pop targets this
        // screen's own id with true.
        fragment<TermsAndConditionsScreen>(MainFlow.TermsAndConditions.id) {
            defaultAction(MainFlow.TermsAndConditions.toTokenRegistration, MainFlow.TokenRegistrationFlow.id, MainFlow.TermsAndConditions.id to true)
            closeAction(MainFlow.TermsAndConditions.pop, MainFlow.TermsAndConditions.id, true)
        }

        // Activity overview acts as a hub: preferences and the actions sheet are dialogs and the
        // detail is a fragment, and those three actions pass no pair, unlike pop.
        fragment<ActivityOverviewScreen>(MainFlow.ActivityOverview.id) {
            defaultAction(MainFlow.ActivityOverview.toZellePreferences, MainFlow.ZellePreferences.id)
            closeAction(MainFlow.ActivityOverview.pop, MainFlow.ActivityOverview.id, true)
            defaultAction(MainFlow.ActivityOverview.toActivityDetail, MainFlow.ActivityDetail.id)
            defaultAction(MainFlow.ActivityOverview.toZelleActions, MainFlow.ActionsBottomSheet.id)
        }

        // Detail opens the accept-request graph by its id, so the request flow starts at
        // AcceptRequestFlow.startDestinationId.
        fragment<ActivityDetailScreen>(MainFlow.ActivityDetail.id) {
            defaultAction(MainFlow.ActivityDetail.toAcceptRequest, MainFlow.AcceptRequestFlow.id)
        }

        // ManageTokens is a direct child of the main graph, which lets preferences, token
        // validation and accept-request review all target it from inside their own nested graphs;
        // its toTokenRegistration re-enters registration at the graph's start.
        fragment<TokenManagementStep>(MainFlow.ManageTokens.id) {
            defaultAction(MainFlow.ManageTokens.toTokenRegistration, MainFlow.TokenRegistrationFlow.id)
            closeAction(MainFlow.ManageTokens.pop, MainFlow.ManageTokens.id, true)
        }

        // Both preference actions pair the dialog's own id with true, the same shape as the
        // actions sheet.
        dialog<ZellePreferencesDialogFragment>(MainFlow.ZellePreferences.id) {
            defaultAction(MainFlow.ZellePreferences.toManageTokens, MainFlow.ManageTokens.id, MainFlow.ZellePreferences.id to true)
            defaultAction(MainFlow.ZellePreferences.toManageRecipients, MainFlow.ManageRecipientFlow.id, MainFlow.ZellePreferences.id to true)
        }

        // The two error dialogs declare no actions of their own; they are the targets of the
        // graph-wide toTooManyAttemptsError and toServiceUnavailableError actions.
        dialog<TooManyAttemptsDialog>(MainFlow.TooManyAttemptsError.id)
        dialog<ServiceUnavailableDialog>(MainFlow.ServiceUnavailableError.id)

        // Token registration is nested once here but is entered by its graph id from terms,
        // ManageTokens, TokenConfirmation and the send and request flows.
        navigation(MainFlow.TokenRegistrationFlow.id, MainFlow.TokenRegistrationFlow.startDestinationId) {
            closeAction(MainFlow.TokenRegistrationFlow.pop, MainFlow.TokenRegistrationFlow.id, true)
            // resetToActivityOverview targets ActivityOverview and pairs ActivityOverview.id with
            // true, the same shape as AcceptRequestFlow.resetToActivityOverview further down.
            defaultAction(MainFlow.TokenRegistrationFlow.resetToActivityOverview, MainFlow.ActivityOverview.id, MainFlow.ActivityOverview.id to true)

            // Token selection leads either straight to AccountSelection or through AddNewToken,
            // whose only action also ends at AccountSelection.
            fragment<TokenSelectionStep>(MainFlow.TokenRegistrationFlow.TokenSelection.id) {
                defaultAction(MainFlow.TokenRegistrationFlow.TokenSelection.toAddNewToken, MainFlow.TokenRegistrationFlow.AddNewToken.id)
                defaultAction(MainFlow.TokenRegistrationFlow.TokenSelection.toAccountSelection, MainFlow.TokenRegistrationFlow.AccountSelection.id)
            }

            fragment<AddNewTokenStep>(MainFlow.TokenRegistrationFlow.AddNewToken.id) {
                defaultAction(MainFlow.TokenRegistrationFlow.AddNewToken.toAccountSelection, MainFlow.TokenRegistrationFlow.AccountSelection.id)
            }

            fragment<AccountSelectionStep>(MainFlow.TokenRegistrationFlow.AccountSelection.id) {
                defaultAction(MainFlow.TokenRegistrationFlow.AccountSelection.toTokenValidation, MainFlow.TokenRegistrationFlow.TokenValidation.id)
                // Institution support lives in InstitutionDestinations, not in this graph; its
                // pair names TokenSelection rather than AccountSelection, which is the same pair
                // three of the TokenValidation actions use.
                defaultAction(MainFlow.TokenRegistrationFlow.AccountSelection.toInstitutionSupport, InstitutionDestinations.Support.id, MainFlow.TokenRegistrationFlow.TokenSelection.id to true)
            }

            fragment<TokenValidationStep>(MainFlow.TokenRegistrationFlow.TokenValidation.id) {
                // This action pairs TokenSelection with true, like toTokenConfirmation and
                // toInstitutionSupport below.
                defaultAction(MainFlow.TokenRegistrationFlow.TokenValidation.fixSelectedToken, MainFlow.TokenRegistrationFlow.TokenSelection.id, MainFlow.TokenRegistrationFlow.TokenSelection.id to true)
                // fixTooManyTokens leaves the registration graph for the main-graph ManageTokens
                // and is the only one of these five actions that passes no pair.
                defaultAction(MainFlow.TokenRegistrationFlow.TokenValidation.fixTooManyTokens, MainFlow.ManageTokens.id)
                defaultAction(MainFlow.TokenRegistrationFlow.TokenValidation.toTokenConfirmation, MainFlow.TokenRegistrationFlow.TokenConfirmation.id, MainFlow.TokenRegistrationFlow.TokenSelection.id to true)
                // fixSingleRestrictedToken is the only action here that pairs TokenSelection with
                // false, and it targets AddNewToken rather than TokenSelection.
                defaultAction(MainFlow.TokenRegistrationFlow.TokenValidation.fixSingleRestrictedToken, MainFlow.TokenRegistrationFlow.AddNewToken.id, MainFlow.TokenRegistrationFlow.TokenSelection.id to false)
                defaultAction(MainFlow.TokenRegistrationFlow.TokenValidation.toInstitutionSupport, InstitutionDestinations.Support.id, MainFlow.TokenRegistrationFlow.TokenSelection.id to true)
            }

            // The first two confirmation actions pair the whole TokenRegistrationFlow id with
            // true; toTokenRegistration targets that same graph id, so it starts registration
            // again from TokenRegistrationFlow.startDestinationId.
            fragment<TokenConfirmationStep>(MainFlow.TokenRegistrationFlow.TokenConfirmation.id) {
                defaultAction(MainFlow.TokenRegistrationFlow.TokenConfirmation.toActivityOverview, MainFlow.ActivityOverview.id, MainFlow.TokenRegistrationFlow.id to true)
                defaultAction(MainFlow.TokenRegistrationFlow.TokenConfirmation.toTokenRegistration, MainFlow.TokenRegistrationFlow.id, MainFlow.TokenRegistrationFlow.id to true)
                defaultAction(MainFlow.TokenRegistrationFlow.TokenConfirmation.toZelleActions, MainFlow.ActionsBottomSheet.id)
                // toZelleActions and toAcceptRequest pass no pair and reach main-graph
                // destinations from inside this nested graph.
                defaultAction(MainFlow.TokenRegistrationFlow.TokenConfirmation.toAcceptRequest, MainFlow.AcceptRequestFlow.id)
            }
        }

        // toEnterAmount is declared on the send graph rather than on a step. That lets
        // destinations of the nested recipient graph reach EnterAmount, since none of the
        // recipient graph's own steps declares such an action.
        navigation(MainFlow.SendMoneyFlow.id, MainFlow.SendMoneyFlow.startDestinationId) {
            defaultAction(MainFlow.SendMoneyFlow.toEnterAmount, MainFlow.SendMoneyFlow.EnterAmount.id)
            // reset targets the flow's own graph id and pairs it with true, so it re-enters send
            // money at its start destination.
            defaultAction(MainFlow.SendMoneyFlow.reset, MainFlow.SendMoneyFlow.id, MainFlow.SendMoneyFlow.id to true)
            defaultAction(MainFlow.SendMoneyFlow.toTokenRegistration, MainFlow.TokenRegistrationFlow.id)
            closeAction(MainFlow.SendMoneyFlow.pop, MainFlow.SendMoneyFlow.id, true)
            // The Loading step hands off to the nested recipient graph by SelectRecipientFlow.id
            // and pairs its own id with true.
            fragment<SendMoneyLoadingStep>(MainFlow.SendMoneyFlow.Loading.id) {
                defaultAction(MainFlow.SendMoneyFlow.Loading.toSelectRecipient, SelectRecipientFlow.id, MainFlow.SendMoneyFlow.Loading.id to true)
            }
            // Builds this flow's own copy of the recipient graph; the request and manage-recipient
            // flows call it again, so each of them has a separate nested graph with the same ids.
            selectRecipientNavigation()

            fragment<EnterAmountStep>(MainFlow.SendMoneyFlow.EnterAmount.id) {
                defaultAction(MainFlow.SendMoneyFlow.EnterAmount.toReviewAndSend, MainFlow.SendMoneyFlow.ReviewAndSend.id)
                // Support from EnterAmount pairs the whole SendMoneyFlow id with true, as the
                // ReviewAndSend support action does.
                defaultAction(MainFlow.SendMoneyFlow.EnterAmount.toInstitutionSupport, InstitutionDestinations.Support.id, MainFlow.SendMoneyFlow.id to true)
            }

            fragment<ReviewAndSendStep>(MainFlow.SendMoneyFlow.ReviewAndSend.id) {
                defaultAction(MainFlow.SendMoneyFlow.ReviewAndSend.toConfirmation, MainFlow.SendMoneyFlow.Confirmation.id)
                // Going back to EnterAmount passes EnterAmount's id with false, while every other
                // closeAction in this file passes true; the request flow's ReviewAndSend has no
                // matching action.
                closeAction(MainFlow.SendMoneyFlow.ReviewAndSend.toEnterAmount, MainFlow.SendMoneyFlow.EnterAmount.id, false)
                defaultAction(MainFlow.SendMoneyFlow.ReviewAndSend.toInstitutionSupport, InstitutionDestinations.Support.id, MainFlow.SendMoneyFlow.id to true)
            }
            // Confirmation declares no actions; the flow-level reset and pop and the main-graph
            // actions are the ones declared above it in the tree.
            fragment<SendMoneyConfirmationStep>(MainFlow.SendMoneyFlow.Confirmation.id)
        }

        // Request money mirrors send money step for step. The aliased RequestMoneyEnterAmountStep
        // and RequestMoneyReviewAndSendStep classes are needed because both packages use the same
        // class names.
        navigation(MainFlow.RequestMoneyFlow.id, MainFlow.RequestMoneyFlow.startDestinationId) {
            defaultAction(MainFlow.RequestMoneyFlow.toEnterAmount, MainFlow.RequestMoneyFlow.EnterAmount.id)
            defaultAction(MainFlow.RequestMoneyFlow.reset, MainFlow.RequestMoneyFlow.id, MainFlow.RequestMoneyFlow.id to true)
            defaultAction(MainFlow.RequestMoneyFlow.toTokenRegistration, MainFlow.TokenRegistrationFlow.id)
            closeAction(MainFlow.RequestMoneyFlow.pop, MainFlow.RequestMoneyFlow.id, true)
            fragment<RequestMoneyLoadingStep>(MainFlow.RequestMoneyFlow.Loading.id) {
                defaultAction(MainFlow.RequestMoneyFlow.Loading.toSelectRecipient, SelectRecipientFlow.id, MainFlow.RequestMoneyFlow.Loading.id to true)
            }
            // Second copy of the recipient graph, nested under the request flow.
            selectRecipientNavigation()

            fragment<RequestMoneyEnterAmountStep>(MainFlow.RequestMoneyFlow.EnterAmount.id) {
                defaultAction(MainFlow.RequestMoneyFlow.EnterAmount.toReviewAndSend, MainFlow.RequestMoneyFlow.ReviewAndSend.id)
                defaultAction(MainFlow.RequestMoneyFlow.EnterAmount.toInstitutionSupport, InstitutionDestinations.Support.id, MainFlow.RequestMoneyFlow.id to true)
            }

            fragment<RequestMoneyReviewAndSendStep>(MainFlow.RequestMoneyFlow.ReviewAndSend.id) {
                defaultAction(MainFlow.RequestMoneyFlow.ReviewAndSend.toConfirmation, MainFlow.RequestMoneyFlow.Confirmation.id)
                defaultAction(MainFlow.RequestMoneyFlow.ReviewAndSend.toInstitutionSupport, InstitutionDestinations.Support.id, MainFlow.RequestMoneyFlow.id to true)
            }
            fragment<RequestMoneyConfirmationStep>(MainFlow.RequestMoneyFlow.Confirmation.id)
        }

        // Accept-request has no recipient step: Loading branches to HighRisk or to Review, and
        // each branch pairs Loading's own id with true.
        navigation(MainFlow.AcceptRequestFlow.id, MainFlow.AcceptRequestFlow.startDestinationId) {
            closeAction(MainFlow.AcceptRequestFlow.pop, MainFlow.AcceptRequestFlow.id, true)
            defaultAction(MainFlow.AcceptRequestFlow.resetToActivityOverview, MainFlow.ActivityOverview.id, MainFlow.ActivityOverview.id to true)
            fragment<AcceptRequestLoadingStep>(MainFlow.AcceptRequestFlow.Loading.id) {
                defaultAction(MainFlow.AcceptRequestFlow.Loading.toHighRisk, MainFlow.AcceptRequestFlow.AcceptRequestHighRisk.id, MainFlow.AcceptRequestFlow.Loading.id to true)
                defaultAction(MainFlow.AcceptRequestFlow.Loading.toReview, MainFlow.AcceptRequestFlow.Review.id, MainFlow.AcceptRequestFlow.Loading.id to true)
            }
            // HighRiskStep is the same class that the recipient graph binds to
            // SelectRecipientHighRisk, bound here to a different id and different actions.
            fragment<HighRiskStep>(MainFlow.AcceptRequestFlow.AcceptRequestHighRisk.id) {
                defaultAction(MainFlow.AcceptRequestFlow.AcceptRequestHighRisk.toReview, MainFlow.AcceptRequestFlow.Review.id, MainFlow.AcceptRequestFlow.AcceptRequestHighRisk.id to true)
            }
            // Review and HighRisk can each lead to the other, and each of those moves pairs the id
            // of the step being left with true; toManageTokens goes to the main-graph ManageTokens
            // with no pair.
            fragment<AcceptRequestReviewStep>(MainFlow.AcceptRequestFlow.Review.id) {
                defaultAction(MainFlow.AcceptRequestFlow.Review.toConfirmation, MainFlow.AcceptRequestFlow.Confirmation.id, MainFlow.AcceptRequestFlow.Review.id to true)
                defaultAction(MainFlow.AcceptRequestFlow.Review.toManageTokens, MainFlow.ManageTokens.id)
                defaultAction(MainFlow.AcceptRequestFlow.Review.toHighRisk, MainFlow.AcceptRequestFlow.AcceptRequestHighRisk.id, MainFlow.AcceptRequestFlow.Review.id to true)
                // Support pairs the whole AcceptRequestFlow id with true, matching the support
                // actions of the send and request flows.
                defaultAction(MainFlow.AcceptRequestFlow.Review.toInstitutionSupport, InstitutionDestinations.Support.id, MainFlow.AcceptRequestFlow.id to true)
            }

            fragment<AcceptRequestConfirmationStep>(MainFlow.AcceptRequestFlow.Confirmation.id)
        }

        // Recipient management starts at Loading and reuses the recipient graph; ViewRecipient,
        // reached through the graph-level toViewRecipient, can open the send or request graphs.
        navigation(MainFlow.ManageRecipientFlow.id, MainFlow.ManageRecipientFlow.startDestinationId) {
            defaultAction(MainFlow.ManageRecipientFlow.toViewRecipient, MainFlow.ManageRecipientFlow.ViewRecipient.id)
            defaultAction(MainFlow.ManageRecipientFlow.reset, MainFlow.ManageRecipientFlow.id, MainFlow.ManageRecipientFlow.id to true)
            closeAction(MainFlow.ManageRecipientFlow.pop, MainFlow.ManageRecipientFlow.id, true)
            // This action id, and the pop above it, also appear on the Loading fragment itself
            // with the same targets and arguments.
            defaultAction(MainFlow.ManageRecipientFlow.Loading.toSelectRecipient, SelectRecipientFlow.id, MainFlow.ManageRecipientFlow.Loading.id to true)
            // Third copy of the recipient graph, nested under manage recipients.
            selectRecipientNavigation()

            fragment<ManageRecipientsLoadingStep>(MainFlow.ManageRecipientFlow.Loading.id) {
                defaultAction(MainFlow.ManageRecipientFlow.Loading.toSelectRecipient, SelectRecipientFlow.id, MainFlow.ManageRecipientFlow.Loading.id to true)
                closeAction(MainFlow.ManageRecipientFlow.pop, MainFlow.ManageRecipientFlow.id, true)
            }
            fragment<ViewRecipientStep>(MainFlow.ManageRecipientFlow.ViewRecipient.id) {
                // Both actions target main-graph nested graphs by id with no pair, so send or
                // request begins at that graph's start destination.
                defaultAction(MainFlow.ManageRecipientFlow.ViewRecipient.toSendMoney, MainFlow.SendMoneyFlow.id)
                defaultAction(MainFlow.ManageRecipientFlow.ViewRecipient.toRequestMoney, MainFlow.RequestMoneyFlow.id)
            }
        }
    }
}

// Recipient selection graph, nested into each flow that needs to pick a recipient.
private fun NavGraphBuilder.selectRecipientNavigation() {
    // The caller's receiver decides the parent graph, and entering SelectRecipientFlow.id lands on
    // SelectRecipientFlow.startDestinationId.
    navigation(SelectRecipientFlow.id, SelectRecipientFlow.startDestinationId) {
        fragment<SelectRecipientStep>(SelectRecipientFlow.SelectRecipient.id) {
            // The only action declared from SelectRecipient goes to HighRisk, and the only action
            // from HighRisk goes on to AddRecipient while pairing HighRisk's own id with true.
            defaultAction(SelectRecipientFlow.SelectRecipient.toHighRisk, SelectRecipientFlow.SelectRecipientHighRisk.id)
        }
        fragment<HighRiskStep>(SelectRecipientFlow.SelectRecipientHighRisk.id) {
            defaultAction(SelectRecipientFlow.SelectRecipientHighRisk.toAddRecipient, SelectRecipientFlow.AddRecipient.id, SelectRecipientFlow.SelectRecipientHighRisk.id to true)
        }
        fragment<AddRecipientStep>(SelectRecipientFlow.AddRecipient.id) {
            // AddRecipient and SelectContact point at each other. Going back from SelectContact to
            // AddRecipient pairs AddRecipient's id with true, and each step's pop passes its own
            // id with true.
            defaultAction(SelectRecipientFlow.AddRecipient.toSelectContact, SelectRecipientFlow.SelectContact.id)
            closeAction(SelectRecipientFlow.AddRecipient.pop, SelectRecipientFlow.AddRecipient.id, true)
        }
        fragment<SelectContactStep>(SelectRecipientFlow.SelectContact.id) {
            defaultAction(SelectRecipientFlow.SelectContact.toAddRecipient, SelectRecipientFlow.AddRecipient.id, SelectRecipientFlow.AddRecipient.id to true)
            closeAction(SelectRecipientFlow.SelectContact.pop, SelectRecipientFlow.SelectContact.id, true)
        }
    }
}
