/*
 * Socket factory that forwards every call to delegate. Each socket it creates passes through
 * enableTls before it is returned. Cipher suite queries go straight to delegate unchanged.
 */
package com.welnemex.conversations.common.network

import java.net.InetAddress
import java.net.Socket
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory

/**
 * Wraps [delegate] so that every socket it creates has TLS 1.2 enabled, which older Android versions
 * support but do not turn on by default.
 */
class TlsSocketFactory(private val delegate: SSLSocketFactory) : SSLSocketFactory() {

    override fun getDefaultCipherSuites(): Array<String> = delegate.defaultCipherSuites

    override fun getSupportedCipherSuites(): Array<String> = delegate.supportedCipherSuites

    override fun createSocket(s: Socket, host: String, port: Int, autoClose: Boolean): Socket =
        delegate.createSocket(s, host, port, autoClose).enableTls()

    override fun createSocket(host: String, port: Int): Socket =
        delegate.createSocket(host, port).enableTls()

    override fun createSocket(host: String, port: Int, localHost: InetAddress, localPort: Int): Socket =
        delegate.createSocket(host, port, localHost, localPort).enableTls()

    override fun createSocket(host: InetAddress, port: Int): Socket =
        delegate.createSocket(host, port).enableTls()

    override fun createSocket(address: InetAddress, port: Int, localAddress: InetAddress, localPort: Int): Socket =
        delegate.createSocket(address, port, localAddress, localPort).enableTls()

    /**
     * Replaces the enabled protocol list rather than adding to it, so an SSLSocket offers TLSv1.2
     * alone, not 1.3 or 1.1. A socket that is not an SSLSocket comes back untouched.
     */
    private fun Socket.enableTls(): Socket = apply {
        if (this is SSLSocket) enabledProtocols = arrayOf("TLSv1.2")
    }
}
