/*
 * Shows a frameless dialog that lists transfer accounts so the user can pick the source or
 * destination side. newInstance packs the side, the candidate accounts, the current account id and
 * the primary institution id into the arguments Bundle. onViewCreated reads them back, titles the
 * dialog and hands the accounts to a TransferAccountSelectionController that feeds the
 * RecyclerView. Picks and limit-info taps go to the parent fragment through Callbacks, and a pick
 * also dismisses the dialog, so the dialog must be shown as a child of a fragment implementing
 * Callbacks.
 */
package com.welnemex.grip.transfer.scheduled

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.institution.model.InstitutionId
import com.welnemex.android.transferaccount.model.TransferAccountId
import com.welnemex.grip.R
import com.welnemex.grip.fragment.dialog.DeprecatedBaseDialogFragment
import com.welnemex.grip.transfer.scheduled.data.AdaptedDisplayAccount

class TransferAccountSelectionDialogFragment : DeprecatedBaseDialogFragment() {

  /**
   * Marks which side of the transfer is being chosen; accept dispatches FROM to visitFrom and TO
   * to visitTo, so callers can map each side to a value without a when branch.
   */
  enum class TransferAccountSelectionType {
    FROM {
      override fun <E> accept(visitor: Visitor<E>) = visitor.visitFrom()
    },
    TO {
      override fun <E> accept(visitor: Visitor<E>) = visitor.visitTo()
    };

    interface Visitor<E> {
      fun visitFrom(): E
      fun visitTo(): E
    }

    abstract fun <E> accept(visitor: Visitor<E>): E
  }

  /**
   * Assigned in onViewCreated from the arguments and handed back with each selection, so it must
   * not be read before the view is created.
   */
  private lateinit var type: TransferAccountSelectionType

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setStyle(DialogFragment.STYLE_NO_FRAME, R.style.AppTheme_Dialog)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    return inflater.inflate(R.layout.fragment_transfer_account_selection_dialog,
      container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val title: TextView = view.findViewById(R.id.selection_title)
    val list: RecyclerView = view.findViewById(R.id.account_selection)
    list.layoutManager = LinearLayoutManager(context)
    val args = requireArguments()
    // The arguments must hold the type, because a missing entry makes this cast throw.
    type = args.getSerializable(KEY_ACCOUNT_TYPE) as TransferAccountSelectionType
    // A missing list becomes empty, which leaves the dialog with no rows.
    val options = args.getParcelableArrayList<AdaptedDisplayAccount>(KEY_AVAILABLE_ACCOUNTS) ?: arrayListOf()
    val currentAccountId = args.getString(KEY_CURRENT_ACCOUNT_ID)?.let { TransferAccountId(it) }
    // Unlike the current account id, the primary institution id is required, and the !! throws if
    // it is absent.
    val primaryInstitutionId = InstitutionId(arguments?.getString(KEY_PRIMARY_INSTITUTION_ID)!!)
    title.text = getString(when (type) {
      TransferAccountSelectionType.FROM -> R.string.transfer_from
      TransferAccountSelectionType.TO -> R.string.transfer_to
    })
    val controller: TransferAccountSelectionController = TransferAccountSelectionController(
      { accountId: TransferAccountId ->
        val callbacks = parentFragment as Callbacks
        // The type goes back with the id so that one parent can handle both the from and the to
        // dialog.
        callbacks.onAccountSelected(type, accountId)
        dismiss()
      },
      { message: StringProvider ->
        val callbacks = parentFragment as Callbacks
        callbacks.onLimitInfoClicked(message)
      },
      AccountComparator(primaryInstitutionId),
      requireContext()
    )
    list.adapter = controller.adapter
    controller.accounts = options
    // Preselects the option whose id equals the current id; if no option matches, selectedAccount
    // is set to null.
    controller.selectedAccount = options.firstOrNull { it.id() == currentAccountId }
  }

  override fun setContentElevation(elevation: Int) {
    view?.apply {
      ViewCompat.setElevation(this, elevation.toFloat())
    }
  }

  interface Callbacks {

    fun onAccountSelected(accountType: TransferAccountSelectionType?, accountId: TransferAccountId)

    fun onLimitInfoClicked(message: StringProvider)
  }

  companion object {
    private const val KEY_ACCOUNT_TYPE = "accountType"
    private const val KEY_AVAILABLE_ACCOUNTS = "availableAccounts"
    private const val KEY_CURRENT_ACCOUNT_ID = "currentAccountId"
    private const val KEY_PRIMARY_INSTITUTION_ID = "primaryInstitutionId"

    @JvmStatic
    fun newInstance(type: TransferAccountSelectionType,
                    availableAccounts: List<AdaptedDisplayAccount>,
                    currentAccountId: TransferAccountId?,
                    primaryInstitutionId: InstitutionId): TransferAccountSelectionDialogFragment {
      return TransferAccountSelectionDialogFragment().apply {
        arguments = Bundle().apply {
          putSerializable(KEY_ACCOUNT_TYPE, type)
          putParcelableArrayList(KEY_AVAILABLE_ACCOUNTS, ArrayList(availableAccounts))
          // A null id is stored as a null string and read back as null, so no account is
          // preselected.
          putString(KEY_CURRENT_ACCOUNT_ID, currentAccountId?.id)
          putString(KEY_PRIMARY_INSTITUTION_ID, primaryInstitutionId.id)
        }
      }
    }
  }
}
