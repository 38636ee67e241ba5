/*
 * Shows the user's accounts as a drag-to-reorder list and hands every change to
 * AccountReorderViewModel. onViewCreated builds the controller, list divider, animator and an
 * ItemTouchHelper whose move callback passes from/to positions to the view model. The view model's
 * LiveData streams then drive both render overloads, navigation and toasts. A drag begins when the
 * controller reports an account id, which accountDrag maps to a bound view holder. Back and up
 * navigation both ask the view model to save the order.
 */
package com.welnemex.android.account.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welnemex.android.account.R
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.presentation.reorder.AccountReorderController
import com.welnemex.android.account.presentation.reorder.AccountReorderDialogState
import com.welnemex.android.account.presentation.reorder.AccountReorderRecyclerModel
import com.welnemex.android.account.presentation.reorder.AccountReorderViewModel
import com.welnemex.android.account.presentation.reorder.AccountReorderViewState
import com.welnemex.android.common.ui.BackgroundImageCallbacks
import com.welnemex.android.common.ui.NavigationIcon
import com.welnemex.android.common.ui.NavigationOverride
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.ToolbarCallbacks
import com.welnemex.android.common.ui.ToolbarConfiguration
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.renderProgressDialog
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.account.databinding.RootReorderAccountsBinding

class AccountReorderFragment(factory: AccountReorderViewModel.Factory) :
  Fragment(R.layout.reorder_accounts),
  NavigationOverride,
  ViewStateConfirmationDialogFragment.Callbacks {

  /**
   * Both lateinit fields are set in onViewCreated, so render and accountDrag must not run before
   * the view is created.
   */
  private lateinit var controller: AccountReorderController
  private lateinit var itemTouchHelper: ItemTouchHelper
  private val views: RootReorderAccountsBinding by viewBindings(RootReorderAccountsBinding::bind)
  private val viewModel by viewModels<AccountReorderViewModel> { factory.create() }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // The controller calls accountDrag with an account id when a row asks to be dragged, and it
    // must exist before its adapter is attached below.
    controller = AccountReorderController(::accountDrag)

    views.accountList.layoutManager = LinearLayoutManager(requireContext())
    views.accountList.adapter = controller.adapter

    // The divider is added only when the drawable resolves; a null result leaves the list without
    // dividers.
    AppCompatResources.getDrawable(
      requireContext(),
      R.drawable.indented_divider_20dps_with_height
    )
      ?.let { drawable ->
        views.accountList.addItemDecoration(
          ReorderListDivider(
            requireContext(),
            drawable
          )
        )
      }

    views.accountList.isVerticalFadingEdgeEnabled = false

    val defaultItemAnimator = DefaultItemAnimator().apply {
      addDuration = 300
      removeDuration = 300
    }
    views.accountList.itemAnimator = defaultItemAnimator

    views.navigateToSettingsText.setOnClickListener { viewModel.onManageAccountsSelected() }

    val dataModifier = object : DragonDropCallback.DataModifier {
      override fun moveItem(fromPosition: Int, toPosition: Int) =
        viewModel.onOrderUpdated(fromPosition, toPosition)

      // Any removal request throws IllegalStateException through error, so the list supports moves
      // only.
      override fun removeItem(position: Int) = error("Reorder Account list does not permit removing items")
    }
    itemTouchHelper = ItemTouchHelper(DragonDropCallback(dataModifier))
    itemTouchHelper.attachToRecyclerView(views.accountList)

    // The method reference picks the render overload by the LiveData type: the list state here,
    // the dialog state two lines below.
    viewModel.viewState.observe(viewLifecycleOwner, ::render)
    viewModel.navigateTo.observeWith(this)
    viewModel.dialogViewState.observe(viewLifecycleOwner, ::render)
    // A null toast text is ignored and nothing is shown.
    viewModel.showToast.observe(viewLifecycleOwner) { toastText ->
      toastText?.let {
        Toast.makeText(requireContext(), it, Toast.LENGTH_LONG).show()
      }
    }
  }

  private fun render(viewState: AccountReorderDialogState) {
    renderProgressDialog(viewState.showingProgress, TAG_PROGRESS_DIALOG)
    renderConfirmationDialog(viewState.errorDialog, TAG_ERROR_DIALOG)
  }

  fun render(viewState: AccountReorderViewState) {
    // The list and the empty view come from the same flag, so exactly one of them is visible.
    views.accountList.isVisible = !viewState.showEmptyView
    views.navigateToSettingsText.isVisible = viewState.showNavigateToSettingsText
    views.emptyView.isVisible = viewState.showEmptyView

    // Gives the controller the ordered display list for the adapter.
    controller.data = viewState.displayAccounts
  }

  private fun accountDrag(id: AccountId) {
    // Only holders currently bound are searched, and first throws NoSuchElementException when none
    // carries the id; the cast expects each bound model to be an AccountReorderRecyclerModel.
    val viewHolder = controller.adapter.boundViewHolders
      .first { holder -> (holder.model as AccountReorderRecyclerModel).itemViewState.id == id }
    itemTouchHelper.startDrag(viewHolder)
  }

  /**
   * Returning true reports the back event as handled once the save has been requested; navigateUp
   * does the same.
   */
  override fun navigateBack(): Boolean {
    viewModel.saveOrder()
    return true
  }

  override fun navigateUp(): Boolean {
    viewModel.saveOrder()
    return true
  }

  /**
   * The tag is not used, so clicks from any dialog reach the same view model handler.
   */
  override fun onDialogClicked(type: DialogButton, tag: String?) = viewModel.onDialogClicked(type)

  override fun onDialogCancelled(tag: String?) = viewModel.onDialogCancelled()

  /**
   * Toolbar and background are reapplied on each resume; the casts require the host activity to
   * implement ToolbarCallbacks and BackgroundImageCallbacks.
   */
  override fun onResume() {
    super.onResume()
    (requireActivity() as ToolbarCallbacks).toolbarViewModel
      .updateToolbarConfiguration(
        ToolbarConfiguration.Standard(
          title = StringProvider.stringProviderForResource(R.string.organize_accounts),
          subtitle = StringProvider.stringProviderForResource(R.string.drag_and_drop_to_reorder),
          navigationIcon = NavigationIcon.UpArrow
        )
      )

    (requireActivity() as BackgroundImageCallbacks).showBackgroundImageAsSecondaryPage()
  }

  /** Divider for RecyclerView, which is drawn below every item except the last one */
  private class ReorderListDivider(context: Context, val divider: Drawable) :
    DividerItemDecoration(context, VERTICAL) {
    /**
     * Each divider spans the padded width, starts at the child's bottom plus its bottom margin and
     * is intrinsicHeight tall. With 3 laid-out children the loop covers 0..1, so it draws under
     * the first two rows; with 1 child the range 0..-1 is empty and nothing is drawn.
     */
    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
      val left: Int = parent.paddingLeft
      val right: Int = parent.width - parent.paddingRight
      val childCount: Int = parent.childCount

      // only set divider to show for all but last item
      for (i in 0..childCount - 2) {
        val child: View = parent.getChildAt(i)
        val params = child.layoutParams as RecyclerView.LayoutParams
        val top: Int = child.bottom + params.bottomMargin
        val bottom: Int = top + divider.intrinsicHeight
        divider.setBounds(left, top, right, bottom)
        divider.draw(canvas)
      }
    }
  }

  companion object {
    /**
     * These tags are passed to the dialog helpers in the dialog render to tell the error and
     * progress dialogs apart.
     */
    const val TAG_ERROR_DIALOG = "AccountListFragmentErrorDialog"
    const val TAG_PROGRESS_DIALOG = "AccountListFragmentProgressDialog"
  }
}
