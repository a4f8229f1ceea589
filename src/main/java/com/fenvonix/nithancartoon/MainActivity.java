/*
 * Both requests go through onRequest, which shows a progress dialog and starts JSONHttpAsyncTask
 * on the current url. The task answers through resultCompletedCallback or resultErrorCallback, and
 * each of these dismisses the dialog. Whether menu is still null decides how an answer is parsed:
 * the first successful one is read as the menu, and every later one as a playlist.
 */
package com.fenvonix.nithancartoon;

import android.app.ListActivity;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.fenvonix.nithancartoon.json.JSONHttpAsyncTask;
import com.fenvonix.nithancartoon.json.Methods;
import com.fenvonix.nithancartoon.json.OnRequestCompleteListener;
import com.fenvonix.nithancartoon.json.parser.DataMenuNode;
import com.fenvonix.nithancartoon.json.parser.MenuParser;
import com.fenvonix.nithancartoon.json.parser.VideoItemsNode;
import com.fenvonix.nithancartoon.json.parser.VideoParser;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Lists the menu feed's entries; tapping one lists the titles of that entry's playlist.
 */
public class MainActivity extends ListActivity implements OnRequestCompleteListener {
	private ArrayAdapter<String> adapter;
	private ArrayList<DataMenuNode> menu = null;
	/**
	 * Set only on a successful playlist answer, so after a failed playlist request the menu rows
	 * stay and can be tapped again.
	 */
	private boolean videosShown = false;
	private String url;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
		setListAdapter(adapter);
		url = getString(R.string.menu_url);
		onRequest();
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		if (!videosShown) {
			// The row position indexes menu directly, as the rows were added in menu order; the
			// entry's id_ep fills the playlist_url format.
			url = getString(R.string.playlist_url, menu.get(position).getId_ep());
			onRequest();
		}
	}

	@Override
	public void onRequest() {
		Methods.showProgressDialog(this);
		new JSONHttpAsyncTask(this).execute(url);
	}

	@Override
	public void resultCompletedCallback(JSONObject result) {
		Methods.dismissProgressDialog();
		adapter.clear();
		if (menu == null) {
			menu = MenuParser.getDataFromJSON(result).getDataMenuNodes();
			for (DataMenuNode node : menu) adapter.add(node.getYear());
		} else {
			videosShown = true;
			ArrayList<VideoItemsNode> items = VideoParser.getDataFromJSON(result);
			// VideoParser gives null when the data holds no items, which leaves the list empty.
			if (items != null) for (VideoItemsNode item : items) adapter.add(item.getList().getTitle());
		}
	}

	@Override
	public void resultErrorCallback(String resCode, String errDesc) {
		Methods.dismissProgressDialog();
		Toast.makeText(this, errDesc, Toast.LENGTH_LONG).show();
	}
}
