/*
 * Pairs a playlist position with its parsed video; VideoParser clones one blank instance for each
 * JSON item.
 */
package com.fenvonix.nithancartoon.json.parser;

import java.io.Serializable;

/**
 * Class ini untuk Node pada PlayList
 */

public class VideoItemsNode implements Cloneable, Serializable {
	
	private static final long serialVersionUID = 7767047583297429877L;
	
	public int position;
	public VideoNodeVideo list = null;
	
	/**
	 * Returns a shallow copy, so the clone shares the same list reference; if clone throws, the
	 * catch leaves the result null.
	 */
	public VideoItemsNode cloneMe() {
		VideoItemsNode temp = null;
		try {
			temp = (VideoItemsNode) this.clone();
		} catch (CloneNotSupportedException ex) {
		}
		return temp;
	}
	
	public int getPosition() {
		return position;
	}
	public void setPosition(int position) {
		this.position = position;
	}
	
	public VideoNodeVideo getList() {
		return list;
	}
	public void setList(VideoNodeVideo list) {
		this.list = list;
	}
	
	
}
