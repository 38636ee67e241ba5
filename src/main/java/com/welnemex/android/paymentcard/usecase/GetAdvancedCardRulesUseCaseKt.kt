package com.welnemex.android.paymentcard.usecase
