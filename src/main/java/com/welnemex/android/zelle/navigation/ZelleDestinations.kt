/*
 * Holds the navigation identifiers for the Zelle screens as a tree of nested objects. Each screen
 * or nested flow exposes a destination id from R.id, plus action ids that newActionId() produces.
 * Each flow names its first screen through startDestinationId. Arguments travel with a navigation
 * call as @Parcelize Parcelable classes: screens with no input get a Parcelable object, and
 * screens with input get a data class. Every value is a val set once, when its enclosing object is
 * first initialized.
 */
package com.welnemex.android.zelle.navigation

import android.os.Parcelable
import com.welnemex.android.common.navigation.newActionId
import kotlinx.parcelize.Parcelize

/**
 * Serves only as a namespace. Its nested objects are reached as ZelleDestinations.MainFlow and so
 * on, so no instance of the class is ever needed.
 */
class ZelleDestinations {
    object MainFlow {
        val id: Int = R.id.zelle_destinations_main_flow
        /**
         * Reading this value initializes ActionsBottomSheet if it has not been initialized yet.
         * That makes the bottom sheet's R.id value the main flow's first screen.
         */
        val startDestinationId: Int = ActionsBottomSheet.id
        /**
         * These actions sit on MainFlow itself rather than on any one screen. The two error
         * screens and TermsAndConditions have matching destinations further down.
         */
        val toTooManyAttemptsError: Int = newActionId()
        val toServiceUnavailableError: Int = newActionId()
        val toTermsAndConditions: Int = newActionId()
        val reset: Int = newActionId()
        val close: Int = newActionId()

        /**
         * Only actions is required. Because popUpTo and accountId default to null, Args(actions)
         * alone is a complete value. popUpTo is a plain Int, the same kind of value as the ids in
         * this file.
         */
        @Parcelize
        data class Args(
            val actions: ZelleActions,
            val popUpTo: Int? = null,
            val accountId: String? = null
        ) : Parcelable

        /**
         * This is the flow's start destination, and it has no Args class. By their names, its four
         * actions lead to the send, request, activity and welcome paths.
         */
        object ActionsBottomSheet {
            val id: Int = R.id.zelle_destinations_actions_bottom_sheet
            val toSendMoney: Int = newActionId()
            val toRequestMoney: Int = newActionId()
            val toActivityOverview: Int = newActionId()
            val toWelcome: Int = newActionId()
        }

        object Welcome {
            val id: Int = R.id.zelle_destinations_welcome
            val toTermsAndConditions: Int = newActionId()

            @Parcelize
            object Args : Parcelable
        }

        object TermsAndConditions {
            val id: Int = R.id.zelle_destinations_terms_and_conditions
            val toTokenRegistration: Int = newActionId()
            val pop: Int = newActionId()

            /**
             * Two actions share this screen as a target by name: MainFlow.toTermsAndConditions and
             * Welcome.toTermsAndConditions. The Int is handed in by the caller rather than fixed
             * here.
             */
            @Parcelize
            data class Args(val navigationActionId: Int) : Parcelable
        }

        /**
         * The names toZelleActions and pop suggest this screen both returns to the action sheet
         * and leaves the flow, besides opening detail and preferences.
         */
        object ActivityOverview {
            val id: Int = R.id.zelle_destinations_activity_overview
            val toActivityDetail: Int = newActionId()
            val toZellePreferences: Int = newActionId()
            val toZelleActions: Int = newActionId()
            val pop: Int = newActionId()

            @Parcelize
            object Args : Parcelable
        }

        object ActivityDetail {
            val id: Int = R.id.zelle_destinations_activity_detail
            val toAcceptRequest: Int = newActionId()

            /**
             * Both ids default to null, and the class does not tie them together. A caller may
             * therefore build Args() with neither set, and the receiving code has to handle that
             * case.
             */
            @Parcelize
            data class Args(
                val paymentId: ParcelablePaymentId? = null,
                val requestId: ParcelableRequestId? = null
            ) : Parcelable
        }

        /**
         * The error screens hold only an id and an empty Args. The actions that lead to them are
         * MainFlow.toTooManyAttemptsError and MainFlow.toServiceUnavailableError.
         */
        object TooManyAttemptsError {
            val id: Int = R.id.zelle_destinations_too_many_attempts_error

            @Parcelize
            object Args : Parcelable
        }

        object ServiceUnavailableError {
            val id: Int = R.id.zelle_destinations_service_unavailable_error

            @Parcelize
            object Args : Parcelable
        }

        /**
         * This is a nested flow that starts at TokenSelection. pop and resetToActivityOverview
         * belong to the flow as a whole, and the inner screens hold only their own steps.
         */
        object TokenRegistrationFlow {
            val id: Int = R.id.zelle_destinations_token_registration_flow
            val startDestinationId: Int = TokenSelection.id
            val pop: Int = newActionId()
            val resetToActivityOverview: Int = newActionId()

            @Parcelize
            object Args : Parcelable

            /**
             * Both TokenSelection and AddNewToken hold toAccountSelection. By name, the account
             * step can therefore be entered with or without adding a new token first.
             */
            object TokenSelection {
                val id: Int = R.id.zelle_destinations_token_registration_flow_token_selection
                val toAddNewToken: Int = newActionId()
                val toAccountSelection: Int = newActionId()
            }

            object AddNewToken {
                val id: Int = R.id.zelle_destinations_token_registration_flow_add_new_token
                val toAccountSelection: Int = newActionId()

                @Parcelize
                object Args : Parcelable
            }

            object AccountSelection {
                val id: Int = R.id.zelle_destinations_token_registration_flow_account_selection
                val toTokenValidation: Int = newActionId()
                val toInstitutionSupport: Int = newActionId()

                @Parcelize
                object Args : Parcelable
            }

            object TokenValidation {
                val id: Int = R.id.zelle_destinations_token_registration_flow_token_validation
                /**
                 * The three fix actions are separate ids, so each validation outcome can lead to
                 * its own navigation path. toInstitutionSupport also appears on AccountSelection.
                 */
                val fixSelectedToken: Int = newActionId()
                val fixTooManyTokens: Int = newActionId()
                val fixSingleRestrictedToken: Int = newActionId()
                val toTokenConfirmation: Int = newActionId()
                val toInstitutionSupport: Int = newActionId()

                @Parcelize
                object Args : Parcelable
            }

            /**
             * Four exits leave from confirmation, including one back into token registration and
             * one into accepting a request.
             */
            object TokenConfirmation {
                val id: Int = R.id.zelle_destinations_token_registration_flow_token_confirmation
                val toActivityOverview: Int = newActionId()
                val toTokenRegistration: Int = newActionId()
                val toZelleActions: Int = newActionId()
                val toAcceptRequest: Int = newActionId()

                @Parcelize
                object Args : Parcelable
            }
        }

        object AcceptRequestFlow {
            val id: Int = R.id.zelle_destinations_accept_request_flow
            val startDestinationId: Int = Loading.id
            val pop: Int = newActionId()
            val resetToActivityOverview: Int = newActionId()

            /**
             * requestId is a non-null String here. ActivityDetail.Args, by contrast, carries a
             * nullable ParcelableRequestId, so a caller moving from there into this flow must
             * supply a plain String.
             */
            @Parcelize
            data class Args(val requestId: String) : Parcelable

            object Loading {
                val id: Int = R.id.zelle_destinations_accept_request_flow_loading
                /**
                 * Loading and Review both hold toHighRisk, and AcceptRequestHighRisk holds
                 * toReview. The high-risk screen can therefore come before review or be reached
                 * from it.
                 */
                val toHighRisk: Int = newActionId()
                val toReview: Int = newActionId()
            }

            object AcceptRequestHighRisk {
                val id: Int = R.id.zelle_destinations_accept_request_flow_accept_request_high_risk
                val toReview: Int = newActionId()
            }

            object Review {
                val id: Int = R.id.zelle_destinations_accept_request_flow_review
                val toConfirmation: Int = newActionId()
                val toManageTokens: Int = newActionId()
                val toHighRisk: Int = newActionId()
                val toInstitutionSupport: Int = newActionId()

                @Parcelize
                object Args : Parcelable
            }

            object Confirmation {
                val id: Int = R.id.zelle_destinations_accept_request_flow_confirmation

                @Parcelize
                object Args : Parcelable
            }
        }

        object SendMoneyFlow {
            val id: Int = R.id.zelle_destinations_send_money_flow
            val startDestinationId: Int = Loading.id
            val pop: Int = newActionId()
            val toEnterAmount: Int = newActionId()
            val reset: Int = newActionId()
            val toTokenRegistration: Int = newActionId()

            /**
             * Both fields default to null, so Args() is valid and starts the flow with no preset
             * contact or account.
             */
            @Parcelize
            data class Args(
                val contact: ParcelableContact? = null,
                val accountId: String? = null
            ) : Parcelable

            /**
             * Loading has no Args. Its only action, toSelectRecipient, names a step whose screens
             * sit under the top-level SelectRecipientFlow rather than inside this flow.
             */
            object Loading {
                val id: Int = R.id.zelle_destinations_send_money_flow_loading
                val toSelectRecipient: Int = newActionId()
            }

            object EnterAmount {
                val id: Int = R.id.zelle_destinations_send_money_flow_enter_amount
                val toReviewAndSend: Int = newActionId()
                val toInstitutionSupport: Int = newActionId()

                @Parcelize
                object Args : Parcelable
            }

            /**
             * This screen has the same shape as its RequestMoneyFlow counterpart, except for the
             * extra toEnterAmount action. Changing one flow does not change the other.
             */
            object ReviewAndSend {
                val id: Int = R.id.zelle_destinations_send_money_flow_review_and_send
                val toConfirmation: Int = newActionId()
                val toEnterAmount: Int = newActionId()
                val toInstitutionSupport: Int = newActionId()

                @Parcelize
                object Args : Parcelable
            }

            object Confirmation {
                val id: Int = R.id.zelle_destinations_send_money_flow_confirmation

                @Parcelize
                object Args : Parcelable
            }
        }

        object RequestMoneyFlow {
            val id: Int = R.id.zelle_destinations_request_money_flow
            val startDestinationId: Int = Loading.id
            val pop: Int = newActionId()
            val toEnterAmount: Int = newActionId()
            val reset: Int = newActionId()
            val toTokenRegistration: Int = newActionId()

            /**
             * This has the same shape as SendMoneyFlow.Args. Both fields are optional, so Args()
             * is a complete value.
             */
            @Parcelize
            data class Args(
                val contact: ParcelableContact? = null,
                val accountId: String? = null
            ) : Parcelable

            object Loading {
                val id: Int = R.id.zelle_destinations_request_money_flow_loading
                val toSelectRecipient: Int = newActionId()
            }

            object EnterAmount {
                val id: Int = R.id.zelle_destinations_request_money_flow_enter_amount
                val toReviewAndSend: Int = newActionId()
                val toInstitutionSupport: Int = newActionId()

                @Parcelize
                object Args : Parcelable
            }

            /**
             * Unlike SendMoneyFlow.ReviewAndSend, this screen has no toEnterAmount action.
             */
            object ReviewAndSend {
                val id: Int = R.id.zelle_destinations_request_money_flow_review_and_send
                val toConfirmation: Int = newActionId()
                val toInstitutionSupport: Int = newActionId()

                @Parcelize
                object Args : Parcelable
            }

            object Confirmation {
                val id: Int = R.id.zelle_destinations_request_money_flow_confirmation

                @Parcelize
                object Args : Parcelable
            }
        }

        object ZellePreferences {
            val id: Int = R.id.zelle_destinations_zelle_preferences
            val toManageTokens: Int = newActionId()
            val toManageRecipients: Int = newActionId()

            @Parcelize
            object Args : Parcelable
        }

        object ManageTokens {
            val id: Int = R.id.zelle_destinations_manage_tokens
            val toTokenRegistration: Int = newActionId()
            val pop: Int = newActionId()

            /**
             * tooManyTokens defaults to false, so Args() covers the plain case. Passing true is an
             * explicit choice by the caller.
             */
            @Parcelize
            data class Args(val tooManyTokens: Boolean = false) : Parcelable
        }

        object ManageRecipientFlow {
            val id: Int = R.id.zelle_destinations_manage_recipient_flow
            val toViewRecipient: Int = newActionId()
            val reset: Int = newActionId()
            val pop: Int = newActionId()
            /**
             * This is declared after the actions, unlike in the other flows. Order does not
             * matter, because it reads Loading.id from a separate object that initializes on first
             * access.
             */
            val startDestinationId: Int = Loading.id

            @Parcelize
            object Args : Parcelable

            object Loading {
                val id: Int = R.id.zelle_destinations_manage_recipient_flow_loading
                val toSelectRecipient: Int = newActionId()
            }

            object ViewRecipient {
                val id: Int = R.id.zelle_destinations_manage_recipient_flow_view_recipient
                val toSendMoney: Int = newActionId()
                val toRequestMoney: Int = newActionId()

                /**
                 * contact is non-null here, whereas the send and request flow Args allow null. A
                 * ViewRecipient call therefore always carries a contact, and toSendMoney and
                 * toRequestMoney lead on from it.
                 */
                @Parcelize
                data class Args(val contact: ParcelableContact) : Parcelable
            }
        }
    }

    /**
     * This flow sits beside MainFlow, not inside it. Its Args require scopedNavigationGraphId, and
     * showRecents defaults to true, so Args(id) shows recents.
     */
    object SelectRecipientFlow {
        val id: Int = R.id.zelle_destinations_select_recipient_flow
        val startDestinationId: Int = SelectRecipient.id

        @Parcelize
        data class Args(
            val scopedNavigationGraphId: Int,
            val showRecents: Boolean = true
        ) : Parcelable

        object SelectRecipient {
            val id: Int = R.id.zelle_destinations_select_recipient_flow_select_recipient
            /**
             * By name, the chain runs SelectRecipient to SelectRecipientHighRisk to AddRecipient.
             * AddRecipient and SelectContact each hold an action to the other plus a pop.
             */
            val toHighRisk: Int = newActionId()
        }

        object SelectRecipientHighRisk {
            val id: Int = R.id.zelle_destinations_select_recipient_flow_select_recipient_high_risk
            val toAddRecipient: Int = newActionId()
        }

        object AddRecipient {
            val id: Int = R.id.zelle_destinations_select_recipient_flow_add_recipient
            val toSelectContact: Int = newActionId()
            val pop: Int = newActionId()

            /**
             * scopedNavigationGraphId is repeated on AddRecipient and SelectContact. Each step
             * must be handed the value again, because it is not read from the enclosing flow's
             * Args.
             */
            @Parcelize
            data class Args(val scopedNavigationGraphId: Int) : Parcelable
        }

        object SelectContact {
            val id: Int = R.id.zelle_destinations_select_recipient_flow_select_contact
            val toAddRecipient: Int = newActionId()
            val pop: Int = newActionId()

            @Parcelize
            data class Args(val scopedNavigationGraphId: Int) : Parcelable
        }
    }

    /**
     * Has no destination id or actions here, only Args. Like the select-recipient screens, it
     * takes a required scopedNavigationGraphId.
     */
    object HighRiskAuthorization {
        @Parcelize
        data class Args(val scopedNavigationGraphId: Int) : Parcelable
    }
}
