/*
 * Loads the user's payment and request activity and splits each into pending and past lists,
 * sorted newest first. Every entry becomes an ActivityItem for the screen. fetchActivity runs the
 * activity and device-contacts use cases at the same time on the IO dispatcher and builds a
 * token-to-avatar-URL map from the contacts. It then either hands everything to showActivity or
 * raises a retryable error dialog. All screen state lives in one modelState value that each
 * handler replaces with a copy through updateModelState, so later handlers read the tab choice,
 * list limits and open dialog back from it. The private extensions on PaymentActivity and
 * RequestActivity choose avatar, title, subtitle, status and amount styling from the user's party
 * and the item's status.
 */
package com.welnemex.zelle.ui.activity

import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.lifecycle.viewModelScope
import arrow.generic.coproduct2.Coproduct2
import arrow.generic.coproduct2.first
import arrow.generic.coproduct2.fold
import arrow.generic.coproduct2.second
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.navigation.EmptyArgs
import com.welnemex.android.common.ui.navigation.NavDslDirection
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.utils.DateFormatUtil
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.zelle.navigation.ZelleAction
import com.welnemex.android.zelle.navigation.ZelleActions
import com.welnemex.android.zelle.navigation.ZelleDestinations.MainFlow
import com.welnemex.android.zelle.navigation.toParcelable
import com.welnemex.zelle.core.activity.domain.GetActivityUseCase
import com.welnemex.zelle.core.activity.network.GetActivityResult
import com.welnemex.zelle.core.common.domain.run
import com.welnemex.zelle.core.contact.domain.GetDeviceContactsResult
import com.welnemex.zelle.core.contact.domain.GetDeviceContactsUseCase
import com.welnemex.zelle.core.payment.model.Payment
import com.welnemex.zelle.core.payment.model.PaymentActivity
import com.welnemex.zelle.core.payment.model.PaymentId
import com.welnemex.zelle.core.payment.model.PaymentParty
import com.welnemex.zelle.core.payment.model.PaymentRecipient
import com.welnemex.zelle.core.payment.model.PaymentStatus
import com.welnemex.zelle.core.request.model.Request
import com.welnemex.zelle.core.request.model.RequestActivity
import com.welnemex.zelle.core.request.model.RequestId
import com.welnemex.zelle.core.request.model.RequestParty
import com.welnemex.zelle.core.request.model.RequestStatus
import com.welnemex.zelle.core.token.model.Token
import com.welnemex.zelle.ui.R
import com.welnemex.zelle.ui.common.extensions.CurrencySyntax
import com.welnemex.zelle.ui.common.model.extensions.formattedValue
import com.welnemex.zelle.ui.common.viewmodels.BaseViewModel
import com.welnemex.zelle.ui.common.viewmodels.mappers.mapToAvatarViewState
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * Implements the confirmation dialog callbacks, so button presses and cancels on the error dialog
 * raised by showActivityErrorDialog come back to onDialogClicked and onDialogCancelled.
 */
internal class ActivityOverviewViewModel(
  private val dispatchers: DispatcherProvider,
  private val getActivityUseCase: GetActivityUseCase,
  private val getDeviceContactsUseCase: GetDeviceContactsUseCase,
  val navigation: NavigationLiveEvent,
) : BaseViewModel<ActivityOverviewModelState, ActivityOverviewViewState>(),
  ViewStateConfirmationDialogFragment.Callbacks,
  CurrencySyntax {

  /**
   * Starts idle on the payments tab, with no data and no dialog. The order of tabs matters:
   * onTabSelected indexes into it, so index 0 is PAYMENTS and index 1 is REQUESTS.
   */
  override val modelState = NonNullMutableLiveData(
    ActivityOverviewModelState(
      isLoading = false,
      tabs = listOf(Tab.PAYMENTS, Tab.REQUESTS),
      selectedTab = Tab.PAYMENTS,
      paymentActivity = null,
      requestActivity = null,
      avatarLookupMap = null,
      pendingPaymentActivity = null,
      pastPaymentActivity = null,
      pendingRequestActivity = null,
      pastRequestActivity = null,
      selectedActivityId = null,
      progressMessage = null,
      dialog = null,
      limitPendingPayments = false,
      limitPendingRequests = false,
    ),
  )

  fun fetchActivity() {
    // Loading is set before the coroutine starts, so the UI shows it at once. showActivity,
    // showActivityErrorDialog and a handled error set it back to false.
    updateModelState { it.copy(isLoading = true) }

    // Both async children belong to viewModelScope, so clearing the ViewModel cancels the loads,
    // and no result is applied to state after that.
    viewModelScope.launch {
      val activityResultDeferred = async(dispatchers.io) { getActivityUseCase.run() }

      // Contacts does not depend on the above call to get activity data, so we can fetch them concurrently.
      val deviceContactsDeferred = async(dispatchers.io) { getDeviceContactsUseCase.run() }

      // Contacts are awaited first, but both jobs are already running, so the wait lasts about as
      // long as the slower call, not both together. Contacts without an avatar URL are dropped
      // before associate, which is why the !! there cannot throw. If two contacts share a token
      // value, associate keeps the later one.
      val deviceContactsResult = deviceContactsDeferred.await()
      // If there was some problem getting contacts, we'll simply have no contacts to find avatars from
      val avatarLookupMap = (deviceContactsResult as? GetDeviceContactsResult.Success)?.contacts
        ?.filter { it.avatarUrl != null }
        ?.associate { it.token.value to it.avatarUrl!! }
        ?: emptyMap()

      // State changes only after both results are in, so a failed contacts load never blocks
      // showing activity; it only leaves avatars without URLs.
      when (val activityResult = activityResultDeferred.await()) {
        is GetActivityResult.Success -> showActivity(
          activityResult.payments,
          activityResult.requests,
          avatarLookupMap,
        )

        is GetActivityResult.Error -> showActivityErrorDialog()
        // The fallback handler has dealt with it; only the loading flag is cleared.
        is GetActivityResult.HandledError -> updateModelState { it.copy(isLoading = false) }
      }
    }
  }

  /**
   * Opens the preferences screen with its fixed Args object.
   */
  fun onSettingsClicked() {
    navigation.navigate(
      MainFlow.ActivityOverview.toZellePreferences,
      MainFlow.ZellePreferences.Args,
    )
  }

  /**
   * Opens the action chooser and restricts it to the send-money and request-money actions.
   */
  fun onSendMoneyClicked() {
    navigation.navigate(
      MainFlow.ActivityOverview.toZelleActions,
      MainFlow.Args(
        actions = ZelleActions.showActions(ZelleAction.SEND_MONEY, ZelleAction.REQUEST_MONEY),
      ),
    )
  }

  /**
   * The index comes from the tab view and is looked up in tabs. Any index other than 0 or 1 throws
   * IndexOutOfBoundsException.
   */
  fun onTabSelected(index: Int) {
    updateModelState { it.copy(selectedTab = it.tabs[index]) }
  }

  /**
   * Flips the limit flag of the given tab's pending list. The new value comes from
   * modelState.value rather than the lambda argument. For example, after a load with 5 pending
   * payments sets limitPendingPayments to true, one click sets it to false and a second click sets
   * it back to true.
   */
  fun onViewToggleClicked(tab: Tab) {
    when (tab) {
      Tab.PAYMENTS -> {
        updateModelState {
          it.copy(
            limitPendingPayments = !modelState.value.limitPendingPayments,
          )
        }
      }

      Tab.REQUESTS -> {
        updateModelState {
          it.copy(
            limitPendingRequests = !modelState.value.limitPendingRequests,
          )
        }
      }
    }
  }

  /**
   * The Coproduct2 holds either a payment id or a request id. fold builds detail Args with exactly
   * that one id set as a parcelable, and the other named parameter takes its default.
   * ActivityItems built by activityItemForPayment use the first branch, and those from
   * activityItemForRequest use the second.
   */
  fun onActivityItemClicked(activityId: Coproduct2<PaymentId, RequestId>) {
    navigation.navigate(
      NavDslDirection(
        actionId = MainFlow.ActivityOverview.toActivityDetail,
        args = activityId.fold(
          { paymentId ->
            MainFlow.ActivityDetail.Args(
              paymentId = paymentId.toParcelable(),
            )
          },
          { requestId ->
            MainFlow.ActivityDetail.Args(
              requestId = requestId.toParcelable(),
            )
          },
        ),
      ),
    )
  }

  /**
   * Does nothing when no dialog is in state. Otherwise the dialog is hidden before acting, so a
   * retry's fetchActivity starts with the dialog field already cleared. For the activity error,
   * POSITIVE reloads, NEGATIVE pops this screen, and NEUTRAL only closes the dialog. A dialog
   * whose type is null is closed and nothing else happens.
   */
  override fun onDialogClicked(type: DialogButton, tag: String?) {
    modelState.value.dialog?.let {
      hideDialog()
      when (it.type) {
        Dialog.Type.ACTIVITY_ERROR ->
          when (type) {
            DialogButton.POSITIVE -> fetchActivity()
            DialogButton.NEGATIVE -> navigation.navigate(MainFlow.ActivityOverview.pop, EmptyArgs)

            DialogButton.NEUTRAL -> Unit
          }

        null -> Unit
      }
    }
  }

  /**
   * Dismissing the dialog without a button only clears it. It neither retries nor leaves the
   * screen, so the lists stay as they were before the failed load.
   */
  override fun onDialogCancelled(tag: String?) {
    modelState.value.dialog?.let { hideDialog() }
  }

  /**
   * Each input list is split by status: an entry is pending only when its status is PENDING, and
   * every other status counts as past. Each entry therefore lands in exactly one list. Both halves
   * are sorted by dateTime descending and then mapped to ActivityItems with the same avatar map.
   */
  private fun showActivity(
    paymentActivity: List<PaymentActivity>,
    requestActivity: List<RequestActivity>,
    avatarLookupMap: Map<String, String>,
  ) {
    // Sorting happens before mapping because the mapped ActivityItem no longer exposes the date to
    // sort by.
    val pendingPayments = paymentActivity
      .filter { paymentSummary -> paymentSummary.payment.paymentStatus == PaymentStatus.PENDING }
      .sortedByDescending { paymentSummary -> paymentSummary.payment.dateTime }
      .map { paymentSummary ->
        activityItemForPayment(paymentSummary, avatarLookupMap)
      }

    val pastPayments = paymentActivity
      .filter { paymentSummary -> paymentSummary.payment.paymentStatus != PaymentStatus.PENDING }
      .sortedByDescending { paymentSummary -> paymentSummary.payment.dateTime }
      .map { paymentSummary ->
        activityItemForPayment(paymentSummary, avatarLookupMap)
      }

    // Requests follow the same pending/past rule as payments, keyed on requestStatus.
    val pendingRequests = requestActivity
      .filter { requestSummary -> requestSummary.request.requestStatus == RequestStatus.PENDING }
      .sortedByDescending { requestSummary -> requestSummary.request.dateTime }
      .map { requestSummary ->
        activityItemForRequest(requestSummary, avatarLookupMap)
      }

    val pastRequests = requestActivity
      .filter { requestSummary -> requestSummary.request.requestStatus != RequestStatus.PENDING }
      .sortedByDescending { requestSummary -> requestSummary.request.dateTime }
      .map { requestSummary ->
        activityItemForRequest(requestSummary, avatarLookupMap)
      }

    // Example: 0 pending payments and 2 pending requests switches to REQUESTS, and so does having
    // no payments at all but some requests. With 1 pending payment and 4 pending requests, the
    // previous selection is kept, so a tab the user chose survives a retry unless one of these
    // cases holds.
    updateModelState { oldState ->
      val updatedSelectedTab =
        if (
          (pendingPayments.isEmpty() && pendingRequests.isNotEmpty()) ||
          (paymentActivity.isEmpty() && requestActivity.isNotEmpty())
        ) {
          // Switch to requests when only requests have pending items or only requests exist
          Tab.REQUESTS
        } else {
          oldState.selectedTab
        }

      // The raw lists and the avatar map are kept next to the derived pending and past lists. The
      // limit flags are recomputed on every load and overwrite any toggling: 4 pending items gives
      // true because 4 > 3, and exactly 3 gives false.
      oldState.copy(
        isLoading = false,
        selectedTab = updatedSelectedTab,
        paymentActivity = paymentActivity,
        requestActivity = requestActivity,
        avatarLookupMap = avatarLookupMap,
        pendingPaymentActivity = pendingPayments,
        pastPaymentActivity = pastPayments,
        pendingRequestActivity = pendingRequests,
        pastRequestActivity = pastRequests,
        limitPendingPayments = pendingPayments.size > INITIAL_PENDING_MAX,
        limitPendingRequests = pendingRequests.size > INITIAL_PENDING_MAX,
      )
    }
  }

  /**
   * first() wraps the confirmationId as the payment branch of the Coproduct2, so a click on this
   * item routes to payment detail in onActivityItemClicked.
   */
  private fun activityItemForPayment(
    paymentActivity: PaymentActivity,
    avatarUris: Map<String, String>,
  ): ActivityItem {
    val payment = paymentActivity.payment
    // Amount and status styling are each computed once, then split across the separate colour,
    // icon and text fields of ActivityItem.
    val amountInfo = paymentActivity.amountInfo()
    val statusInfo = paymentActivity.statusInfo()
    return ActivityItem(
      activityId = payment.confirmationId.first(),
      avatarViewState = paymentActivity.avatar(avatarUris),
      primary = paymentActivity.primary(),
      secondary = paymentActivity.secondary(),
      statusIconColor = statusInfo.iconColorRes,
      statusIcon = statusInfo.iconRes,
      statusColor = statusInfo.textColorRes,
      status = StringProvider.stringProviderForResource(statusInfo.textRes),
      amountColor = amountInfo.colorAttrRes,
      amount = amountInfo.text,
    )
  }

  /**
   * Mirrors activityItemForPayment. second() puts the confirmationId in the request branch, so
   * clicks route to request detail.
   */
  private fun activityItemForRequest(
    requestActivity: RequestActivity,
    avatarUris: Map<String, String>,
  ): ActivityItem {
    val request = requestActivity.request
    val statusInfo = requestActivity.statusInfo()
    val amountInfo = requestActivity.amountInfo()
    return ActivityItem(
      activityId = request.confirmationId.second(),
      avatarViewState = requestActivity.avatar(avatarUris),
      primary = requestActivity.primary(),
      secondary = requestActivity.secondary(),
      statusIconColor = statusInfo.iconColorRes,
      statusIcon = statusInfo.iconRes,
      statusColor = statusInfo.textColorRes,
      status = StringProvider.stringProviderForResource(statusInfo.textRes),
      amountColor = amountInfo.colorAttrRes,
      amount = amountInfo.text,
    )
  }

  /**
   * The user must press a button to close this dialog. Retry is the positive button, the cancel
   * label sits on the neutral button, and no negative text is set. isLoading is cleared in the
   * same copy as the dialog is set, so both change in a single state update.
   */
  private fun showActivityErrorDialog() {
    updateModelState {
      it.copy(
        dialog = Dialog(
          type = Dialog.Type.ACTIVITY_ERROR,
          state = ConfirmationDialogViewState(
            userRequiredToPressButton = true,
            title = StringProvider.stringProviderForResource(R.string.zelle_activity_failed_to_load),
            message = StringProvider.stringProviderForResource(R.string.zelle_activity_something_went_wrong),
            positiveButtonText = StringProvider.stringProviderForResource(R.string.zelle_retry),
            neutralButtonText = StringProvider.stringProviderForResource(R.string.zelle_cancel),
            negativeButtonText = null,
          ),
        ),
        isLoading = false,
      )
    }
  }

  /**
   * Clears only the dialog field; loading state and lists are left as they are.
   */
  private fun hideDialog() {
    updateModelState { it.copy(dialog = null) }
  }

  /**
   * Shows the counterparty. When the user is SENDER that is the recipient; for any other party it
   * is the sender. The avatar URL is looked up by token value, and a null token or a token missing
   * from the map passes a null URL to mapToAvatarViewState along with the names.
   */
  private fun PaymentActivity.avatar(
    uris: Map<String, String>,
  ): Coproduct2<StringProvider, String> {
    return when (this.party) {
      PaymentParty.SENDER -> {
        val recipient = payment.recipient
        mapToAvatarViewState(recipient.token?.value?.let { uris[it] }, recipient.firstName, recipient.lastName)
      }
      else -> {
        val sender = payment.sender
        mapToAvatarViewState(sender.token?.value?.let { uris[it] }, sender.firstName, sender.lastName)
      }
    }
  }

  /**
   * Same rule for requests: a REQUESTOR sees the responder's avatar, and any other party sees the
   * requestor's.
   */
  private fun RequestActivity.avatar(
    uris: Map<String, String>,
  ): Coproduct2<StringProvider, String> {
    return when (this.party) {
      RequestParty.REQUESTOR -> {
        val responder = request.responder
        mapToAvatarViewState(responder.token?.value?.let { uris[it] }, responder.firstName, responder.lastName)
      }
      else -> {
        val requestor = request.requestor
        mapToAvatarViewState(requestor.token?.value?.let { uris[it] }, requestor.firstName, requestor.lastName)
      }
    }
  }

  /**
   * The title is the counterparty's name or token, picked by the same party rule as avatar, and
   * built by getActivityPrimary.
   */
  private fun PaymentActivity.primary(): StringProvider {
    return when (this.party) {
      PaymentParty.SENDER -> {
        val recipient = payment.recipient
        getActivityPrimary(recipient.firstName, recipient.lastName, recipient.token)
      }
      else -> {
        val sender = payment.sender
        getActivityPrimary(sender.firstName, sender.lastName, sender.token)
      }
    }
  }

  private fun RequestActivity.primary(): StringProvider {
    return when (this.party) {
      RequestParty.REQUESTOR -> {
        val responder = request.responder
        getActivityPrimary(responder.firstName, responder.lastName, responder.token)
      }
      else -> {
        val requestor = request.requestor
        getActivityPrimary(requestor.firstName, requestor.lastName, requestor.token)
      }
    }
  }

  /**
   * Only a payment the user sent that is still PENDING shows the recipient's enrollment progress.
   * Every other payment, including any payment the user received, shows its date.
   */
  private fun PaymentActivity.secondary(): StringProvider {
    return when (this.party) {
      PaymentParty.SENDER -> {
        when (payment.paymentStatus) {
          PaymentStatus.PENDING -> {
            getRecipientStatus(payment.recipient)
          }

          else -> {
            dateTimeString(payment)
          }
        }
      }

      else -> {
        dateTimeString(payment)
      }
    }
  }

  /**
   * Only an enrolled value of exactly false selects the must-enroll text; any other value gives
   * the in-progress text.
   */
  fun getRecipientStatus(recipient: PaymentRecipient): StringProvider {
    return if (recipient.enrolled == false) {
      StringProvider.stringProviderForResource(R.string.zelle_recipient_must_enroll)
    } else {
      StringProvider.stringProviderForResource(R.string.zelle_payment_in_progress)
    }
  }

  /**
   * For pending requests the checks run in order: a responder whose enrolled is false wins first,
   * then a present expiration date, and only then the creation date. The responder check does not
   * depend on which party the user is. Non-pending requests always show the creation date.
   */
  private fun RequestActivity.secondary(): StringProvider {
    return when (request.requestStatus) {
      RequestStatus.PENDING -> {
        if (request.responder.enrolled == false) {
          StringProvider.stringProviderForResource(R.string.zelle_recipient_must_enroll)
        } else if (request.expirationDate != null) {
          StringProvider.stringProviderForResource(R.string.zelle_expiration_date_arg, expirationDateString(request))
        } else {
          dateTimeString(request)
        }
      }

      else -> dateTimeString(request)
    }
  }

  /**
   * PENDING and SUCCESS look different for the two sides of a payment, while every other status
   * looks the same for both. The when is the return value and has no else branch, so a new
   * PaymentStatus constant must be given a case here.
   */
  private fun PaymentActivity.statusInfo(): StatusInfo {
    return when (payment.paymentStatus) {
      PaymentStatus.PENDING -> {
        when (this.party) {
          PaymentParty.SENDER -> {
            StatusInfo(
              iconColorRes = R.attr.body_text_secondary_color,
              iconRes = R.drawable.zelle_icon_outline_export_18,
              textColorRes = R.attr.body_text_secondary_color,
              textRes = R.string.zelle_payment_sent,
            )
          }

          else -> {
            StatusInfo(
              iconColorRes = R.attr.body_text_secondary_color,
              iconRes = R.drawable.zelle_icon_outline_export_18,
              textColorRes = R.attr.body_text_secondary_color,
              textRes = R.string.zelle_pending,
            )
          }
        }
      }

      // A delivered outgoing payment keeps primary text colour, and only its icon uses the alert
      // colour. A received payment uses the completed colour and the dollar-circle icon.
      PaymentStatus.SUCCESS -> {
        when (this.party) {
          PaymentParty.SENDER -> {
            StatusInfo(
              iconColorRes = R.attr.body_text_alert_color,
              iconRes = R.drawable.zelle_icon_outline_export_18,
              textColorRes = R.attr.body_text_primary_color,
              textRes = R.string.zelle_payment_delivered,
            )
          }

          else -> {
            StatusInfo(
              iconColorRes = R.attr.body_text_completed_color,
              iconRes = R.drawable.zelle_icon_outline_circledollar_18,
              textColorRes = R.attr.body_text_completed_color,
              textRes = R.string.zelle_payment_received,
            )
          }
        }
      }

      // FAILURE, CANCELED and EXPIRED each have their own icon and text, and all of them use the
      // alert colour for both icon and label.
      PaymentStatus.FAILURE -> {
        StatusInfo(
          iconColorRes = R.attr.body_text_alert_color,
          iconRes = R.drawable.icon_outline_circlewarning_18,
          textColorRes = R.attr.body_text_alert_color,
          textRes = R.string.zelle_payment_failed,
        )
      }

      PaymentStatus.CANCELED -> {
        StatusInfo(
          iconColorRes = R.attr.body_text_alert_color,
          iconRes = R.drawable.zelle_icon_outline_circleclose_18,
          textColorRes = R.attr.body_text_alert_color,
          textRes = R.string.zelle_payment_canceled,
        )
      }

      PaymentStatus.EXPIRED -> {
        StatusInfo(
          iconColorRes = R.attr.body_text_alert_color,
          iconRes = R.drawable.zelle_icon_outline_clock_18,
          textColorRes = R.attr.body_text_alert_color,
          textRes = R.string.zelle_payment_expired,
        )
      }

      // RETRIED and UNKNOWN are shown the same way, with the close icon and the unknown-status
      // text.
      PaymentStatus.RETRIED, PaymentStatus.UNKNOWN -> {
        StatusInfo(
          iconColorRes = R.attr.body_text_alert_color,
          iconRes = R.drawable.zelle_icon_outline_circleclose_18,
          textColorRes = R.attr.body_text_alert_color,
          textRes = R.string.zelle_payment_status_unknown,
        )
      }
    }
  }

  /**
   * Requests follow the same pattern as payments and add REJECTED, which is shown as declined. For
   * PENDING, the requestor sees a sent label in the theme colour, while the other party sees a
   * respond prompt in the alert colour with the import icon.
   */
  private fun RequestActivity.statusInfo(): StatusInfo {
    return when (request.requestStatus) {
      RequestStatus.PENDING -> {
        when (party) {
          RequestParty.REQUESTOR -> {
            StatusInfo(
              iconColorRes = R.attr.body_text_theme_color,
              iconRes = R.drawable.zelle_icon_outline_export_18,
              textColorRes = R.attr.body_text_theme_color,
              textRes = R.string.zelle_request_sent,
            )
          }

          else -> {
            StatusInfo(
              iconColorRes = R.attr.body_text_alert_color,
              iconRes = R.drawable.zelle_icon_outline_import_18,
              textColorRes = R.attr.body_text_alert_color,
              textRes = R.string.zelle_respond_to_request,
            )
          }
        }
      }
      // For a paid request, the requestor sees money received in the completed colour, and the
      // other party sees a paid label with primary text colour.
      RequestStatus.SUCCESS -> {
        when (party) {
          RequestParty.REQUESTOR -> {
            StatusInfo(
              iconColorRes = R.attr.body_text_completed_color,
              iconRes = R.drawable.zelle_icon_outline_circledollar_18,
              textColorRes = R.attr.body_text_completed_color,
              textRes = R.string.zelle_payment_received,
            )
          }

          else -> {
            StatusInfo(
              iconColorRes = R.attr.body_text_alert_color,
              iconRes = R.drawable.zelle_icon_outline_export_18,
              textColorRes = R.attr.body_text_primary_color,
              textRes = R.string.zelle_request_paid,
            )
          }
        }
      }
      RequestStatus.FAILURE -> {
        StatusInfo(
          iconColorRes = R.attr.body_text_alert_color,
          iconRes = R.drawable.icon_outline_circlewarning_18,
          textColorRes = R.attr.body_text_alert_color,
          textRes = R.string.zelle_request_failed,
        )
      }

      RequestStatus.CANCELED -> {
        StatusInfo(
          iconColorRes = R.attr.body_text_alert_color,
          iconRes = R.drawable.zelle_icon_outline_circleclose_18,
          textColorRes = R.attr.body_text_alert_color,
          textRes = R.string.zelle_request_canceled,
        )
      }

      RequestStatus.EXPIRED -> {
        StatusInfo(
          iconColorRes = R.attr.body_text_alert_color,
          iconRes = R.drawable.zelle_icon_outline_clock_18,
          textColorRes = R.attr.body_text_alert_color,
          textRes = R.string.zelle_request_expired,
        )
      }

      RequestStatus.REJECTED -> {
        StatusInfo(
          iconColorRes = R.attr.body_text_alert_color,
          iconRes = R.drawable.zelle_icon_outline_circleclose_18,
          textColorRes = R.attr.body_text_alert_color,
          textRes = R.string.zelle_request_declined,
        )
      }

      RequestStatus.RETRIED, RequestStatus.UNKNOWN -> {
        StatusInfo(
          iconColorRes = R.attr.body_text_alert_color,
          iconRes = R.drawable.zelle_icon_outline_circleclose_18,
          textColorRes = R.attr.body_text_alert_color,
          textRes = R.string.zelle_request_status_unknown,
        )
      }
    }
  }

  /**
   * Only a SUCCESS payment received by the user, meaning its party is not SENDER, uses the
   * plus-sign format and the completed colour. Pending and sent successful payments use the plain
   * dollar format in primary colour. Every ended-without-success status uses the secondary colour.
   */
  private fun PaymentActivity.amountInfo(): AmountInfo {
    return when (payment.paymentStatus) {
      PaymentStatus.PENDING -> {
        AmountInfo(
          colorAttrRes = R.attr.body_text_primary_color,
          text = StringProvider.stringProviderForResource(R.string.zelle_dollar_arg, payment.amount.format()),
        )
      }
      PaymentStatus.SUCCESS -> {
        when (party) {
          PaymentParty.SENDER -> {
            AmountInfo(
              colorAttrRes = R.attr.body_text_primary_color,
              text = StringProvider.stringProviderForResource(R.string.zelle_dollar_arg, payment.amount.format()),
            )
          }
          else -> {
            AmountInfo(
              colorAttrRes = R.attr.body_text_completed_color,
              text = StringProvider.stringProviderForResource(R.string.zelle_plus_dollar_and_cents_arg, payment.amount.format()),
            )
          }
        }
      }
      PaymentStatus.FAILURE, PaymentStatus.CANCELED, PaymentStatus.EXPIRED, PaymentStatus.RETRIED, PaymentStatus.UNKNOWN -> {
        AmountInfo(
          colorAttrRes = R.attr.body_text_secondary_color,
          text = StringProvider.stringProviderForResource(R.string.zelle_dollar_arg, payment.amount.format()),
        )
      }
    }
  }

  /**
   * The party check is reversed relative to payments: a SUCCESS request where the user is
   * RESPONDER (the payer) shows the plain amount, and any other party gets the plus format in the
   * completed colour. Unlike payments, failed and ended requests keep primary colour.
   */
  private fun RequestActivity.amountInfo(): AmountInfo {
    return when (request.requestStatus) {
      RequestStatus.PENDING -> {
        AmountInfo(
          colorAttrRes = R.attr.body_text_primary_color,
          text = StringProvider.stringProviderForResource(R.string.zelle_dollar_arg, request.amount.format()),
        )
      }
      RequestStatus.SUCCESS -> {
        when (party) {
          RequestParty.RESPONDER -> {
            AmountInfo(
              colorAttrRes = R.attr.body_text_primary_color,
              text = StringProvider.stringProviderForResource(R.string.zelle_dollar_arg, request.amount.format()),
            )
          }
          else -> {
            AmountInfo(
              colorAttrRes = R.attr.body_text_completed_color,
              text = StringProvider.stringProviderForResource(R.string.zelle_plus_dollar_and_cents_arg, request.amount.format()),
            )
          }
        }
      }
      RequestStatus.FAILURE, RequestStatus.CANCELED, RequestStatus.EXPIRED, RequestStatus.REJECTED, RequestStatus.RETRIED, RequestStatus.UNKNOWN -> {
        AmountInfo(
          colorAttrRes = R.attr.body_text_primary_color,
          text = StringProvider.stringProviderForResource(R.string.zelle_dollar_arg, request.amount.format()),
        )
      }
    }
  }

  /**
   * Dates are formatted in UTC without the year through DateFormatUtil, then wrapped as a
   * StringProvider.
   */
  private fun dateTimeString(payment: Payment): StringProvider {
    return DateFormatUtil.getSingleDateFormatWithoutYearUTC(payment.dateTime).asStringProvider()
  }

  private fun dateTimeString(request: Request): StringProvider {
    return DateFormatUtil.getSingleDateFormatWithoutYearUTC(request.dateTime).asStringProvider()
  }

  /**
   * The only caller is RequestActivity.secondary, which first checks that expirationDate is not
   * null, so the !! holds there.
   */
  private fun expirationDateString(request: Request): StringProvider {
    return request.expirationDate!!
      .let(DateFormatUtil::getSingleDateFormatWithoutYearUTC)
      .asStringProvider()
  }

  /**
   * Both names are trimmed, and blank ones count as missing. The full name is used only when both
   * parts remain; otherwise the formatted token is used, and with no token the result is an empty
   * string. Example: " Ann " and "Lee" gives "Ann Lee". "Ann" with a blank last name and a token
   * gives the token's formattedValue.
   */
  private fun getActivityPrimary(firstName: String?, lastName: String?, token: Token?): StringProvider {
    val name = firstName?.trim()?.takeIf { it.isNotBlank() }
    val lastName = lastName?.trim()?.takeIf { it.isNotBlank() }
    return if (name != null && lastName != null) {
      "$name $lastName".asStringProvider()
    } else if (token != null) {
      token.formattedValue.asStringProvider()
    } else {
      "".asStringProvider()
    }
  }

  // Icon, icon tint, label text and label color for an activity item's status
  private data class StatusInfo(
    @AttrRes
    val iconColorRes: Int,
    @DrawableRes
    val iconRes: Int,
    @AttrRes
    val textColorRes: Int,
    @StringRes
    val textRes: Int,
  )

  // Color and text of an activity item's dollar amount
  private data class AmountInfo(
    @AttrRes
    val colorAttrRes: Int,
    val text: StringProvider,
  )

  private data class PaymentActionInfo(
    val text: StringProvider,
    val callback: (Payment) -> Unit,
  )

  private data class RequestActionInfo(
    val text: StringProvider,
    val callback: (Request) -> Unit,
  )

  companion object {
    /**
     * A pending list with more items than this starts with its limit flag set in showActivity.
     * With exactly this many items the flag is false.
     */
    const val INITIAL_PENDING_MAX = 3
  }
}
