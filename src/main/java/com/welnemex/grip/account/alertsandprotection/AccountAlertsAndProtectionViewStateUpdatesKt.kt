package com.welnemex.grip.account.alertsandprotection
