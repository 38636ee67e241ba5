package com.welnemex.android.payment.usecase
