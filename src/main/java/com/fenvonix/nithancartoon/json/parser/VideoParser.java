/*
 * Parses a data.items JSON response into a list of VideoItemsNode, each holding a position and a
 * VideoNodeVideo. getDataFromJSON walks the items, getVideoItem fills the id, title and thumbnail
 * from each video object, and getThumbnailItem reads hqDefault from the thumbnail object.
 */
package com.fenvonix.nithancartoon.json.parser;

import com.fenvonix.nithancartoon.json.JsonCacheException;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class VideoParser {
	
	public static String TAG_DATA = "data";
	public static String TAG_ITEM = "items";
	public static String TAG_POSITION = "position";
	public static String TAG_VIDEO = "video";
	public static String TAG_ID = "id";
	public static String TAG_TITLE = "title";
	public static String TAG_THUM = "thumbnail";
	public static String TAG_THUM_HD = "hqDefault";
	
	public static ArrayList<VideoItemsNode> getDataFromJSON(JSONObject data){
		JSONObject jData = JsonCacheException.JsonCacheToObject(data, TAG_DATA);
		JSONArray jItem = JsonCacheException.JsonCacheToArray(jData, TAG_ITEM);
		// Stays null when the items array is missing, so callers get null in that case but an
		// empty list when items exist without usable objects.
		ArrayList<VideoItemsNode> itemNodeList = null;
		if(jItem != null){
			itemNodeList = new ArrayList<VideoItemsNode>();
			VideoItemsNode itemsNode = new VideoItemsNode();
			for(int i = 0; i < jItem.length(); i++){
				JSONObject js = JsonCacheException.JsonCacheArrToObjectList(jItem, i);
				if(js != null){
					// Each item gets its own copy of the blank template, so setting one position
					// never touches another.
					VideoItemsNode video = itemsNode.cloneMe();
					video.setPosition(JsonCacheException.JsonCacheToInt(js, TAG_POSITION));
					video.setList(getVideoItem(JsonCacheException.JsonCacheToObject(js, TAG_VIDEO)));
					itemNodeList.add(video);
					
				}
			}
			return itemNodeList;
		}
			
		
		return itemNodeList;
	}
	
	public static VideoNodeVideo getVideoItem(JSONObject data){
		VideoNodeVideo v = new VideoNodeVideo();
		// A null video object still yields an empty VideoNodeVideo rather than null.
		if(data != null){
			for(int i = 0; i < data.length(); i++){
				v.setId(JsonCacheException.JsonCacheToString(data, TAG_ID));
				v.setTitle(JsonCacheException.JsonCacheToString(data, TAG_TITLE));
				v.setThumbnail(getThumbnailItem(JsonCacheException.JsonCacheToObject(data, TAG_THUM)));
			}
			return v;
		}
		return v;
	}
	
	public static ThumbnailNode getThumbnailItem(JSONObject jsonObject){
		ThumbnailNode thum = null;
		// Unlike getVideoItem, a null input gives a null thumbnail, not an empty node.
		if(jsonObject != null){
			thum = new ThumbnailNode();
			thum.setHqDefault(JsonCacheException.JsonCacheToString(jsonObject, TAG_THUM_HD));
		}
		return thum;
	}
	
}
