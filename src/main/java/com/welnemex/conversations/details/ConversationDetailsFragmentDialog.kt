/*
 * Shows one conversation's details in a bottom sheet dialog; the conversation is identified by a
 * string id passed through the fragment arguments. An injected factory builds the view model for
 * that id. Each view state it emits is passed to a controller, whose adapter fills the list, and
 * also sets the agent count label in the header. The sheet opens and closes with circle reveal and
 * dismiss animations centred on a point from the target fragment, which must implement Callbacks.
 */
package com.welnemex.conversations.details

import android.graphics.Point
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.observe
import androidx.recyclerview.widget.LinearLayoutManager
import com.welnemex.conversations.common.fragment.InjectedBottomSheetDialogFragment
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.conversations.common.util.BottomSheetAnimator
import com.welnemex.conversations.common.util.getColorIntFromAttr
import com.welnemex.conversations.common.util.getStringOrThrow
import com.welnemex.conversations.conversation.model.ConversationId
import com.example.conversations.R
import com.example.conversations.databinding.ConversationDetailsSheetBinding
import org.kodein.di.Kodein
import org.kodein.di.generic.instance

/**
 * newInstance writes the id under this key and conversationId reads it back, so both must use the
 * same key.
 */
private const val KEY_CONVERSATION_ID = "ConversationId.value"

class ConversationDetailsFragmentDialog : InjectedBottomSheetDialogFragment(), BottomSheetAnimator {

  /*region Kodein*/
  override fun kodeinFragmentModule() = Kodein.Module {
    import(conversationDetailsFragmentModule())
  }

  private val conversationDetailsViewModelFactory: ConversationDetailsViewModelFactory by instance()
  /*endregion*/

  private val views: ConversationDetailsSheetBinding by viewBindings(ConversationDetailsSheetBinding::bind)

  /**
   * Lazy, so the arguments are read only on first use; the dialog must be built through
   * newInstance for the key to be present.
   */
  private val conversationId: ConversationId by lazy { ConversationId(getStringOrThrow(KEY_CONVERSATION_ID)) }

  private val controller = ConversationDetailsController()
  /**
   * The factory runs only when the view model is first accessed, which resolves conversationId at
   * that point.
   */
  private val conversationDetailsViewModel: ConversationDetailsViewModel by viewModels { conversationDetailsViewModelFactory.create(conversationId) }

  interface Callbacks {
    val conversationDetailsFocusPoint: Point
  }

  /**
   * Cast again on each access; the target fragment must be set and implement Callbacks, otherwise
   * the cast throws.
   */
  private val callbacks get() = targetFragment as Callbacks

  companion object {
    fun newInstance(
      conversationId: ConversationId
    ): ConversationDetailsFragmentDialog {
      return ConversationDetailsFragmentDialog().apply {
        arguments = Bundle().apply {
          putString(KEY_CONVERSATION_ID, conversationId.id)
        }
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    setStyle(STYLE_NO_TITLE, R.style.BottomSheetDialog)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    return inflater.inflate(R.layout.conversation_details_sheet, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    with(views) {
      container.setDarkModeOverlay()

      toolbar.apply {
        setNavigationIcon(R.drawable.icon_outline_chevrondown_24)
        setNavigationIconColor(context.getColorIntFromAttr(R.attr.body_text_secondary_color))
        setNavigationOnClickListener {
          // The sheet is dismissed only while the app bar is fully opaque; taps during a partial
          // fade are ignored.
          if (appBar.alpha == 1f) {
            animateCircleDismiss(
              view = view,
              focus = { callbacks.conversationDetailsFocusPoint },
              dialog = requireDialog()
            )
          }
        }
      }

      requireDialog().apply {
        // Both down and up events of the back key are consumed so the default dismiss cannot skip
        // the animation; other keys pass through.
        setOnKeyListener { _, keyCode, event ->
          if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Animating only on ACTION_UP starts a single dismiss per press.
            if (event.action == KeyEvent.ACTION_UP) {
              animateCircleDismiss(
                view = view,
                focus = { callbacks.conversationDetailsFocusPoint },
                dialog = requireDialog()
              )
            }
            true
          } else false
        }

        setOnShowListener { dialog ->
          animateCircleReveal(
            view = view,
            focus = { callbacks.conversationDetailsFocusPoint }
          )

          val peekHeight = requireContext().resources.getDimensionPixelSize(
            R.dimen.conversation_details_sheet_peek_height
          )

          // The parent of the inflated view is the sheet container that the header callback
          // tracks.
          val sheet = (view.parent as View)

          headerAnimatorBottomSheetBehaviorCallback(sheet, appBar, dialog, peekHeight)
        }
      }

      val linearLayoutManager = LinearLayoutManager(requireContext())
      content.layoutManager = linearLayoutManager
      content.adapter = controller.adapter
    }
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)

    // Observing here, with the fragment as lifecycle owner, means render runs only after the views
    // and adapter are set up.
    conversationDetailsViewModel.viewState.observe(this, ::render)
  }

  private fun render(viewState: ConversationDetailsViewState) {
    renderTitle(viewState)
    renderAgents(viewState)
  }

  private fun renderAgents(viewState: ConversationDetailsViewState) {
    controller.data = viewState
  }

  private fun renderTitle(viewState: ConversationDetailsViewState) {
    views.agentsParticipating.apply {
      // The count is passed twice, once to pick the plural form and once as the format argument;
      // for example, one agent selects the singular string.
      text = this@ConversationDetailsFragmentDialog.resources.getQuantityString(
          R.plurals.agents_participating,
          viewState.joinedAgents.count(),
          viewState.joinedAgents.count()
      )
      visibility = if (viewState.joinedAgents.isEmpty()) View.GONE else View.VISIBLE
    }
  }
}
