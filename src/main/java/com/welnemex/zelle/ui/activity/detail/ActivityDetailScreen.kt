/*
 * Shows the details of one Zelle activity, which is either a payment or a request, chosen from the
 * navigation arguments. The arguments are read lazily and turned into an activity id, and that id
 * builds a Kodein module for the view model. onViewCreated sets up the list controller, wires both
 * action buttons to the view model, and observes view state and navigation. onResume reloads the
 * data every time. Each state emission redraws the dialogs, action bar, loading state and detail
 * fields through render.
 */
package com.welnemex.zelle.ui.activity.detail

import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import arrow.generic.coproduct2.Coproduct2
import com.welnemex.android.common.navigation.LazyValueHolder
import com.welnemex.android.common.ui.BackgroundImageCallbacks
import com.welnemex.android.common.ui.NavigationDrawerCallbacks
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.renderProgressDialog
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.android.common.ui.setOnSingleClickListener
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.zelle.navigation.ZelleDestinations
import com.welnemex.android.zelle.navigation.toDomain
import com.welnemex.zelle.core.activity.model.toActivityId
import com.welnemex.zelle.core.payment.model.PaymentId
import com.welnemex.zelle.core.request.model.RequestId
import com.welnemex.zelle.ui.ActionBar
import com.welnemex.zelle.ui.R
import com.welnemex.zelle.ui.common.extensions.ZelleActivityCallbacksSyntax
import com.welnemex.zelle.ui.common.extensions.flowViewModelFactory
import com.welnemex.zelle.ui.databinding.ZelleActivityDetailScreenBinding
import com.welnemex.zelle.ui.di.plus
import org.kodein.di.Kodein

private const val DIALOG_TAG = "dialog_tag"

private const val PROGRESS_TAG = "progress_tag"

class ActivityDetailScreen(
  val kodeinGraph: Kodein,
) : Fragment(R.layout.zelle_activity_detail_screen), ZelleActivityCallbacksSyntax,
  ViewStateConfirmationDialogFragment.Callbacks {
  // Navigation arguments are passed as a single parcelable in the fragment arguments
  private val args by LazyValueHolder {
    (requireArguments().getParcelable<Parcelable>("KEY_PARCELABLE_BUNDLE_ARGS") as? ZelleDestinations.MainFlow.ActivityDetail.Args)!!
  }
  /**
   * Created on first access; a paymentId wins over a requestId when both are set. When neither is
   * set, error throws IllegalStateException here.
   */
  private val viewModel by viewModels<ActivityDetailViewModel> {
    val activityId: Coproduct2<PaymentId, RequestId> = when {
      args.paymentId != null -> args.paymentId!!.toDomain().toActivityId()
      args.requestId != null -> args.requestId!!.toDomain().toActivityId()
      else -> error("Activity ID is required")
    }
    // The feature module is added on top of the injected graph, so the factory resolves
    // dependencies that depend on this activity id.
    val featureKodeinModule = activityDetailModule(activityId)
    flowViewModelFactory(kodeinGraph + featureKodeinModule)
  }
  private val views by viewBindings(ZelleActivityDetailScreenBinding::bind)
  private lateinit var controller: ActivityDetailController

  /**
   * The list must be set up before viewState is observed, because renderDetails writes
   * controller.state and the lateinit controller would throw if it were unset.
   */
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setupActivityDetailList()
    views.content.firstActionButton.setOnSingleClickListener { viewModel.onAction1Clicked() }
    views.content.secondActionButton.setOnSingleClickListener { viewModel.onAction2Clicked() }
    viewModel.viewState.observe(viewLifecycleOwner, ::render)
    viewModel.navigation.observeWith(this)
  }

  override fun onResume() {
    super.onResume()
    // Runs on every resume, not only the first, so the details are fetched again when the user
    // returns to this screen.
    viewModel.loadData()
    (activity as? NavigationDrawerCallbacks)?.setHighlightedNavigationDrawerItem(SelectableNavigationItem.Zelle)
    (activity as BackgroundImageCallbacks).showBackgroundImageAsSecondaryPage()
  }

  private fun setupActivityDetailList() {
    views.content.activityDetailList.run {
      controller = ActivityDetailController()
      layoutManager = LinearLayoutManager(requireContext())
      adapter = controller.adapter
    }
  }

  /**
   * Both dialog callbacks pass the tag along unchanged, so the view model can tell which dialog
   * produced the event.
   */
  override fun onDialogClicked(type: DialogButton, tag: String?) {
    viewModel.onDialogClicked(type, tag)
  }

  override fun onDialogCancelled(tag: String?) {
    viewModel.onDialogCancelled(tag)
  }

  /**
   * Dialogs and the action bar title are rendered before the content, and every emission redraws
   * all parts from the full state.
   */
  private fun render(state: ActivityDetailViewState) {
    renderConfirmationDialog(state.dialogViewState, DIALOG_TAG)
    renderProgressDialog(state.progressViewState, PROGRESS_TAG)
    renderActionBar(ActionBar(state.title.provideString(requireContext())))
    renderLoading(state)
    renderDetails(state)
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // The fragment and its controller can outlive the view, so the adapter is detached here to
    // drop the RecyclerView's hold on it.
    views.content.activityDetailList.adapter = null
  }

  private fun renderLoading(state: ActivityDetailViewState) {
    with(views.content) {
      activityDetail.isVisible = !state.isLoading
      inlineLoadingView.isVisible = state.isLoading
    }
  }

  private fun renderDetails(state: ActivityDetailViewState) {
    with(views.content) {
      val context = requireContext()
      // A null status gives color 0 and icon resource 0, so the icon is left empty, its tint and
      // the text color are transparent, and the status text is null.
      val statusColor = state.status?.let { context.getColorIntFromAttr(it.statusColor) } ?: 0
      statusIcon.setImageResource(state.status?.statusIcon ?: 0)
      ImageViewCompat.setImageTintList(statusIcon, ColorStateList.valueOf(statusColor))
      statusText.text = state.status?.status?.provideString(context)
      statusText.setTextColor(statusColor)
      amountText.text = state.amount.provideString(context)
      sentToText.text = state.otherPartyText.provideString(context)
      // Visibility and text both follow whether enrolledAsText is null, so the view is hidden
      // instead of showing empty text.
      enrolledAsText.isGone = state.enrolledAsText == null
      enrolledAsText.text = state.enrolledAsText?.provideString(context)
      token.text = state.token
      controller.state = state
      // The bottom panel's visibility depends only on action1. Each action is a pair whose first
      // element is the button label.
      bottomPanel.isGone = state.action1 == null
      firstActionButton.isGone = state.action1 == null
      firstActionButton.text = state.action1?.first?.provideString(context)
      secondActionButton.isGone = state.action2 == null
      secondActionButton.text = state.action2?.first?.provideString(context)
    }
  }
}
