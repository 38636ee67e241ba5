package com.welnemex.android.ensenta.deposit.usecase
