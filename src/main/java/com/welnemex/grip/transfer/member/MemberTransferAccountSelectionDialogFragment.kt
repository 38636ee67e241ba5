/*
 * Shows the account list as a frameless dialog whose RecyclerView is driven by a lazily created
 * controller. Callers pass the accounts, the current selection and a tap listener through setters
 * that write straight to the controller. The adapter is attached when the view is created and
 * detached when the view is destroyed.
 */
package com.welnemex.grip.transfer.member

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.grip.R
import com.welnemex.grip.databinding.ViewMemberAccountSelectionDialogBinding
import com.welnemex.grip.fragment.dialog.DeprecatedBaseDialogFragment

class MemberTransferAccountSelectionDialogFragment : DeprecatedBaseDialogFragment() {
    private val views by viewBindings(ViewMemberAccountSelectionDialogBinding::bind)

    /**
     * Lazy, so the setters and the view reach the same controller whichever is used first.
     */
    val controller by lazy { MemberTransferAccountSelectionController() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.AppTheme_Dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.view_member_account_selection_dialog, container, false)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Lays the rows out as a single vertical list.
        views.accountSelection.layoutManager = LinearLayoutManager(context)
        views.accountSelection.adapter = controller.adapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the adapter lets the destroyed RecyclerView let go of it, while the controller
        // lives on with the fragment.
        views.accountSelection.adapter = null
    }

    fun setAccounts(accounts: List<DisplayMemberTransferAccount>) {
        controller.data = accounts
    }

    fun setSelectedAccount(selectedAccount: DisplayMemberTransferAccount?) {
        controller.selectedAccount = selectedAccount
    }

    fun setClickListener(clickListener: (DisplayMemberTransferAccount) -> Unit) {
        controller.clickListener = clickListener
    }

    companion object {
        fun newInstance(): MemberTransferAccountSelectionDialogFragment {
            return MemberTransferAccountSelectionDialogFragment()
        }
    }
}
