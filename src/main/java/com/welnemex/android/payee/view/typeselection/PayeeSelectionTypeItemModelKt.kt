package com.welnemex.android.payee.view.typeselection
