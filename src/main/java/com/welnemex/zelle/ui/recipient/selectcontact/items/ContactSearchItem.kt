package com.welnemex.zelle.ui.recipient.selectcontact.items
