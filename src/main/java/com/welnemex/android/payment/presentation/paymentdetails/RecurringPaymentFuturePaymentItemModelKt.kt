package com.welnemex.android.payment.presentation.paymentdetails
