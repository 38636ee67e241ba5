/*
 * Shows a frameless dialog that lists account types in a vertical list driven by a
 * MemberTransferAccountTypeController. Callers create it with newInstance and pass in the types,
 * the current selection and a click callback through the three setters, which write straight into
 * the controller. The controller is a lazily created field rather than part of the view, so those
 * setters work whether or not the view exists yet.
 */
package com.welnemex.grip.transfer.member

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.membertransfer.model.MemberTransferAccountType
import com.welnemex.grip.R
import com.welnemex.grip.databinding.ViewMemberTypeSelectionDialogBinding
import com.welnemex.grip.fragment.dialog.DeprecatedBaseDialogFragment

class MemberTransferAccountTypeSelectionDialogFragment : DeprecatedBaseDialogFragment() {

    private val views : ViewMemberTypeSelectionDialogBinding by viewBindings(ViewMemberTypeSelectionDialogBinding::bind)
    private val controller: MemberTransferAccountTypeController by lazy {
        MemberTransferAccountTypeController()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dialog style has to be set before the dialog is created, which is why this call sits
        // in onCreate.
        setStyle(STYLE_NO_FRAME, R.style.AppTheme_Dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.view_member_type_selection_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        views.apply {
            typeSelection.layoutManager = LinearLayoutManager(context)
            typeSelection.adapter = controller.adapter
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching keeps the controller's adapter, which lives as long as the fragment, from
        // staying attached to the destroyed RecyclerView.
        views.typeSelection.adapter = null
    }

    fun setTypes(accounts: List<MemberTransferAccountType>) {
        controller.data = accounts
    }

    fun setSelectedType(selectedAccount: MemberTransferAccountType) {
        controller.selectedType = selectedAccount
    }

    fun setClickListener(clickListener: (MemberTransferAccountType) -> Unit) {
        controller.clickListener = clickListener
    }

    companion object {
        fun newInstance(): MemberTransferAccountTypeSelectionDialogFragment {
            return MemberTransferAccountTypeSelectionDialogFragment()
        }
    }
}
