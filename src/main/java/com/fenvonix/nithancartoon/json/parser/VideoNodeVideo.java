/*
 * A playlist video's id, title and thumbnail; only the title has a getter, so the others are read
 * from the public fields.
 */
package com.fenvonix.nithancartoon.json.parser;

/**
 * One video of a playlist.
 */
public class VideoNodeVideo {
	public String id = "";
	public String title = "";
	public ThumbnailNode thumbnail = null;

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setThumbnail(ThumbnailNode thumbnail) {
		this.thumbnail = thumbnail;
	}

}
