/*
 * Builds a scrollable payment detail screen by inflating one layout into this ScrollView and
 * caching its child views once, in the constructor. A host assigns callbacks, then calls render
 * with a SinglePaymentDetailViewState whenever the data changes. Render resolves every string
 * provider against the context, then sets text, color and visibility on the cached views. Optional
 * rows and whole sections are set to GONE when their text is null or blank. The edit and ask-us
 * buttons forward their taps to callbacks.
 */
package com.welnemex.android.payment.presentation.paymentdetails

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources

import com.welnemex.android.common.ui.AccessibilityUtil
import com.welnemex.android.common.ui.widget.ThemableImageView
import com.welnemex.android.payment.R

/**
 * The JvmOverloads constructor lets the view be built from code with only a context, or inflated
 * from XML with attributes and a default style attribute.
 */
class SinglePaymentDetailView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr) {

  /**
   * Must be assigned before the user can tap edit or ask-us. The click lambdas read it only at tap
   * time, so an unset value throws UninitializedPropertyAccessException at the first tap, not at
   * construction.
   */
  lateinit var callbacks: SinglePaymentDetailViewCallbacks

  private val statusIcon: ThemableImageView
  private val status: TextView
  private val payeeName: TextView
  private val payeeIcon: ImageView
  private val amount: TextView
  private val fromAccount: TextView
  private val deliveryOption: TextView
  private val processingDate: TextView
  private val processingDateLayout: ViewGroup
  private val estimatedArrival: TextView
  private val estimatedArrivalLayout: ViewGroup
  private val estimatedArrivalGraphic: View
  private val calendarGraphic: View
  private var feeContent: View
  private var servicingLayout: View
  private var servicingFee: TextView
  private var deliveryLayout: View
  private var deliveryFee: TextView
  private val notesContainer: ViewGroup
  private val memoLayout: ViewGroup
  private val memo: TextView
  private val commentLayout: ViewGroup
  private val comment: TextView
  private val edit: Button
  private val askUsAboutThisPayment: View

  init {
    // Inflating with attachToRoot true puts the layout inside this ScrollView, so every
    // findViewById below searches that inflated tree; the lookups rely on coming after this call.
    LayoutInflater.from(context).inflate(R.layout.view_payment_single_details, this, true)
    statusIcon = findViewById(R.id.payment_status_icon)
    status = findViewById(R.id.payment_status)
    payeeName = findViewById(R.id.payee_name)
    payeeIcon = findViewById(R.id.payee_type_icon)
    amount = findViewById(R.id.amount)
    fromAccount = findViewById(R.id.from_account)
    deliveryOption = findViewById(R.id.delivery_option)
    processingDate = findViewById(R.id.processing_date)
    processingDateLayout = findViewById(R.id.processing_layout)
    estimatedArrival = findViewById(R.id.estimated_date)
    estimatedArrivalLayout = findViewById(R.id.estimated_layout)
    estimatedArrivalGraphic = findViewById(R.id.estimated_arrival_graphic)
    calendarGraphic = findViewById(R.id.calendar_graphic)
    feeContent = findViewById(R.id.fee_content)
    servicingLayout = findViewById(R.id.servicing_layout)
    servicingFee = findViewById(R.id.review_payment_servicing_fee)
    deliveryLayout = findViewById(R.id.delivery_layout)
    deliveryFee = findViewById(R.id.review_payment_delivery_fee)
    notesContainer = findViewById(R.id.notes_container)
    memoLayout = findViewById(R.id.memo_layout)
    memo = findViewById(R.id.memo)
    commentLayout = findViewById(R.id.comment_layout)
    comment = findViewById(R.id.comment)
    edit = findViewById(R.id.edit)
    askUsAboutThisPayment = findViewById(R.id.ask_us_about_this_payment_button)

    // Both listeners forward a bare click with no payment data, and they read callbacks at tap
    // time.
    edit.setOnClickListener { callbacks.onEditClicked() }
    askUsAboutThisPayment.setOnClickListener { callbacks.onAskUsAboutThisPaymentClicked() }

    AccessibilityUtil.setFocusableForAccessibilityOnly(payeeName)
    AccessibilityUtil.setFocusableForAccessibilityOnly(amount)
    AccessibilityUtil.setFocusableForAccessibilityOnly(fromAccount)
    AccessibilityUtil.setFocusableForAccessibilityOnly(processingDate)
    AccessibilityUtil.setFocusableForAccessibilityOnly(estimatedArrival)
  }

  /**
   * Every call rewrites each bound view. A row shown by one render is hidden again by the next if
   * its text becomes blank, so nothing carries over between calls.
   */
  fun render(state: SinglePaymentDetailViewState) {
    // One ColorStateList is built from the color resource and shared by the icon tint and the
    // status text, so the two match.
    val statusColorStateList =
      AppCompatResources.getColorStateList(context, state.statusColorRes)
    // All string providers are resolved up front. Absent optional ones become null, and these null
    // or blank values drive the visibility checks below.
    val amount = state.amount.provideString(context)
    val processingDate = state.processDate?.provideString(context)
    val estimatedArrival = state.estimatedArrival?.provideString(context)
    val deliveryOption = state.deliveryOption?.provideString(context)
    val servicingFee = state.servicingFee?.provideString(context)
    val deliveryFee = state.deliveryFee?.provideString(context)
    val memo = state.memo?.provideString(context)
    val comment = state.comment?.provideString(context)

    statusIcon.setImageResource(state.statusIconRes)
    statusIcon.setImageColor(statusColorStateList)
    status.text = state.status.provideString(context)
    // The spoken description joins the payment_status string, a space and the status text, so the
    // label is read before the status itself.
    status.contentDescription = context.getString(R.string.payment_status) + " " + state
      .status.provideString(context)
    status.setTextColor(statusColorStateList)
    // Passing a null typeface with a style makes Android use the default typeface in that style,
    // such as bold or italic.
    status.setTypeface(null, state.statusTypeFaceStyle)

    payeeName.text = state.payeeName?.provideString(context)
    payeeIcon.setImageResource(state.payeeIconRes)
    this.amount.text = amount
    fromAccount.text = state.accountName?.provideString(context)

    // Each optional row follows the same rule: null or blank text, including a provider that
    // resolves only to spaces, sets the row GONE so it takes no space. The text is still assigned,
    // which clears any earlier value.
    val showDeliveryOption = !deliveryOption.isNullOrBlank()
    this.deliveryOption.visibility = if (showDeliveryOption) {
      View.VISIBLE
    } else {
      View.GONE
    }
    this.deliveryOption.text = deliveryOption

    val showProcessDate = !processingDate.isNullOrBlank()
    this.processingDateLayout.visibility = if (showProcessDate) {
      View.VISIBLE
    } else {
      View.GONE
    }
    this.processingDate.text = processingDate

    val showEstimatedArrival = !estimatedArrival.isNullOrBlank()
    this.estimatedArrivalLayout.visibility = if (showEstimatedArrival) {
      View.VISIBLE
    } else {
      View.GONE
    }
    this.estimatedArrival.text = estimatedArrival

    // The arrival graphic replaces the calendar graphic only when both dates are shown
    val showEstimatedArrivalGraphic = showProcessDate && showEstimatedArrival
    // Exactly one of the two graphics is visible. With a process date but a blank arrival, the
    // calendar graphic shows and the arrival graphic is GONE.
    this.estimatedArrivalGraphic.visibility = if (showEstimatedArrivalGraphic) {
      View.VISIBLE
    } else {
      View.GONE
    }
    this.calendarGraphic.visibility = if (showEstimatedArrivalGraphic) {
      View.GONE
    } else {
      View.VISIBLE
    }

    // This button depends only on the conversationsEnabled flag, not on any text.
    askUsAboutThisPayment.visibility = if (state.conversationsEnabled) View.VISIBLE else View.GONE

    // The fee section shows when at least one fee has text. For example, with servicingFee blank
    // and deliveryFee set, the section and the delivery row show while the servicing row is GONE.
    val showFees = !servicingFee.isNullOrBlank() ||
      !deliveryFee.isNullOrBlank()
    feeContent.visibility = if (showFees) View.VISIBLE else View.GONE

    val showServicingFee = !servicingFee.isNullOrBlank()
    this.servicingLayout.visibility = if (showServicingFee) {
      View.VISIBLE
    } else {
      View.GONE
    }
    this.servicingFee.text = servicingFee

    val showDeliveryFee = !deliveryFee.isNullOrBlank()
    this.deliveryLayout.visibility = if (showDeliveryFee) {
      View.VISIBLE
    } else {
      View.GONE
    }
    this.deliveryFee.text = deliveryFee

    // Notes follow the fee pattern: the container is hidden only when both memo and comment are
    // null or blank.
    val showNotes = !memo.isNullOrBlank() ||
      !comment.isNullOrBlank()
    notesContainer.visibility = if (showNotes) View.VISIBLE else View.GONE

    val showMemo = !memo.isNullOrBlank()
    this.memoLayout.visibility = if (showMemo) {
      View.VISIBLE
    } else {
      View.GONE
    }
    this.memo.text = memo

    val showComment = !comment.isNullOrBlank()
    this.commentLayout.visibility = if (showComment) {
      View.VISIBLE
    } else {
      View.GONE
    }
    this.comment.text = comment

    // Edit visibility comes only from editEnabled, and a hidden edit button cannot reach
    // onEditClicked.
    edit.visibility = if (state.editEnabled) View.VISIBLE else View.GONE
  }
}
