/*
 * Encodes Thai as CP874 and decodes the bytes as Windows-1252 to get the garbled form, then checks
 * that convertW1252ToCP874 restores the Thai and returns null for null.
 */
package com.fenvonix.nithancartoon.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MethodsTest {

	@Test
	public void thaiReadAsWindows1252ComesBackAsThai() throws Exception {
		String misread = new String("การ์ตูน".getBytes("CP874"), "WINDOWS-1252");
		assertEquals("การ์ตูน", Methods.convertW1252ToCP874(misread));
		assertNull(Methods.convertW1252ToCP874(null));
	}
}
