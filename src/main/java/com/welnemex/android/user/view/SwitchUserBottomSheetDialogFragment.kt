/*
 * Shows a bottom sheet that lists the signed-in users and lets the user switch, add or remove a
 * profile. UserSelectionListController builds the list, and its taps are forwarded to the view
 * model. The fragment observes three LiveData values on the view model: the user list goes to the
 * controller, the pending-deletion state drives a confirmation dialog, and the delete event goes
 * to the host activity. Buttons pressed in that dialog come back through the Callbacks methods to
 * the view model, which closes the request-confirm-delete loop.
 */
package com.welnemex.android.user.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.dialog.BaseBottomSheetDialogFragment
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.widget.DividerDecorator
import com.welnemex.android.user.R
import com.welnemex.android.user.UserProfileUtil
import com.welnemex.android.user.model.SignOutReason
import com.welnemex.android.user.presentation.UserSelectionListController

/**
 * Dependencies arrive through the constructor rather than a no-arg constructor, so the fragment
 * has to be created by a fragment factory such as UserFragmentFactory.
 */
class SwitchUserBottomSheetDialogFragment(
    private val userProfileUtil: UserProfileUtil,
    factory: () -> SwitchUserBottomSheetViewModel.Factory
): BaseBottomSheetDialogFragment(), ViewStateConfirmationDialogFragment.Callbacks {

    companion object {
        private const val TAG_DELETION_CONFIRMATION = "Deletion Confirmation"
    }

    /**
     * The factory supplier is only called when the view model is first created, and the instance
     * is scoped to this fragment.
     */
    private val viewModel: SwitchUserBottomSheetViewModel by viewModels { factory() }
    /**
     * Assigned in onViewCreated before the observers are registered, because the users observer
     * writes into it.
     */
    private lateinit var controller: UserSelectionListController

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_switch_user_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The three lambdas forward a user tap, an add-profile tap and a deletion request, each
        // carrying the user's UUID where relevant, to the view model.
        controller = UserSelectionListController(
            userProfileUtil,
            { viewModel.onUserClicked(it) },
            { viewModel.onAddProfile() },
            { viewModel.onRequestUserDeletion(it) }
        )

        view.findViewById<RecyclerView>(R.id.usersList).also {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = controller.adapter
            it.addItemDecoration(
                DividerDecorator(
                    requireContext(),
                    itemDividerResource = R.drawable.indented_divider_60dps
                )
            )
        }

        viewModel.users.observe(viewLifecycleOwner) {
            controller.users = it
        }

        viewModel.dialogViewState.observe(viewLifecycleOwner) {
            // Only the dialog content is passed here; the UUID half stays in the view model, which
            // needs it when a button is pressed.
            renderConfirmationDialog(it?.second, TAG_DELETION_CONFIRMATION)
        }

        // The cast requires the hosting activity to implement UserNavigation, or it throws
        // ClassCastException.
        viewModel.deleteUser.observe(viewLifecycleOwner) { uuid ->
            uuid?.let {
                (activity as UserNavigation).deleteUser(it, SignOutReason.RemoveRequested)
            }
        }

    }


    /**
     * The tag is ignored because this fragment shows only the one deletion dialog.
     */
    override fun onDialogClicked(type: DialogButton, tag: String?) {
        viewModel.onDialogButtonClicked(type)
    }

    override fun onDialogCancelled(tag: String?) {
        viewModel.onDialogCancelled()
    }
}
