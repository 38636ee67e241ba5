/*
 * Wraps an SSLSocketFactory built from a TLSv1.2 SSLContext and sets each SSLSocket it makes to
 * enable exactly TLSv1.1 and TLSv1.2. The constructor initializes the context with the first X509
 * trust manager found by provideDefaultX509TrustManager. If none is found, it falls back to the
 * providers' defaults. Every createSocket overload delegates to the inner factory and passes the
 * result through enableTLSOnSocket, while cipher-suite queries are forwarded unchanged.
 * Utils.getContentByGet installs a new instance on each HTTPS connection it opens.
 */
package com.solvolia.nudetect;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * TLSSocketFactory: For Android API's that do not enable TLSv1.1 and v1.2 by default on their underlying Java TLS implementation.
 * This code restricts the enabled protocols of created sockets to TLSv1.1 and TLSv1.2.
 */
class TLSSocketFactory extends SSLSocketFactory
{
    //---------------------------------------------------------------------------------------------------------
    // Constant(s)
    //---------------------------------------------------------------------------------------------------------
    private static final String TLS_1_1_NAME = "TLSv1.1";
    private static final String TLS_1_2_NAME = "TLSv1.2";
    //---------------------------------------------------------------------------------------------------------
    
    //---------------------------------------------------------------------------------------------------------
    // Instances
    //---------------------------------------------------------------------------------------------------------
    private SSLSocketFactory internalSSLSocketFactory;
    //---------------------------------------------------------------------------------------------------------

    //---------------------------------------------------------------------------------------------------------
    // Constructor
    //---------------------------------------------------------------------------------------------------------
    TLSSocketFactory() throws KeyManagementException, NoSuchAlgorithmException
    {
        // The name only selects the context's protocol family; the versions a socket actually
        // offers are set later, in enableTLSOnSocket. This throws NoSuchAlgorithmException if no
        // provider supports TLSv1.2.
        SSLContext context = SSLContext.getInstance(TLS_1_2_NAME);

        X509TrustManager tm = provideDefaultX509TrustManager();

        // Stays null when no X509 trust manager was found, and a null array makes init fall back
        // to the installed providers' default trust managers.
        TrustManager []    tmArray = null;

        if ( tm != null )
        {
            tmArray = new TrustManager[] { tm };
        }

        // Null key managers mean no client certificate is offered, and a null SecureRandom selects
        // the default source.
        context.init(null, tmArray, null);

        // This must follow init, because getSocketFactory on an uninitialized context throws
        // IllegalStateException.
        internalSSLSocketFactory = context.getSocketFactory();
    }
    //---------------------------------------------------------------------------------------------------------
        
    //---------------------------------------------------------------------------------------------------------
    @Override
    public String[] getDefaultCipherSuites()
    {
        // Only protocols are narrowed; cipher suites are left as the inner factory reports them.
        return internalSSLSocketFactory.getDefaultCipherSuites();
    }
    //---------------------------------------------------------------------------------------------------------

    //---------------------------------------------------------------------------------------------------------
    @Override
    public String[] getSupportedCipherSuites()
    {
        return internalSSLSocketFactory.getSupportedCipherSuites();
    }
    //---------------------------------------------------------------------------------------------------------
        
    //---------------------------------------------------------------------------------------------------------
    @Override
    public Socket createSocket() throws IOException
    {
        // The socket is not yet connected, so the protocols set here apply to its later handshake.
        return enableTLSOnSocket(internalSSLSocketFactory.createSocket());
    }
    //---------------------------------------------------------------------------------------------------------

    //---------------------------------------------------------------------------------------------------------
    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException
    {
        // Layers TLS over a socket that is already connected; with autoClose true, closing the
        // returned socket also closes s.
        return enableTLSOnSocket(internalSSLSocketFactory.createSocket(s, host, port, autoClose));
    }
    //---------------------------------------------------------------------------------------------------------

    //---------------------------------------------------------------------------------------------------------
    @Override
    public Socket createSocket(String host, int port) throws IOException
    {
        return enableTLSOnSocket(internalSSLSocketFactory.createSocket(host, port));
    }
    //---------------------------------------------------------------------------------------------------------

    //---------------------------------------------------------------------------------------------------------
    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException
    {
        return enableTLSOnSocket(internalSSLSocketFactory.createSocket(host, port, localHost, localPort));
    }
    //---------------------------------------------------------------------------------------------------------

    //---------------------------------------------------------------------------------------------------------
    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException
    {
        return enableTLSOnSocket(internalSSLSocketFactory.createSocket(host, port));
    }
    //---------------------------------------------------------------------------------------------------------

    //---------------------------------------------------------------------------------------------------------
    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException
    {
        return enableTLSOnSocket(internalSSLSocketFactory.createSocket(address, port, localAddress, localPort));
    }
    //---------------------------------------------------------------------------------------------------------

    //---------------------------------------------------------------------------------------------------------
    private Socket enableTLSOnSocket(Socket socket)
    {
        // A result that is not an SSLSocket is returned untouched. setEnabledProtocols throws
        // IllegalArgumentException if either name is unsupported, which makes the createSocket
        // call fail.
        if (socket instanceof SSLSocket)
        {
            ((SSLSocket) socket).setEnabledProtocols(new String[] {TLS_1_1_NAME, TLS_1_2_NAME});
        }

        return socket;
    }
    //---------------------------------------------------------------------------------------------------------
    
    //---------------------------------------------------------------------------------------------------------    
    private X509TrustManager provideDefaultX509TrustManager()
    {
        X509TrustManager    x509tm = null;

        try
        {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());

            // Null mean default
            tmf.init((KeyStore)null);

            // Takes the first X509TrustManager in the factory's list and skips the other trust
            // manager types.
            for ( TrustManager tm : tmf.getTrustManagers() ) 
            {
                if ( tm instanceof X509TrustManager ) 
                {
                    x509tm = (X509TrustManager) tm;

                    break;
                }
            }
        }
        catch (NoSuchAlgorithmException e) 
        {
            // Failures are swallowed, so the method returns null and the constructor still
            // proceeds; since DEBUG_MODE in Utils is false, nothing is logged.
            Utils.debug(e);
        }
        catch (KeyStoreException e) 
        {
            Utils.debug(e);
        }

        return x509tm;
    }
    //---------------------------------------------------------------------------------------------------------
}
