/*
 * Static UI helpers: a charset re-decoding routine and one shared progress dialog used by both
 * show and dismiss.
 */
package com.fenvonix.nithancartoon.json;

import android.app.Activity;
import android.app.ProgressDialog;

import java.io.UnsupportedEncodingException;

public class Methods {
	public static ProgressDialog p;
	
	// Re-reads text that was decoded as Windows-1252 using the Thai CP874 charset
	public static String convertW1252ToCP874(String thaiW1252String) throws UnsupportedEncodingException{
		String result = null;
		if(thaiW1252String != null){
			// Each character maps back to one byte, and CP874 then reads those bytes again.
			byte[] thaiW1252Bytes = thaiW1252String.getBytes("WINDOWS-1252"); 
			result = new String(thaiW1252Bytes, "CP874");
		}
		return result;
	}
	
	public static void showProgressDialog(Activity activity){
		p = new ProgressDialog(activity);
		p.setMessage("กรุณารอสักครู่...");
		p.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		p.setCancelable(false);
		p.show();
	}
	
	/**
	 * Requires an earlier showProgressDialog call, since p starts null.
	 */
	public static void dismissProgressDialog(){
		p.dismiss();
	}
}
