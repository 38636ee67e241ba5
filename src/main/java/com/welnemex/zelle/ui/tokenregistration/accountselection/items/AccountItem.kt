package com.welnemex.zelle.ui.tokenregistration.accountselection.items
