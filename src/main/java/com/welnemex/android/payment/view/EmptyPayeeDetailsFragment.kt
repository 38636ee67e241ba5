/*
 * Fragment that only inflates the empty_payee_details_fragment layout through its constructor and
 * adds no behavior.
 */
package com.welnemex.android.payment.view

import androidx.fragment.app.Fragment

import com.welnemex.android.payment.R

class EmptyPayeeDetailsFragment : Fragment(R.layout.empty_payee_details_fragment)
