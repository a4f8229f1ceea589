package com.fenvonix.nithancartoon.json.parser;

/**
 * One menu entry: year holds the feed's "menu" text and id_ep its "playlist_id".
 */
public class DataMenuNode {
	public String year = "";
	public String id_ep = "";

	public String getYear() {
		return year;
	}

	public void setYear(String year) {
		this.year = year;
	}

	public String getId_ep() {
		return id_ep;
	}

	public void setId_ep(String id_ep) {
		this.id_ep = id_ep;
	}

}
