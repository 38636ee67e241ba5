/*
 * Dialog that shows a title and one panel: the item list, an error with retry and cancel, or a
 * loading view, picked by the rendered state. render may run before onCreateDialog. In that case
 * the state is cached and replayed once the binding exists. User actions go to the parent
 * fragment, which must implement Callbacks.
 */
package com.welnemex.zelle.ui.itemselection

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager

import com.welnemex.android.common.ui.dialog.BaseDialogFragment
import com.welnemex.zelle.ui.databinding.ZelleFragmentItemSelectionDialogBinding

class ItemSelectionDialogFragment : BaseDialogFragment() {

    interface Callbacks {

        fun onItemSelected(item: String)

        fun onCancelClicked()

        fun onRetryClicked()

        fun onDismissed()
    }

    /**
     * Null until onCreateDialog inflates it; render checks it to decide whether to cache.
     */
    private var views: ZelleFragmentItemSelectionDialogBinding? = null
    /**
     * Holds only the newest state rendered before the binding existed, and is cleared after
     * replay.
     */
    private var cachedViewState: ItemSelectionDialogViewState? = null
    /**
     * The three panels; display keeps only the matching one visible.
     */
    private lateinit var states: List<View>
    private lateinit var controller: SelectItemController

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        views = ZelleFragmentItemSelectionDialogBinding.inflate(
            LayoutInflater.from(context),
            null,
            false,
        ).also { view ->
            setUpContent(view)
            setUpStates(view)
            setUpError(view)
        }

        val dialog = AlertDialog.Builder(requireContext())
            .setView(views!!.root)
            .create()

        // Replays a state rendered too early; it must follow the set-up calls because renderItems
        // needs the controller and states.
        cachedViewState?.let { render(it) }
        cachedViewState = null

        return dialog
    }

    /**
     * Runs on every dismissal, including one from renderItemSelectionDialog with a null state.
     */
    override fun onDismiss(dialog: DialogInterface) {
        callbacks.onDismissed()
        super.onDismiss(dialog)
    }

    private fun setUpStates(view: ZelleFragmentItemSelectionDialogBinding) {
        states = listOf(
            view.itemSelectionContent,
            view.itemSelectionError,
            view.itemSelectionLoading,
        )
    }

    private fun setUpContent(view: ZelleFragmentItemSelectionDialogBinding) {
        val content = view.itemSelectionContent
        // Reports only the clicked item's name to the parent.
        controller = SelectItemController {
            callbacks.onItemSelected(it.name)
        }

        content.layoutManager = LinearLayoutManager(requireContext())
        content.adapter = controller.adapter
    }

    private fun setUpError(view: ZelleFragmentItemSelectionDialogBinding) {
        view.itemSelectionRetry.setOnClickListener { callbacks.onRetryClicked() }
        view.itemSelectionCancel.setOnClickListener { callbacks.onCancelClicked() }
    }

    fun render(state: ItemSelectionDialogViewState) {
        // Before the binding exists, store the state and return; later calls overwrite earlier
        // ones.
        val views = views ?: run {
            cachedViewState = state
            return
        }

        renderText(
            textView = views.itemSelectionTitle,
            title = state.title.provideString(views.itemSelectionTitle.context),
        )

        renderItems(
            binding = views,
            state = state.itemSelectionViewState,
        )
    }

    private fun renderText(
        textView: TextView,
        title: String,
    ) {
        textView.text = title
        // A blank title hides the view so it takes no space.
        textView.visibility = if (title.isNotBlank()) View.VISIBLE else View.GONE
    }

    private fun renderItems(
        binding: ZelleFragmentItemSelectionDialogBinding,
        state: ItemSelectionViewState,
    ) {
        when {
            state == ItemSelectionViewState.Loading -> {
                display(binding.itemSelectionLoading)
            }
            state == ItemSelectionViewState.Error -> {
                display(binding.itemSelectionError)
            }
            state is ItemSelectionViewState.Items -> {
                display(binding.itemSelectionContent)
                // Data is set only for Items; Loading and Error leave the previous list in the
                // controller, hidden.
                controller.data = state.items
            }
        }
    }

    private fun display(view: View) {
        states.forEach { it.isVisible = it == view }
    }

    /**
     * Cast on each access; throws if there is no parent fragment or it does not implement
     * Callbacks.
     */
    private val callbacks: Callbacks
        get() = parentFragment as Callbacks
}
