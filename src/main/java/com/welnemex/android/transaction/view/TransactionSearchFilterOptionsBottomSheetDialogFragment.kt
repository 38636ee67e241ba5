/*
 * Shows a bottom sheet that lists account and tag filter options for a transaction search, driven
 * by the view model of its parent fragment. Each click is forwarded to both optional view models.
 * If the parent is neither search list type, both are null and clicks do nothing.
 * FilterOptionsController supplies the list adapter and gets fresh filterOptions from the view
 * model's LiveData for as long as the view exists.
 */
package com.welnemex.android.transaction.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.welnemex.android.common.ui.dialog.BaseBottomSheetDialogFragment
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.transaction.R
import com.welnemex.android.transaction.databinding.FragmentFilterOptionsBinding
import com.welnemex.android.transaction.presentation.search.FilterOptionsController
import com.welnemex.android.transaction.presentation.search.TransactionSearchViewModel
import com.welnemex.android.transaction.presentation.search.TransactionSearchViewModelV2

class TransactionSearchFilterOptionsBottomSheetDialogFragment : BaseBottomSheetDialogFragment() {

  /**
   * Resolved once, on first access, from parentFragment. It is null unless the parent is
   * TransactionSearchListFragment.
   */
  private val viewModel: TransactionSearchViewModel? by lazy {
    when (val parent = parentFragment) {
      is TransactionSearchListFragment -> parent.viewModel
      else -> null
    }
  }

  private val viewModelV2: TransactionSearchViewModelV2? by lazy {
    when (val parent = parentFragment) {
      is TransactionSearchListFragmentV2 -> parent.viewModel
      else -> null
    }
  }

  private val views by viewBindings(FragmentFilterOptionsBinding::bind)

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View? {
    // attachToRoot is false because the fragment manager attaches the returned view itself.
    return inflater.inflate(R.layout.fragment_filter_options, container, false)
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?,
  ) {
    super.onViewCreated(view, savedInstanceState)

    // The controller is built anew each time the view is created, so it never outlives one view.
    val controller = FilterOptionsController(
      selectAllAccountsClickListener = {
        viewModel?.onSelectAllAccounts()
        viewModelV2?.onSelectAllAccounts()
      },
      selectAllTagsClickListener = {
        viewModel?.onSelectAllTags()
        viewModelV2?.onSelectAllTags()
      },
      accountClickListener = {
        viewModel?.onAccountSelected(it)
        viewModelV2?.onAccountSelected(it)
      },
      tagClickListener = {
        viewModel?.onTagSelected(it)
        viewModelV2?.onTagSelected(it)
      },
    )
    views.filterOptionsList.run {
      layoutManager = LinearLayoutManager(requireContext())
      adapter = controller.adapter
    }
    // Bound to viewLifecycleOwner, so the controller stops getting updates once onDestroyView
    // runs.
    viewModel?.filterOptions?.observe(viewLifecycleOwner, { controller.filterOptions = it })
    viewModelV2?.filterOptions?.observe(viewLifecycleOwner, { controller.filterOptions = it })
  }

  override fun onDestroyView() {
    requireDialog().setOnShowListener(null)
    super.onDestroyView()
  }
}
