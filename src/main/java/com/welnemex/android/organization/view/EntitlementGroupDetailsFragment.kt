/*
 * Shows a dialog with a title and a list of entitlement entries, both read from its navigation
 * arguments, and a close button that dismisses it. Nothing is loaded or changed here, and the view
 * only ever shows what the arguments carry.
 */
package com.welnemex.android.organization.view

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.welnemex.android.common.navigation.LazyValueHolder
import com.welnemex.android.common.ui.dialog.BaseDialogFragment
import com.welnemex.android.common.ui.setOnSingleClickListener
import com.welnemex.android.organization.R
import com.welnemex.android.organization.databinding.FragmentEntitlementGroupDetailsBinding
import com.welnemex.android.organization.navigation.OrganizationDestinations
import com.welnemex.android.organization.presentation.entitlementgroupdetails.EntitlementGroupDetailsController

class EntitlementGroupDetailsFragment : BaseDialogFragment() {

    /**
     * Reads the parcelable under this key and requires it to be the EntitlementGroupDetails
     * arguments type; a missing value or any other type makes the !! throw when args is first
     * read.
     */
    private val args by LazyValueHolder {
        (requireArguments().getParcelable<Parcelable>("KEY_PARCELABLE_BUNDLE_ARGS") as? OrganizationDestinations.UserManagement.EntitlementGroupDetails.Args)!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_entitlement_group_details,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentEntitlementGroupDetailsBinding.bind(view)
        // The controller is built from the arguments' names and descriptions, and its adapter is
        // attached below, so the list shows exactly those entries.
        val controller =
            EntitlementGroupDetailsController(titleToDescriptions = args.entitlementNameToDescription)

        binding.title.text = args.title

        binding.list.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = controller.adapter
        }

        // Closing only dismisses the dialog and passes no result back.
        binding.close.setOnSingleClickListener { dismiss() }
    }
}
