package com.welnemex.android.transaction.usecase
