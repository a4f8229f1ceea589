/*
 * Each test starts FeedStub on its fixed port and then builds MainActivity, whose onCreate already
 * starts the menu request. Background work runs on a single-thread executor handed to
 * ShadowPausedAsyncTask. waitForTask shuts that executor down, waits for the fetch to end, then
 * idles the main looper so the completion callback fills the adapter. A shut-down executor takes
 * no more tasks, so every tap installs a new one first.
 */
package com.fenvonix.nithancartoon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListAdapter;

import com.fenvonix.nithancartoon.stub.FeedStub;
import com.sun.net.httpserver.HttpServer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** Runs the app on the feed stub: menu, a playlist, and a playlist that the stub lacks. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private HttpServer stub;
	private MainActivity activity;
	private ExecutorService executor;

	@Before
	public void startApp() throws Exception {
		stub = FeedStub.start(FeedStub.PORT);
		// Installed before setup, since setup runs onCreate, which starts the first task.
		newExecutor();
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		waitForTask();
	}

	@After
	public void stopStub() {
		// Stops at once, freeing the fixed port for the next test's stub.
		stub.stop(0);
	}

	private void newExecutor() {
		executor = Executors.newSingleThreadExecutor();
		ShadowPausedAsyncTask.overrideExecutor(executor);
	}

	private void waitForTask() throws InterruptedException {
		executor.shutdown();
		executor.awaitTermination(10, TimeUnit.SECONDS);
		// The callback is posted to the main looper, so rows appear only after this idle.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private List<String> rows() {
		ListAdapter adapter = activity.getListAdapter();
		List<String> rows = new ArrayList<>();
		for (int i = 0; i < adapter.getCount(); i++) rows.add((String) adapter.getItem(i));
		return rows;
	}

	private void tap(int row) throws InterruptedException {
		newExecutor();
		shadowOf(activity.getListView()).performItemClick(row);
		waitForTask();
	}

	@Test
	public void listsMenuThenPlaylistTitles() throws Exception {
		assertEquals(List.of("นิทานก่อนนอน", "Animal tales", "Lost episodes"), rows());
		// The callback has dismissed the dialog that was shown for the request.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		tap(1);
		assertEquals(List.of("The Fox and the \"Grapes\"", "ลูกหมูสามตัว", "The Ant and the Grasshopper"), rows());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void missingPlaylistShowsErrorToast() throws Exception {
		// Row 2's playlist is absent from the stub, which answers 404; the task maps that status
		// to the message below.
		tap(2);
		assertEquals("Service Temporarily Unavailable\nPlease try again later.", ShadowToast.getTextOfLatestToast());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		// The error path doesn't clear the adapter, so the three menu rows remain.
		assertEquals(3, rows().size());
	}
}
