/*
 * Robolectric checks of the app's start: the launcher intent starts WelcomeActivity, which hands
 * over to MainActivity, whose tab bar opens one page per tab; then the tiles of the first tab page
 * and the game shortcut. start() is shared by all three checks. It idles the main looper so the
 * welcome screen's posted work runs before the check looks for the activity it started.
 */
package com.jalletia.llhysj;

import static com.jalletia.llhysj.TestSupport.click;
import static com.jalletia.llhysj.TestSupport.next;
import static com.jalletia.llhysj.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;

import com.jalletia.chat.ChatActivity;
import com.jalletia.community.MyCommunityMainSubActivity;
import com.jalletia.llhysj.game_data.JoyPicTypeGridView;
import com.jalletia.llhysj.make.MakeInfoActivity;
import com.jalletia.llhysj.make.MakeTopicContentActivity;
import com.jalletia.topic.SavedTopicListActivity;
import com.jalletia.util.MyAudioListActivity;
import com.jalletia.util.WallpaperGridActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Job 1: the launcher reaches MainActivity and its tabs; job 2: the 宝典 tiles and shortcut. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	MainActivity start() {
		// Uses the package's real launcher intent, so the manifest's launcher entry is exercised
		// as well.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.jalletia.llhysj");
		WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get();
		// Runs the tasks the welcome screen posted to the main looper, so its start of
		// MainActivity has already happened.
		shadowOf(Looper.getMainLooper()).idle();
		return next(welcome, MainActivity.class);
	}

	@Test
	public void launcherLeadsToMainActivityWhoseTabsOpenTheirPages() {
		MainActivity main = start();
		// the first tab opens at once; each tab of the bar opens its page
		GameDataTypeActivity first = next(main, GameDataTypeActivity.class);
		// the first tab page takes the main screen's place, so back on it leaves the app
		assertTrue(main.isFinishing());
		// Labels and pages are paired by index.
		String[] labels = { "S通关", "攻略", "视频", "玩友圈", "说说" };
		Class<?>[] pages = { StageTypeActivity.class, TopicTypeActivity.class, VideoTypeActivity.class,
				MyCommunityMainSubActivity.class, ChatActivity.class };
		for (int i = 0; i < labels.length; ++i) {
			click(main, labels[i]);
			// Each tap must start the page class at the same index.
			next(main, (Class<? extends Activity>) pages[i]);
		}
		// a tab page shows the same bar: another tab replaces it
		click(first, "说说");
		next(first, ChatActivity.class);
		assertEquals(true, first.isFinishing());
	}

	@Test
	public void gameDataTilesOpenTheirPagesWithTheirBundles() {
		GameDataTypeActivity page = next(start(), GameDataTypeActivity.class);
		// on the default small screen the last tile is off screen until the tiles scroll
		View last = texts(page.getWindow().getDecorView(), "我的收藏").get(0);
		assertFalse(last.getGlobalVisibleRect(new Rect()));
		// With immediate set to true, this asks the scrolling parent to bring the whole tile into
		// view at once.
		last.requestRectangleOnScreen(new Rect(0, 0, last.getWidth(), last.getHeight()), true);
		assertTrue(last.getGlobalVisibleRect(new Rect()));
		// Tiles and targets are paired by index; three tiles open the same topic page and differ
		// only in their extras.
		String[] tiles = { "制作工坊", "服装店", "杂货店", "套装成就", "趣图分享", "原音铃声", "精美壁纸", "我的收藏" };
		Class<?>[] targets = { MakeInfoActivity.class, MakeTopicContentActivity.class, MakeTopicContentActivity.class,
				MakeTopicContentActivity.class, JoyPicTypeGridView.class, MyAudioListActivity.class,
				WallpaperGridActivity.class, SavedTopicListActivity.class };
		for (int i = 0; i < tiles.length; ++i) {
			click(page, tiles[i]);
			Intent intent = shadowOf(page).getNextStartedActivity();
			assertEquals(targets[i].getName(), intent.getComponent().getClassName());
			assertEquals(tiles[i], intent.getStringExtra("title"));
			// Only the 服装店 tile, at index 1, is checked for its url extra.
			if (i == 1) {
				assertEquals("http://nnhysj.appgame.com/876.html", intent.getStringExtra("url"));
			}
			// The 原音铃声 tile, at index 5, must carry a serialized activity_data extra.
			if (i == 5) {
				assertNotNull(intent.getSerializableExtra("activity_data"));
			}
		}
	}

	@Test
	public void shortcutStartsTheGameOrSaysItIsNotInstalled() {
		GameDataTypeActivity page = next(start(), GameDataTypeActivity.class);
		// With checkActivities on, starting a component that is not registered fails, so the game
		// is treated as not installed.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		click(page, "暖暖环游世界");
		// The app shows this toast and starts nothing.
		assertEquals("未安装暖暖环游世界", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(page).getNextStartedActivity());
		ComponentName game = new ComponentName("com.pape.nuannew.aligame", "com.pape.nuannew.aligame.NuanNuanNew");
		// Once the game's component is registered, the second tap must start it.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(game);
		click(page, "暖暖环游世界");
		assertEquals(game, shadowOf(page).getNextStartedActivity().getComponent());
	}

}
