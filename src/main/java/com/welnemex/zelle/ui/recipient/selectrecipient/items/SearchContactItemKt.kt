package com.welnemex.zelle.ui.recipient.selectrecipient.items
