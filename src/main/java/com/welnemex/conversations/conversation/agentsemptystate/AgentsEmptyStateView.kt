/*
 * A FrameLayout that shows agent avatars in a horizontal list alongside optional title and
 * subtitle texts. The list is wired to the controller's adapter once inflation finishes. Each
 * render call pushes the new view state into the controller and the text views.
 */
package com.welnemex.conversations.conversation.agentsemptystate

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welnemex.android.common.ui.viewBindings
import com.example.conversations.databinding.ViewAgentsEmptyStateBinding

class AgentsEmptyStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val recyclerController = AgentsEmptyStateRecyclerController()
    private val views: ViewAgentsEmptyStateBinding by viewBindings(ViewAgentsEmptyStateBinding::inflate, true)

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Wiring happens here, so the view must be inflated from XML for the list to get its
        // layout manager and adapter.
        setupAvatarList()
    }

    fun render(viewState: AgentsEmptyStateViewState) {
        // Every agent gets the same business-hours flag, so either all avatars are dimmed or none
        // are.
        recyclerController.urls = viewState.agents.map { Pair(viewState.duringBusinessHours,it) }
        views.title.text = viewState.replyMessage
        views.subtitle.text = viewState.hoursMessage

        // A null or blank message hides its text view, so an hoursMessage made only of spaces
        // hides the subtitle.
        views.title.isVisible = !viewState.replyMessage.isNullOrBlank()
        views.subtitle.isVisible = !viewState.hoursMessage.isNullOrBlank()
    }

    private fun setupAvatarList() {
        views.agentPhotos.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        views.agentPhotos.adapter = recyclerController.adapter
    }
}
