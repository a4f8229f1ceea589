/*
 * Performs a blocking HTTP GET and returns the status code and body text together as a RequestObj.
 * requestJSON screens out null or empty addresses and passes the rest to OpenHttpConnection.
 * OpenHttpConnection runs the request on a client newly built by getHttpClient, then readStream
 * collects the body. Timeouts and other exceptions are rethrown unchanged, so the caller decides
 * how to report them.
 */
package com.fenvonix.nithancartoon.json;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import javax.net.ssl.HttpsURLConnection;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.conn.ssl.X509HostnameVerifier;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.SingleClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class CallServer{
	/**
	 * Connect timeout only; the socket read timeout is set separately to 30000 ms in
	 * getHttpClient.
	 */
	private static final int TIMEOUT_MILLISEC = 15000;
	
	public static RequestObj requestJSON(String _addr) throws ConnectTimeoutException, Exception{
		RequestObj retObj = null;
		// A null or empty address returns null without any network call; equalsIgnoreCase("")
		// matches only the empty string, so a blank "  " still goes through.
		if(_addr != null && !_addr.equalsIgnoreCase("")) {
			try{
				retObj = OpenHttpConnection(_addr);
			}catch (final ConnectTimeoutException ctc){
				throw ctc;
			}catch(final Exception e){
				throw e;
			}
		}
		return retObj;
	}
	
	
	public static RequestObj OpenHttpConnection(String all_url) throws ConnectTimeoutException, Exception{
		Log.d("URL",""+all_url);
		RequestObj response = new RequestObj();
		final DefaultHttpClient httpclient = getHttpClient();
		final HttpGet request = new HttpGet(all_url);
		
		try{
			// The client was built just for this call, so no connection is reused between
			// requests.
			final HttpResponse httpResponse = httpclient.execute(request);
			final StatusLine status = httpResponse.getStatusLine();
			final int statusCode = status.getStatusCode();
			// The code is stored as text, e.g. 200 becomes "200", which JSONHttpAsyncTask compares
			// as a string.
			response.setResCode(""+statusCode);
			
			final HttpEntity entity = httpResponse.getEntity();
			final InputStream content = entity.getContent();
						
			// The body is read whatever the status, so an error page also reaches the caller as
			// content.
			response.setContent(readStream(content));
			content.close();
		}catch (final ConnectTimeoutException cte){
			throw cte;
		}catch (final Exception e){
			throw e;
		}
		
		return response;
	}
	
	/**
	 * Lines are joined without their line breaks, so "a\nb" comes back as "ab". A read failure
	 * is rethrown, so a cut-off body is never returned as whole. Closing the reader in finally
	 * also closes the stream.
	 */
	private static String readStream(InputStream in) throws IOException {
		BufferedReader reader = null;
		final StringBuilder data = new StringBuilder();
	    try {
	        reader = new BufferedReader(new InputStreamReader(in));
	        String line = "";
	        while ((line = reader.readLine()) != null) {
	        	data.append(line);
	        }
	    } catch (IOException e) {
	        e.printStackTrace();
	        throw e;
	    } finally {
	        if (reader != null) {
	            try {
	                reader.close();
	            } catch (IOException e) {
	                e.printStackTrace();
	            }
	        }
	    }
	    return data.toString();
	}
	
	
	/**
	 * Builds a client with a 15 s connect and 30 s read timeout and an explicit scheme registry;
	 * the first DefaultHttpClient exists only to supply its parameters to the one returned.
	 */
	public static DefaultHttpClient getHttpClient() {
		final HttpParams httpParameters = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpParameters, TIMEOUT_MILLISEC);
		HttpConnectionParams.setSoTimeout(httpParameters, 30000);
		
		// verify that the server certificate matches the requested host
		X509HostnameVerifier hostnameVerifier = SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER;

		final HttpClient client = new DefaultHttpClient(httpParameters);
		
		SSLSocketFactory socketFactory = SSLSocketFactory.getSocketFactory();
		socketFactory.setHostnameVerifier(hostnameVerifier);
		SchemeRegistry registry = new SchemeRegistry();
		// https on port 443 uses the hostname-checking SSL factory and http on port 80 uses plain
		// sockets; no other scheme is registered.
		registry.register(new Scheme("https", socketFactory, 443));
		registry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
		// SingleClientConnManager manages one connection at a time, which matches one request per
		// client.
		SingleClientConnManager mgr = new SingleClientConnManager(client.getParams(), registry);
		          
	    // Sets the process-wide default verifier for HttpsURLConnection, so connections made
	    // outside this class are affected too.
	    HttpsURLConnection.setDefaultHostnameVerifier(hostnameVerifier);
	    return new DefaultHttpClient(mgr, client.getParams());
	}
	

}
