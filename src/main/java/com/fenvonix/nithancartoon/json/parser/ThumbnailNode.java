/*
 * Holds the string read from a thumbnail's hqDefault key, empty until set.
 */
package com.fenvonix.nithancartoon.json.parser;

public class ThumbnailNode {
	public String hqDefault = "";

	public String getHqDefault() {
		return hqDefault;
	}

	public void setHqDefault(String hqDefault) {
		this.hqDefault = hqDefault;
	}

}
