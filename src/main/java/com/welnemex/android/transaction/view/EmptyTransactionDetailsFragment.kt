/*
 * Shows a fragment that only inflates its layout and adds no behavior of its own.
 */
package com.welnemex.android.transaction.view

import androidx.fragment.app.Fragment

import com.welnemex.android.transaction.R

class EmptyTransactionDetailsFragment : Fragment(R.layout.fragment_empty_transaction_details)
