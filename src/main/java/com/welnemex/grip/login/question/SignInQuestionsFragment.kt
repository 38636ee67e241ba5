/*
 * Screen for answering security questions. It reaches the activity's SignInViewModel through the
 * questions-only interface and renders each emitted state into SignInQuestionsView. It forwards
 * answer edits, submits and the keyboard's done action to the model, so typed answers live in the
 * model and come back through render.
 */
package com.welnemex.grip.login.question

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.welnemex.android.common.ui.AccessibilityUtil
import com.welnemex.grip.databinding.FragmentSignInQuestionsBinding
import com.welnemex.grip.fragment.BaseFragment
import com.welnemex.grip.login.SignInViewModel
import com.welnemex.grip.login.SignInViewModelFactory
import com.welnemex.grip.module.FragmentComponent
import com.welnemex.grip.signin.questions.SignInQuestionsViewModel
import com.welnemex.grip.signin.questions.SignInQuestionsViewState
import javax.inject.Inject

/**
 * The sign-in step where the user answers security questions, for sign-in and for bill pay
 * sign-in alike.
 */
class SignInQuestionsFragment : BaseFragment(), SignInQuestionsView.Callbacks {

    @Inject lateinit var viewModelFactory: SignInViewModelFactory

    /**
     * Activity-scoped like the options step, so both steps talk to the same SignInViewModel
     * instance.
     */
    private val viewModel: SignInQuestionsViewModel by activityViewModels<SignInViewModel> { viewModelFactory.create() }

    private lateinit var views: FragmentSignInQuestionsBinding

    override fun inject(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentSignInQuestionsBinding.inflate(inflater, container, false).also { views = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        views.signInQuestions.setCallbacks(this)
        viewModel.viewState.observe(viewLifecycleOwner) { render(it) }
    }

    override fun onResume() {
        super.onResume()
        // Asks for delayed accessibility focus on the questions view. Here an explicit 500 is
        // passed, where the options step relies on the helper's default.
        AccessibilityUtil.delayedEventFocusForAccessibility(views.signInQuestions, 500)
    }

    private fun render(viewState: SignInQuestionsViewState) {
        val questionsState = viewState.questionsState
        // Each edit reaches the model and returns here, so setQuestionAnswers must leave unchanged
        // text alone.
        views.signInQuestions.setQuestionAnswers(questionsState.questionAnswers)
        views.signInQuestions.setIsSubmitEnabled(questionsState.isValidToSubmit)
        views.signInQuestions.setIsShowingProgress(questionsState.showingProgress)
    }

    override fun onQuestionAnswerEdited(questionAnswerPair: Pair<String, String>) {
        viewModel.updateAnswer(questionAnswerPair)
    }

    override fun onSubmitQuestionAnswers() {
        viewModel.submitAnswers()
    }

    /**
     * Reached from the done key on an answer field, separately from the submit button's
     * onSubmitQuestionAnswers.
     */
    override fun onQuestionsDoneClicked() {
        viewModel.onQuestionsDoneSelected()
    }

    companion object {
        fun newInstance() = SignInQuestionsFragment()
    }
}
