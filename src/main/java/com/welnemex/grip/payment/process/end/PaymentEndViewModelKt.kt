package com.welnemex.grip.payment.process.end
