/*
 * Static helpers that parse JSON text or read a key or index and, instead of throwing, return a
 * default when the input is null, the key is missing or the value has the wrong type. Object and
 * array readers give null, the boolean reader false, the string reader "", and the int and double
 * readers 0. JsonCacheToArrayList combines JsonCacheToArray and JsonCacheArrToObjectList to turn
 * an array of objects into a list. Callers cannot tell a stored 0 or "" from a missing value,
 * since both give the same default.
 */
package com.fenvonix.nithancartoon.json;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonCacheException {
	public static JSONObject JsonCacheOBJ(String json){
		JSONObject pJsonCache_Object = null;
		try{ pJsonCache_Object = new JSONObject(json); }
		catch (final NullPointerException npe){ }
		catch (final JSONException je){ }
		return pJsonCache_Object;
	}
	
	/**
	 * Behaves exactly like JsonCacheOBJ.
	 */
	public static JSONObject JsonCacheToOBJ(String json){
		JSONObject pJsonCache_Object = null;
		try{ pJsonCache_Object = new JSONObject(json); }
		catch (final NullPointerException npe){ }
		catch (final JSONException je){ }
		return pJsonCache_Object;
	}
	
	/**
	 * Expects text whose top level is an array; an object or malformed text gives null.
	 */
	public static JSONArray JsonCacheArray(String json){
		JSONArray pJsonCache_Array = null;
		try{ pJsonCache_Array = new JSONArray(json); }
		catch (final NullPointerException npe){ }
		catch (final JSONException je){ }
		return pJsonCache_Array;
	}
	
	public static JSONObject JsonCacheToObject(JSONObject pJsonCache, String TAG){
		JSONObject pJsonCache_Object = null;
		try{ pJsonCache_Object = pJsonCache.getJSONObject(TAG); }
		catch (final NullPointerException npe){ }
		catch (final JSONException je){ }
		return pJsonCache_Object;
	}
	
	public static JSONObject JsonCacheArrToObjectList(JSONArray pJsonCache, int index){
		JSONObject pJsonCache_Object = null;
		try{ pJsonCache_Object = pJsonCache.getJSONObject(index); }
		catch (final NullPointerException npe){ }
		catch (final JSONException je){ }
		return pJsonCache_Object;
	}
	
	public static JSONArray JsonCacheToArray(JSONObject pJsonCache, String TAG){
		JSONArray pJsonCache_Array = null;
		try{ pJsonCache_Array = pJsonCache.getJSONArray(TAG); }
		catch (final NullPointerException npe){ }
		catch (final JSONException je){ }
		return pJsonCache_Array;
	}
	
	/**
	 * Reads the value as a number: 3 gives true, 0 gives false, and a missing key or a value that
	 * is not a number gives false.
	 */
	public static boolean JsonCacheToBoolean(JSONObject pJsonCache, String TAG){
		boolean pJsonCache_Boolean = false;
		try{ 
			int booleanInt = pJsonCache.getInt(TAG);
			if(booleanInt != 0) pJsonCache_Boolean = true;
		}
		catch (final NullPointerException npe){ }
		catch (final JSONException je){ }
		return pJsonCache_Boolean;
	}
	
	/**
	 * getString converts non-string values, so 5 comes back as "5"; a missing key or a null object
	 * gives "".
	 */
	public static String JsonCacheToString(JSONObject pJsonCache, String TAG){
		String pJsonCache_String = "";
		try{ pJsonCache_String = pJsonCache.getString(TAG); }
		catch (final JSONException je){ }
		catch (final NullPointerException npe){ }
		return pJsonCache_String;
	}
	
	/**
	 * getInt truncates a fractional value, e.g. 2.9 gives 2.
	 */
	public static int JsonCacheToInt(JSONObject pJsonCache, String TAG){
		int pJsonCache_Int = 0;
		try{ pJsonCache_Int = pJsonCache.getInt(TAG); }
		catch (final NullPointerException npe){ }
		catch (final JSONException je){ }
		return pJsonCache_Int;
	}
	
	public static double JsonCacheToDouble(JSONObject pJsonCache, String TAG){
		double pJsonCache_double = 0;
		try{ pJsonCache_double = pJsonCache.getDouble(TAG); }
		catch (final NullPointerException npe){ }
		catch (final JSONException je){ }
		return pJsonCache_double;
	}
	
	/**
	 * Never returns null: a missing key gives an empty list, and an element that is not an object
	 * is added as null, so the list length equals the array length, e.g. [{...}, 5] yields
	 * [object, null].
	 */
	public static ArrayList<JSONObject> JsonCacheToArrayList(JSONObject pJsonCache, String TAG){
		ArrayList<JSONObject> pJsonCache_ArrayList = new ArrayList<JSONObject>();
		JSONArray pJsonCache_Array = JsonCacheToArray(pJsonCache,TAG);
		if(pJsonCache_Array != null){
			for(int i=0; i<pJsonCache_Array.length(); i++){
				JSONObject pJsonCache_Object = JsonCacheArrToObjectList(pJsonCache_Array,i);
				pJsonCache_ArrayList.add(pJsonCache_Object);
			}
		}
		return pJsonCache_ArrayList;
	}
}
