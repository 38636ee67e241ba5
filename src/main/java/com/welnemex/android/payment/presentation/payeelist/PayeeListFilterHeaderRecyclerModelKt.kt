package com.welnemex.android.payment.presentation.payeelist
