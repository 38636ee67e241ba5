/*
 * Custom view for the security-question step: question rows with answer fields plus a submit
 * button. Every answer shown comes from setQuestionAnswers. Typing only reports an edit through
 * Callbacks, and the model's new map then flows back in. Each holder's question field gates those
 * reports while the row is being bound.
 */
package com.welnemex.grip.login.question

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welnemex.android.common.ui.ViewUtil
import com.welnemex.android.common.ui.addAfterTextChangedListener
import com.welnemex.android.common.ui.setIMEActionDoneListener
import com.welnemex.android.common.ui.setTextIfChanged
import com.welnemex.grip.databinding.RowViewSignInQuestionAnswerBinding
import com.welnemex.grip.databinding.ViewSignInQuestionsContentBinding

/**
 * Shows each security question with an editable answer and relays edits and submits to
 * Callbacks. The answers shown come from outside; an edit is reported, not kept here.
 */
class SignInQuestionsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val views = ViewSignInQuestionsContentBinding.inflate(LayoutInflater.from(context), this)
    private val adapter = QuestionsAdapter()
    private var callbacks: Callbacks? = null

    init {
        orientation = VERTICAL
        views.questionList.layoutManager = LinearLayoutManager(context)
        views.questionList.adapter = adapter
        views.submitAnswers.setOnButtonClickListener { callbacks?.onSubmitQuestionAnswers() }
    }

    fun setCallbacks(callbacks: Callbacks?) {
        this.callbacks = callbacks
    }

    /**
     * Rows are rebuilt only when the questions change. A changed answer alone is written into the
     * rows in place, so the field being typed in keeps its focus and cursor.
     */
    fun setQuestionAnswers(questionAnswers: Map<String, String>) {
        // Rows follow the map's key order. This list is compared with the last one to tell a new
        // question set apart from new answers only.
        val questions = questionAnswers.keys.toList()
        // Stored before either branch, so rows bound later, including ones scrolled into view,
        // read the latest answers.
        adapter.answers = questionAnswers
        if (adapter.questions != questions) {
            adapter.questions = questions
            adapter.notifyDataSetChanged()
        } else {
            // Only rows currently attached are visited; rows bound later take their answers from
            // adapter.answers.
            for (i in 0 until views.questionList.childCount) {
                val holder = views.questionList.getChildViewHolder(views.questionList.getChildAt(i)) as QuestionHolder
                // Holders with no question yet are skipped. For the others, the map's answer is
                // written only if it differs from the field's text.
                holder.question?.let { holder.views.answer.setTextIfChanged(questionAnswers[it]) }
            }
        }
    }

    fun setIsSubmitEnabled(enabled: Boolean) {
        views.submitAnswers.setButtonEnabled(enabled)
    }

    fun setIsShowingProgress(showingProgress: Boolean) {
        if (showingProgress) {
            // The keyboard is hidden as soon as a submit is running, since the answer fields are
            // about to be disabled.
            ViewUtil.hideKeyboard(this)
        }
        views.submitAnswers.showProgress(showingProgress)
        // Same inverse check as in the options view: rows are rebound only when adapter.enabled
        // still equals showingProgress.
        if (adapter.enabled == showingProgress) {
            adapter.enabled = !showingProgress
            adapter.notifyDataSetChanged()
        }
    }

    interface Callbacks {
        fun onQuestionAnswerEdited(questionAnswerPair: Pair<String, String>)
        fun onSubmitQuestionAnswers()
        fun onQuestionsDoneClicked()
    }

    private inner class QuestionsAdapter : RecyclerView.Adapter<QuestionHolder>() {
        var questions: List<String> = emptyList()
        var answers: Map<String, String> = emptyMap()
        var enabled = true

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionHolder {
            val holder = QuestionHolder(
                RowViewSignInQuestionAnswerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            // Attached once per holder, not on each bind. It reads holder.question when the text
            // changes, so a recycled row reports the pair (its current question, the typed text).
            holder.views.answer.addAfterTextChangedListener { text ->
                holder.question?.let { callbacks?.onQuestionAnswerEdited(it to text.toString()) }
            }
            holder.views.answer.setIMEActionDoneListener { callbacks?.onQuestionsDoneClicked() }
            return holder
        }

        override fun onBindViewHolder(holder: QuestionHolder, position: Int) {
            val question = questions[position]
            // The question is cleared while the answer is written, so binding reports no edit.
            holder.question = null
            holder.views.question.text = question
            holder.views.answer.setTextIfChanged(answers[question])
            holder.views.answer.isEnabled = enabled
            // Set last, after the answer is written, so from here on edits in this field are
            // reported for this question.
            holder.question = question
        }

        override fun getItemCount() = questions.size
    }

    private class QuestionHolder(val views: RowViewSignInQuestionAnswerBinding) : RecyclerView.ViewHolder(views.root) {
        /**
         * Null before the first bind and during each bind; while it is null, the text listener
         * reports nothing.
         */
        var question: String? = null
    }
}
