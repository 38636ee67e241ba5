package com.welnemex.grip.payment.process.configuration
