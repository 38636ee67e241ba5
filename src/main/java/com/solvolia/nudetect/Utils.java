/*
 * Fetches text over HTTPS, keeping cookies in a CookieManager that the caller supplies, and
 * provides string and host-name helpers plus debug logging. getContentByGet opens the connection
 * and installs a TLSSocketFactory. It applies the timeouts, User-Agent and stored cookies through
 * joinCookies, then stores response cookies with readCookies and reads the body with
 * readInputStream. getUrl builds the URL that request uses, and getRootDomain trims a host by
 * repeatedly checking isHostRootDomain. The debug overloads receive the exceptions swallowed here
 * and in TLSSocketFactory.
 */
package com.solvolia.nudetect;

import android.net.Uri;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.CookieManager;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

final class Utils 
{
    //---------------------------------------------------------------------------------------------------------
    // Constant(s)
    //---------------------------------------------------------------------------------------------------------
    private static final boolean DEBUG_MODE = false;    //Note! only for debugging.    
    private static final String TAG = "NuDetectSDK";    
                
    private static final String COOKIES_HEADER = "Cookie";
    private static final String SET_COOKIES_HEADER  = "Set-Cookie";

    /**
     * Together these limits cap one body read at 2048 × 65535 = 134,215,680 chars; any text past
     * that is not read.
     */
    private static final int BUFFER_SIZE = 65535;    // Read buffer size in chars
    private static final int MAX_READS = 2048;  // Max iterations
    //---------------------------------------------------------------------------------------------------------
    
    //---------------------------------------------------------------------------------------------------------
    // Constructor(s)
    //---------------------------------------------------------------------------------------------------------
    private Utils()
    {
    }
    //---------------------------------------------------------------------------------------------------------

    //---------------------------------------------------------------------------------------------------------
    // Public static method(s)
    //---------------------------------------------------------------------------------------------------------
    static String getContentByGet(CookieManager manager, URL url, int timeout) throws IOException
    {
        String content = null;
        List<HttpCookie> cookies = null;        
        HttpsURLConnection connection = null;
        
        try
        {            
            // An http URL opens a connection that is not an HttpsURLConnection, so this cast
            // throws ClassCastException.
            connection = (HttpsURLConnection) url.openConnection();
            
            //TLS 1.1 and 1.2 socket
            try 
            {
                // If the factory can't be built, the connection keeps its default socket factory
                // and the request still proceeds.
                connection.setSSLSocketFactory( new TLSSocketFactory() );
            } 
            catch (NoSuchAlgorithmException|KeyManagementException e) 
            {
                Utils.debug(e);
            }            
            
            // The same millisecond value bounds the connect and each read, while zero or negative
            // keeps the connection's defaults.
            if(timeout > 0)
            {
                connection.setConnectTimeout(timeout);
                connection.setReadTimeout(timeout);    
            }            
            
            connection.setRequestProperty("User-Agent", NuDetectSDK.getUserAgent());
            
            CookieStore cookieStore = manager.getCookieStore();
            
            // uri stays null when the URL is not a valid URI; then no cookies are sent and
            // readCookies stores none.
            URI uri = null;
            try 
            {
                uri = url.toURI();
                cookies = cookieStore.get(uri);
            } 
            catch (URISyntaxException ex) 
            {
                Utils.debug(ex);
            }

            if(cookies != null && cookies.size() > 0)
            {
                // All matching cookies are sent in a single header, separated by "; ".
                connection.setRequestProperty(COOKIES_HEADER, joinCookies(cookies));
            }            
            
            //Making the request against the URL.
            InputStream is = connection.getInputStream();
            
            //Saving any cookie from the response.
            readCookies(connection, cookieStore, uri);
                   
            // Cookies are stored before the body is read, so they are kept even if reading fails.
            // readInputStream closes the stream when it is done.
            content = readInputStream(is);
        }
        finally
        {
            // Runs on every path, including when getInputStream throws for a failed request; in
            // that case the caller gets the exception, not a null result.
            if(connection != null)
            {
                connection.disconnect();
            }
        }

        return content;
    }

    //---------------------------------------------------------------------------------------------------------    
    static URL getUrl(String baseUrl, String query) throws MalformedURLException
    {
        if(query != null)
        {
            // The query is percent-encoded into the q parameter, so "a b" appends "?q=a%20b". A
            // null query leaves the base as given.
            baseUrl += "?q=" + Uri.encode(query);
        }
        
        return new URL(baseUrl);
    }
    
    //---------------------------------------------------------------------------------------------------------
    // Private method(s)
    //---------------------------------------------------------------------------------------------------------
    private static void readCookies(HttpsURLConnection connection, CookieStore cookieStore, URI uri)
    {
        List<String> setCookie = null;

        // Each Set-Cookie value may hold several cookies. HttpCookie.parse throws
        // IllegalArgumentException on a malformed one, and that exception reaches the caller of
        // getContentByGet.
        Map<String, List<String>> headers = connection.getHeaderFields();
        if(headers != null)
        {
            setCookie = headers.get(SET_COOKIES_HEADER);
        }

        if(setCookie != null && uri != null)
        {
            Iterator<String> iterator = setCookie.iterator();
            
            while(iterator.hasNext())
            {
                String header = iterator.next();
                List<HttpCookie> setCookies = HttpCookie.parse(header);

                for(HttpCookie cookie:setCookies)
                {
                    // Each cookie is filed under the request URI, so a later call to that URI
                    // sends it back.
                    cookieStore.add(uri, cookie);
                }
            }
        }
    }

    //---------------------------------------------------------------------------------------------------------
    private static String readInputStream(InputStream is) throws IOException
    {
        String content;    
        BufferedReader reader = null;
        
        try
        {            
            reader = new BufferedReader( new InputStreamReader( is ) );

            StringBuilder builder = new StringBuilder();

            char[] read = new char[ BUFFER_SIZE ]; // Read buffer.
            int i;
            // Counts read calls, not chars, so a read that returns fewer than BUFFER_SIZE chars
            // still uses up one of the MAX_READS iterations.
            int readCount = 0;

            // Read from server until EOF. The read method returns int,
            // the amount of chars in the buffer.
            while ( ( readCount < MAX_READS ) && ( ( i = reader.read( read, 0, BUFFER_SIZE ) ) != -1 ) )
            {
                builder.append( read, 0, i ); // Parse it.
                readCount ++;                    
            }

            content = builder.toString();
        }
        finally
        {
            if ( reader != null )
            {
                // Closing the reader also closes the wrapped InputStreamReader and the
                // connection's stream.
                reader.close();
            }
        }        
        
        return content;
    }    
    //---------------------------------------------------------------------------------------------------------

    //---------------------------------------------------------------------------------------------------------
    static String join(final CharSequence separator, Iterable elements)
    {
        // The separator goes only between elements, each appended in its string form. For example,
        // "," over a, b, c gives "a,b,c", and an empty iterable gives "".
        final StringBuilder buf = new StringBuilder();
        boolean first = true;

        for ( final Object element : elements )
        {
            if ( first )
                first = false;
            else
                buf.append( separator );

            buf.append( element );
        }

        return buf.toString();
    }
    //---------------------------------------------------------------------------------------------------------

    //---------------------------------------------------------------------------------------------------------
    static String joinCookies(List<HttpCookie> cookies)
    {
        // Null or empty input gives "". Otherwise the first cookie is appended before the loop so
        // no leading separator appears; for example, a=1 and b=2 give "a=1; b=2".
        if(cookies == null || cookies.isEmpty())
        {
            return "";
        }
        
        Iterator<HttpCookie> c = cookies.iterator();

        StringBuilder builder = new StringBuilder();
        builder.append( c.next() );

        while ( c.hasNext() )
        {
            builder.append( "; " );
            builder.append( c.next() );
        }

        return builder.toString();
    }
    //---------------------------------------------------------------------------------------------------------
    
    //---------------------------------------------------------------------------------------------------------
    static boolean isHostRootDomain(String domainName)
    {        
        if(domainName == null)
        {
            return false;
        }
        
        int dots = domainName.length() - domainName.replace(".","").length();
            
        return dots == 1;
    }
    
    //---------------------------------------------------------------------------------------------------------
    static String getRootDomain(String hostname)
    {        
        if(hostname == null)
        {
            return "";
        }
        
        String[] segments;

        // Drops the leftmost label until exactly one dot remains, so "a.b.example.com" becomes
        // "b.example.com" and then "example.com".
        while(!Utils.isHostRootDomain(hostname))
        {
            segments = hostname.split("\\.", 2);

            // A name with no dot, such as "localhost", can't be trimmed further and is returned as
            // it is.
            if(segments.length <= 1)
            {
                break;
            }

            hostname = segments[1];
        }

        return hostname;
    }
    
    //---------------------------------------------------------------------------------------------------------
    // Debug
    //---------------------------------------------------------------------------------------------------------
    static void debug(Exception exception)
    {
        // DEBUG_MODE is a constant false, so both overloads return at once and the exceptions
        // passed here leave no log or stack trace.
        if ( !DEBUG_MODE )
        {
            return;
        }

        debug( exception.getMessage() );

        exception.printStackTrace();
    }

    //---------------------------------------------------------------------------------------------------------
    //---------------------------------------------------------------------------------------------------------
    static void debug(String str)
    {
        if ( !DEBUG_MODE )
        {
            return;
        }

        Log.d( TAG, str );
    }
    //---------------------------------------------------------------------------------------------------------    
}
