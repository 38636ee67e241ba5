package com.welnemex.grip.payment.process.startdate
