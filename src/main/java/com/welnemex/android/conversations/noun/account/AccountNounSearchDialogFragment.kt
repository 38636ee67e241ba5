/*
 * Shows a bottom-sheet dialog for searching a conversation's accounts, narrowed by free text and
 * by account type. Edits to the search field, spinner choices and account clicks are all sent to
 * the view model, and its view state flows back into the recycler controller and the search field.
 * The conversation id must be stored in the arguments through setArgs before the view model is
 * first read, because its factory takes the id from there. The hosting activity must implement
 * Callbacks, which supplies the point that the circular reveal and dismiss animations start from.
 */
package com.welnemex.android.conversations.noun.account

import android.graphics.Point
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import arrow.core.Option
import arrow.core.none
import arrow.core.some
import com.welnemex.android.account.model.DisplayAccountType
import com.welnemex.android.account.view.AccountTypeSpinnerAdapter
import com.welnemex.android.common.ui.ViewUtil
import com.welnemex.android.common.ui.addAfterTextChangedListener
import com.welnemex.android.common.ui.dialog.BaseBottomSheetDialogFragment
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.android.common.ui.setTextIfChanged
import com.welnemex.android.common.ui.setThemedDrawables
import com.welnemex.android.common.ui.widget.DividerDecorator
import com.welnemex.android.common.ui.widget.DynamicIconColorToolbar
import com.welnemex.android.conversations.R
import com.welnemex.conversations.common.util.BottomSheetAnimator
import com.welnemex.conversations.conversation.model.ConversationId
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * The factory is used only inside the viewModels initializer, so it is not called until the view
 * model is first accessed.
 */
class AccountNounSearchDialogFragment(
    factory: AccountNounSearchViewModelFactory
) : BaseBottomSheetDialogFragment(), BottomSheetAnimator {

    private lateinit var appBar: AppBarLayout
    private lateinit var toolbar: DynamicIconColorToolbar
    private lateinit var content: RecyclerView
    private lateinit var searchTextInputLayout: TextInputLayout
    private lateinit var accountTypes: AppCompatSpinner

    /**
     * Created on first use and kept for the fragment's lifetime, so it outlives each view; a
     * clicked account is passed straight to the view model.
     */
    private val controller by lazy {
        AccountNounSearchRecyclerController { viewModel.onAccountClicked(it) }
    }
    override val expandBottomSheetIfNeeded: Boolean = false

    /**
     * Casts the activity on every access, so an activity that does not implement Callbacks fails
     * with a ClassCastException when an animation asks for its starting point.
     */
    private val callbacks get() = requireActivity() as Callbacks
    /**
     * Runs on first access; if arguments are null or lack the id, the !! throws, so setArgs has to
     * come first.
     */
    val viewModel: AccountNounSearchViewModel by viewModels {
        factory.create(
            conversationId = arguments?.getString(KEY_CONVERSATION_ID)!!
                .let(::ConversationId)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, before the dialog is built from it.
        setStyle(
            DialogFragment.STYLE_NO_TITLE,
            R.style.AppTheme_Dialog_BottomSheet_Transparent
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = layoutInflater.inflate(
        R.layout.fragment_account_noun_search,
        container,
        false
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        appBar = view.findViewById(R.id.app_bar)
        toolbar = view.findViewById(R.id.toolbar)
        content = view.findViewById(R.id.account_list)
        searchTextInputLayout = view.findViewById(R.id.search_input_layout)
        accountTypes = view.findViewById(R.id.spinner_filter)

        view.findViewById<TextInputEditText>(R.id.search_input_text)
            ?.setThemedDrawables(
                R.attr.body_text_secondary_color,
                R.drawable.icon_outline_search_24
            )
        toolbar.setNavigationIcon(R.drawable.icon_outline_chevrondown_24)
        toolbar.setNavigationIconColor(
            getColorIntFromAttr(
                requireContext(),
                R.attr.body_text_secondary_color
            )
        )

        // Dismisses with the same circular animation as the back key, centred on the activity's
        // starting point.
        toolbar.setNavigationOnClickListener {
            animateCircleDismiss(
                view = view,
                focus = { callbacks.searchAccountAnimationStartingPoint },
                dialog = requireDialog()
            )
        }

        searchTextInputLayout.editText?.let { editText ->
            editText.addAfterTextChangedListener { text ->
                viewModel.onSearchTextChanged(text.toString())
            }
        }

        requireDialog().apply {
            // Returns true for both the down and up events of back, so the default dismiss never
            // runs; the animation starts only on ACTION_UP, so one press starts it once.
            setOnKeyListener { dialog, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (event.action == KeyEvent.ACTION_UP) {
                        animateCircleDismiss(
                            view = view,
                            focus = { callbacks.searchAccountAnimationStartingPoint },
                            dialog = dialog
                        )
                    }
                    true
                } else false
            }

            // On a fresh show the sheet is revealed with the circular animation; after recreation
            // (savedInstanceState not null) the reveal is skipped and the view is simply made
            // visible.
            setOnShowListener { dialog ->
                if (savedInstanceState == null) {
                    animateCircleReveal(
                        view = view,
                        focus = { callbacks.searchAccountAnimationStartingPoint }
                    )
                } else {
                    view.visibility = View.VISIBLE
                }

                val peekHeight =
                    resources.getDimensionPixelSize(R.dimen.transaction_search_sheet_peek_height)
                // Receives the view's parent as the sheet container, together with the app bar and
                // the peek height read from resources.
                headerAnimatorBottomSheetBehaviorCallback(
                    view = view.parent as View,
                    appBarLayout = appBar,
                    dialog = dialog,
                    peekHeight = peekHeight
                )
            }
        }

        // Spinner Filter
        val defaultAccountType = listOf(
            none<DisplayAccountType>(),
            DisplayAccountType.CASH.some(),
            DisplayAccountType.CREDIT.some(),
            DisplayAccountType.BORROWED.some(),
            DisplayAccountType.INVESTMENTS.some()
        )
        // The first entry, none, means no type filter; the four typed entries narrow the list to
        // that type.
        val adapter = AccountTypeSpinnerAdapter(view.context, defaultAccountType)
        accountTypes.adapter = adapter
        accountTypes.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                // The adapter holds Option values, so this cast matches the list above; orNull
                // turns the none entry into null for the view model.
                val selectedAccountType = parent.adapter.getItem(position) as
                    Option<DisplayAccountType>
                viewModel.onAccountTypeChanged(selectedAccountType.orNull())
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        }
        // Removes itself on the first layout, so the offset is set only once; -60 dp becomes, for
        // example, -120 px at a density of 2, shifting the drop-down to the left.
        accountTypes.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                view: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                view.removeOnLayoutChangeListener(this)
                // This code is to position the drop down under the 'top aligned' spinner text
                accountTypes.dropDownHorizontalOffset =
                    ViewUtil.dipToPixels(context, -60f).toInt()
            }
        })

        // RV
        content.run {
            layoutManager = LinearLayoutManager(requireContext())
            this.adapter = controller.adapter
            addItemDecoration(
                DividerDecorator(
                    context = requireContext(),
                    itemDividerResource = R.drawable.indented_divider_60dps
                )
            )
        }

        // View state
        viewModel.viewState.observe(viewLifecycleOwner) {
            // All three controller fields are overwritten on every emission, so the list always
            // reflects the latest state as a whole.
            controller.run {
                loading = it.loading
                selectedAccounts = it.selectedAccounts
                accounts = it.accounts
            }

            // The state's query is written back into the field; setTextIfChanged is used instead
            // of a plain setText on each emission.
            searchTextInputLayout.editText?.let { editText ->
                editText.setTextIfChanged(it.query)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The controller lives longer than the view, so the adapter is detached here to keep it
        // from holding on to the destroyed RecyclerView.
        content.adapter = null
    }

    fun setArgs(
        conversationId: ConversationId,
    ): AccountNounSearchDialogFragment {
        // Replaces any existing arguments and returns the same fragment so the call can be chained
        // after construction.
        arguments = bundleOf(
            KEY_CONVERSATION_ID to conversationId.id
        )
        return this
    }

    /**
     * Implemented by the hosting activity; the point is read lazily each time an animation starts.
     */
    interface Callbacks {
        val searchAccountAnimationStartingPoint: Point
    }

    companion object {
        /**
         * The same key is used for writing in setArgs and for reading in the view model
         * initializer.
         */
        private const val KEY_CONVERSATION_ID = "CONVERSATION_ID"
    }
}
