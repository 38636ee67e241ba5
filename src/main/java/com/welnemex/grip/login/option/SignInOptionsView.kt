/*
 * Custom view for the one-time-code channel step: a list of options plus a submit button. Setters
 * push options, selection and progress into an inner adapter and call notifyDataSetChanged only
 * when a value really changed. Row taps and the submit button go out through Callbacks. A tap
 * never marks a row itself; the selection returns through setSelectedOption.
 */
package com.welnemex.grip.login.option

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welnemex.android.signin.model.LoginOption
import com.welnemex.android.signin.model.LoginOptionType
import com.welnemex.grip.R
import com.welnemex.grip.databinding.RowViewSignInOptionBinding
import com.welnemex.grip.databinding.ViewSignInOptionsContentBinding

/**
 * Lists the out-of-band channels a user can be reached on, marks the selected one and relays
 * picks and submits to Callbacks. Which option is selected comes from outside, never from a tap
 * alone.
 */
class SignInOptionsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val views = ViewSignInOptionsContentBinding.inflate(LayoutInflater.from(context), this)
    private val adapter = OptionsAdapter()
    /**
     * Null until the fragment calls setCallbacks, so taps and submits before then do nothing.
     */
    private var callbacks: Callbacks? = null

    init {
        orientation = VERTICAL
        views.optionsList.layoutManager = LinearLayoutManager(context)
        views.optionsList.adapter = adapter
        views.submitOption.setOnButtonClickListener { callbacks?.onSubmitLoginOption() }
    }

    fun setCallbacks(callbacks: Callbacks?) {
        this.callbacks = callbacks
    }

    fun setOptions(options: List<LoginOption>) {
        // Compared by list equality, so re-rendering the same options does not rebind every row.
        if (adapter.options != options) {
            adapter.options = options
            adapter.notifyDataSetChanged()
        }
    }

    fun setSelectedOption(option: LoginOption?) {
        if (adapter.selectedOption != option) {
            adapter.selectedOption = option
            adapter.notifyDataSetChanged()
        }
    }

    fun setIsSubmitEnabled(enabled: Boolean) {
        views.submitOption.setButtonEnabled(enabled)
    }

    fun setIsShowingProgress(showingProgress: Boolean) {
        views.submitOption.showProgress(showingProgress)
        // adapter.enabled is kept as the inverse of showingProgress, so equality means they
        // disagree. For example, enabled true with showingProgress true sets enabled to false and
        // rebinds the rows to disable them; a repeat call with true finds them unequal and skips.
        if (adapter.enabled == showingProgress) {
            adapter.enabled = !showingProgress
            adapter.notifyDataSetChanged()
        }
    }

    interface Callbacks {
        fun onLoginOptionSelected(option: LoginOption)
        fun onSubmitLoginOption()
    }

    private inner class OptionsAdapter : RecyclerView.Adapter<OptionHolder>() {
        var options: List<LoginOption> = emptyList()
        var selectedOption: LoginOption? = null
        var enabled = true

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            OptionHolder(RowViewSignInOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: OptionHolder, position: Int) {
            val option = options[position]
            with(holder.views) {
                details.text = option.details
                type.setText(typeText(option.loginOptionType))
                // Checked without firing its listener, so marking the row while binding reports no
                // pick.
                background.setCheckedNoListener(option == selectedOption)
                background.isSelected = option == selectedOption
                background.isEnabled = enabled
                background.setOnClickListener {
                    // enabled is read at tap time, not at bind time, so rows stop reporting picks
                    // as soon as the adapter is disabled.
                    if (enabled) callbacks?.onLoginOptionSelected(option)
                }
            }
        }

        override fun getItemCount() = options.size
    }

    private class OptionHolder(val views: RowViewSignInOptionBinding) : RecyclerView.ViewHolder(views.root)

    /**
     * The when has no else, so every LoginOptionType must be listed here; a new enum value would
     * not compile until it gets a label.
     */
    private fun typeText(type: LoginOptionType) = when (type) {
        LoginOptionType.VOICE -> R.string.voice
        LoginOptionType.SMS -> R.string.sms
        LoginOptionType.EMAIL -> R.string.email
    }
}
