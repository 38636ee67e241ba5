/*
 * Shows a yes/no question about bill pay and passes the answer to a view model that is kept in the
 * activity's ViewModelStore, so other fragments of the same activity using that store get the same
 * instance. Injection must run first, because the lazy view model reads the injected factory the
 * first time it is accessed, which happens on a button click.
 */
package com.welnemex.grip.signin.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import com.welnemex.android.common.ui.AccessibilityUtil
import com.welnemex.grip.R
import com.welnemex.grip.fragment.BaseFragment
import com.welnemex.grip.login.SignInViewModel
import com.welnemex.grip.login.SignInViewModelFactory
import com.welnemex.grip.module.FragmentComponent
import javax.inject.Inject

class SignInBillPayQueryFragment : BaseFragment() {
    companion object {
        fun newInstance(): SignInBillPayQueryFragment = SignInBillPayQueryFragment()
    }

    @Inject lateinit var viewModelFactory: SignInViewModelFactory

    lateinit var headerView: View

    /**
     * Built lazily on first access and scoped to the activity rather than to this fragment, so it
     * outlives this fragment.
     */
    private val viewModel: SignInBillPayViewModel by createViewModelLazy(
            SignInViewModel::class,
            storeProducer = { requireActivity().viewModelStore },
            factoryProducer = { viewModelFactory.create() }
    )

    override fun inject(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_bill_pay_query, container, false).apply {
            headerView = findViewById(R.id.header_view)
            findViewById<View>(R.id.yes_button).setOnClickListener { viewModel.onBillPayQueryYes() }
            findViewById<View>(R.id.no_button).setOnClickListener { viewModel.onBillPayQueryNo() }
        }
    }

    override fun onResume() {
        super.onResume()
        // headerView is set in onCreateView, which runs before onResume, so it is initialised
        // here.
        AccessibilityUtil.delayedEventFocusForAccessibility(headerView, 500)
    }
}
