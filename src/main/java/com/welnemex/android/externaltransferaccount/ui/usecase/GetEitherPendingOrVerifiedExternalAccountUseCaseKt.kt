package com.welnemex.android.externaltransferaccount.ui.usecase
