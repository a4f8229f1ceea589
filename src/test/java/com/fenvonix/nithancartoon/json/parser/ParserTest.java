/*
 * Both parsers drop array elements that are not objects, the string skip and the number 7 here, so
 * their lists hold only object entries, unlike JsonCacheToArrayList, which keeps a null slot. Menu
 * entries map menu to year and playlist_id to id_ep, and video items carry position, video id,
 * title and thumbnail hqDefault.
 */
package com.fenvonix.nithancartoon.json.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParserTest {

	@Test
	public void menuEntriesLandInYearAndIdEp() throws Exception {
		JSONObject feed = new JSONObject("{\"data\":[{\"menu\":\"ปี 1\",\"playlist_id\":\"PL1\"},\"skip\","
				+ "{\"menu\":\"Two\",\"playlist_id\":\"PL2\"}]}");
		ArrayList<DataMenuNode> nodes = MenuParser.getDataFromJSON(feed).getDataMenuNodes();
		assertEquals(2, nodes.size());
		assertEquals("ปี 1", nodes.get(0).getYear());
		assertEquals("PL1", nodes.get(0).getId_ep());
		assertEquals("Two", nodes.get(1).getYear());
		assertEquals("PL2", nodes.get(1).getId_ep());
		// A feed with no data gives an empty menu list.
		assertTrue(MenuParser.getDataFromJSON(new JSONObject()).getDataMenuNodes().isEmpty());
	}

	@Test
	public void videoItemsKeepPositionTitleAndThumbnail() throws Exception {
		JSONObject feed = new JSONObject("{\"data\":{\"items\":["
				+ "{\"position\":1,\"video\":{\"id\":\"v1\",\"title\":\"First\",\"thumbnail\":{\"hqDefault\":\"http://img/1.jpg\"}}},"
				+ "7,"
				+ "{\"position\":2,\"video\":{\"id\":\"v2\",\"title\":\"Second\"}}]}}");
		ArrayList<VideoItemsNode> items = VideoParser.getDataFromJSON(feed);
		assertEquals(2, items.size());
		assertEquals(1, items.get(0).getPosition());
		assertEquals("v1", items.get(0).getList().id);
		assertEquals("First", items.get(0).getList().getTitle());
		assertEquals("http://img/1.jpg", items.get(0).getList().thumbnail.getHqDefault());
		assertEquals(2, items.get(1).getPosition());
		assertEquals("Second", items.get(1).getList().getTitle());
		// A video without a thumbnail object leaves the field null.
		assertNull(items.get(1).getList().thumbnail);
		// Data without items gives null, not an empty list; MainActivity checks for that.
		assertNull(VideoParser.getDataFromJSON(new JSONObject("{\"data\":{}}")));
	}
}
