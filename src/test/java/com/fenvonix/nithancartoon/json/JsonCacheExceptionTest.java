/*
 * Checks that the JsonCacheException readers return a default instead of throwing for null input,
 * missing keys and values of the wrong type. The defaults are null for objects and arrays, an
 * empty string, zero, false, or an empty list.
 */
package com.fenvonix.nithancartoon.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsonCacheExceptionTest {

	@Test
	public void nullInputGivesDefaults() {
		assertNull(JsonCacheException.JsonCacheOBJ(null));
		assertNull(JsonCacheException.JsonCacheToArray(null, "a"));
		assertEquals("", JsonCacheException.JsonCacheToString(null, "a"));
		assertEquals(0, JsonCacheException.JsonCacheToInt(null, "a"));
		assertFalse(JsonCacheException.JsonCacheToBoolean(null, "a"));
		assertTrue(JsonCacheException.JsonCacheToArrayList(null, "a").isEmpty());
	}

	@Test
	public void missingKeyOrWrongTypeGivesDefaults() throws Exception {
		JSONObject o = new JSONObject("{\"text\":\"x\",\"n\":3.9,\"obj\":{}}");
		assertNull(JsonCacheException.JsonCacheOBJ("not json"));
		assertNull(JsonCacheException.JsonCacheToObject(o, "missing"));
		assertNull(JsonCacheException.JsonCacheToObject(o, "text"));
		assertNull(JsonCacheException.JsonCacheToArray(o, "obj"));
		assertEquals("", JsonCacheException.JsonCacheToString(o, "missing"));
		// A number asked for as text comes back as its text, and 3.9 asked for as an int is
		// truncated to 3.
		assertEquals("3.9", JsonCacheException.JsonCacheToString(o, "n"));
		assertEquals(0, JsonCacheException.JsonCacheToInt(o, "text"));
		assertEquals(3, JsonCacheException.JsonCacheToInt(o, "n"));
		assertEquals(0.0, JsonCacheException.JsonCacheToDouble(o, "obj"), 0);
	}

	@Test
	public void booleanIsReadAsInt() throws Exception {
		// The results match reading each value as an int and testing for nonzero: 5 gives true,
		// 0.5 truncates to 0 and gives false, and true is not a number, so it gives false.
		JSONObject o = new JSONObject("{\"five\":5,\"zero\":0,\"half\":0.5,\"yes\":true}");
		assertTrue(JsonCacheException.JsonCacheToBoolean(o, "five"));
		assertFalse(JsonCacheException.JsonCacheToBoolean(o, "zero"));
		assertFalse(JsonCacheException.JsonCacheToBoolean(o, "half"));
		assertFalse(JsonCacheException.JsonCacheToBoolean(o, "yes"));
	}

	@Test
	public void arrayListKeepsArrayLength() throws Exception {
		// The list keeps one slot per array element, with null for the non-object 2, so indexes
		// match the source array.
		JSONObject o = new JSONObject("{\"list\":[{\"a\":1},2,{\"b\":3}]}");
		ArrayList<JSONObject> list = JsonCacheException.JsonCacheToArrayList(o, "list");
		assertEquals(3, list.size());
		assertEquals(1, list.get(0).getInt("a"));
		assertNull(list.get(1));
		assertEquals(3, list.get(2).getInt("b"));
	}
}
