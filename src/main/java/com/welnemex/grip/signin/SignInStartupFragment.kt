/*
 * A fragment that only inflates fragment_sign_in_startup. It holds no state or dependencies, so
 * newInstance takes no arguments and inject does nothing.
 */
package com.welnemex.grip.signin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.welnemex.grip.R
import com.welnemex.grip.fragment.BaseFragment
import com.welnemex.grip.module.FragmentComponent

class SignInStartupFragment : BaseFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment framework attaches the returned view to its
        // container itself.
        return inflater.inflate(R.layout.fragment_sign_in_startup, container, false)
    }

    companion object {
        fun newInstance(): SignInStartupFragment {
            return SignInStartupFragment()
        }
    }

    override fun inject(fragmentComponent: FragmentComponent) {
        // nothing to inject here
    }
}
