package com.welnemex.android.ensenta.usecase
