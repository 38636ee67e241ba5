package com.welnemex.android.deposit.usecase
