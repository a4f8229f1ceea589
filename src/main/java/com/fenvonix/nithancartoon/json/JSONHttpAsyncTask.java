/*
 * Runs CallServer.requestJSON on a background thread, parses a 200 body into a JSONObject, and
 * hands it, or an error code with a description, to the listener on the UI thread. doInBackground
 * fills jObj, resCode and errDesc, and onPostExecute reads only resCode to choose which callback
 * to call. Only the first URL argument is used.
 */
package com.fenvonix.nithancartoon.json;

import android.os.AsyncTask;
import android.util.Log;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLPeerUnverifiedException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONObject;

public class JSONHttpAsyncTask extends AsyncTask<String, Integer, JSONObject>{
	private final String LOG_TAG = getClass().getSimpleName();
	private JSONObject jObj = null;
	private OnRequestCompleteListener mListener = null;
	private RequestObj response;
	private String resCode;
	private String errDesc;

	/**
	 * Without a listener the task still runs but reports nothing.
	 */
	public JSONHttpAsyncTask(){
		this.jObj = null;
		this.response = null;
		this.resCode = "";
		this.errDesc = "";
		this.mListener = null;
	}
	
	public JSONHttpAsyncTask(OnRequestCompleteListener mListener){
		this.jObj = null;
		this.response = null;
		this.resCode = "";
		this.errDesc = "";
		this.mListener = mListener;
	}
	
	@Override
	protected JSONObject doInBackground(String... urls) {
		try {
			this.response = CallServer.requestJSON(urls[0]);
			// requestJSON returns null for a null or empty URL, so this line then throws and ends
			// in the generic "Fatal Exception" branch with resCode empty.
			this.resCode = this.response.getResCode();
			if(this.response != null && this.resCode.equalsIgnoreCase("200")){
				String result = this.response.getContent();
				jObj = new JSONObject(result);
			}else{
				// Codes 404, 500 and 503 get a fixed message; for any other code the server body
				// becomes the description.
				String desc = getErrorDesc(this.response.getResCode());
				if(desc == null)	desc = this.response.getContent();
				this.errDesc = desc;
			}
		} catch (ConnectTimeoutException ctme) {
			Log.e(LOG_TAG, "Connection Timeout");
			this.errDesc = "Connection Timeout";
		} catch (SocketTimeoutException ste) {
			Log.e(LOG_TAG, "Socket Timeout Exception");
			this.errDesc = "Socket Timeout Exception";
		} catch (UnknownHostException uhe) {
			Log.e(LOG_TAG, "Unknown Host Exception");
			this.errDesc = "Unknown Host Exception";
		} catch (SSLPeerUnverifiedException  sslpue) {
			Log.e(LOG_TAG, "SSL Peer Unverified Exception");
			this.errDesc = "SSL Peer Unverified Exception";
		} catch (Exception e) {
			Log.e(LOG_TAG, "Fatal Exception");
			this.errDesc = "Fatal Exception";
			// A body that fails to parse must not reach onPostExecute as a "200" success.
			this.resCode = "";
		}
		return jObj;
	}

	@Override
	protected void onPostExecute(JSONObject result){
		if(mListener != null){
			// Parse failures clear resCode, so a "200" here always comes with a parsed object.
			if(this.resCode.equalsIgnoreCase("200")){
				mListener.resultCompletedCallback(result);
			}else{
				mListener.resultErrorCallback(this.resCode, this.errDesc);
			}
		}
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
		Log.i(LOG_TAG, "onCancelled");
	}
	
	/**
	 * Any other code, or null, yields null.
	 */
	private String getErrorDesc(String resCode){
		String result = null;
		if(resCode != null && resCode.equalsIgnoreCase("404")){
			result = "Service Temporarily Unavailable\nPlease try again later.";
		}else if(resCode != null && resCode.equalsIgnoreCase("500")){
			result = "Internal server error.\nPlease try again later.";
		}else if(resCode != null && resCode.equalsIgnoreCase("503")){
			result = "Service Temporarily Unavailable.\nPlease try again later.";
		}
		return result;
	}

}
