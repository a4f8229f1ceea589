/*
 * JSONHttpAsyncTask calls resultCompletedCallback on a 200 response and resultErrorCallback
 * otherwise.
 */
package com.fenvonix.nithancartoon.json;

import org.json.JSONObject;

public interface OnRequestCompleteListener {
	abstract void onRequest();
	abstract void resultCompletedCallback(JSONObject result);
	abstract void resultErrorCallback(String resCode, String errDesc);
}
