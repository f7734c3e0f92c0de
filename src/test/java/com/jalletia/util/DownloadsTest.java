/*
 * Opens the ringtone and wallpaper tiles of the game-data screen and taps list items, serving the
 * media through TestSupport. Each test checks that a file is fetched into a folder under
 * StorageUtil's root, reused on the next tap, and then played or set as wallpaper. A failed
 * download must only show a toast. open keeps the opened screen's adapter view in a static field,
 * and tap acts on it.
 */
package com.jalletia.util;

import static com.jalletia.llhysj.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.jalletia.llhysj.GameDataTypeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import javax.imageio.ImageIO;

/** Jobs 6 and 7: 原音铃声 and 精美壁纸 download once into their folders. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DownloadsTest.Wallpaper.class)
public class DownloadsTest {

	/** Robolectric's own shadow names a class SDK 35 lacks; this one keeps what is set. */
	@Implements(WallpaperManager.class)
	public static class Wallpaper {
		/**
		 * Holds the last bitmap passed to setBitmap. Because it is static, it outlives a single
		 * test.
		 */
		static Bitmap set;

		@Implementation
		public void setBitmap(Bitmap bitmap) {
			set = bitmap;
		}
	}

	static AdapterView<?> list;

	static <T extends Activity> T open(String tile, Class<T> cls) {
		GameDataTypeActivity page = Robolectric.buildActivity(GameDataTypeActivity.class).setup().get();
		click(page, tile);
		T a = next(page, cls);
		list = find(a.getWindow().getDecorView());
		return a;
	}

	/**
	 * Returns v itself if it is an AdapterView, otherwise the first one found depth-first among
	 * its children, or null.
	 */
	static AdapterView<?> find(View v) {
		if (v instanceof AdapterView) {
			return (AdapterView<?>) v;
		}
		AdapterView<?> found = null;
		for (int i = 0; found == null && v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); ++i) {
			found = find(((ViewGroup) v).getChildAt(i));
		}
		return found;
	}

	static void tap(int position) {
		// Clears the last toast so that a wait for a toast sees only one raised by this tap.
		ShadowToast.reset();
		list.performItemClick(null, position, position);
	}

	static boolean started(MediaPlayer p) {
		return p != null && shadowOf(p).getState() == ShadowMediaPlayer.State.STARTED;
	}

	@Test
	public void ringtonesDownloadOnceAndPlay() throws Exception {
		MyAudioListActivity a = open("原音铃声", MyAudioListActivity.class);
		ArrayList<Object> titles = new ArrayList<>();
		for (int i = 0; i < list.getCount(); ++i) {
			titles.add(list.getItemAtPosition(i));
		}
		assertEquals("[登场, nature cause, 龙泉瀑布, yk]", titles.toString());
		String url = "http://audio.xmcdn.com/group7/M06/9B/BA/wKgDX1ZESYSS1bsxAAOcHyxAL0E844.m4a";
		// The file is named by the URL's last path segment and saved under the 铃声 folder.
		File file = new File(StorageUtil.getRootDir(a) + "/铃声/wKgDX1ZESYSS1bsxAAOcHyxAL0E844.m4a");
		DataSource source = DataSource.toDataSource(file.getPath());
		// The shadow player needs info registered for a data source before it can prepare it. 5000
		// is the duration in milliseconds.
		ShadowMediaPlayer.addMediaInfo(source, new ShadowMediaPlayer.MediaInfo(5000, 0));
		serve(url, new byte[] { 1, 2, 3 });
		tap(0);
		waitUntil(() -> started(a.player));
		assertEquals(source, shadowOf(a.player).getDataSource());
		assertArrayEquals(new byte[] { 1, 2, 3 }, Files.readAllBytes(file.toPath()));
		MediaPlayer first = a.player;
		tap(0);
		// A second tap makes a new player, yet the hit count stays 1, so the file already on disk
		// is played.
		waitUntil(() -> a.player != first && started(a.player));
		assertEquals(source, shadowOf(a.player).getDataSource());
		assertEquals(1, hits(url));
		MediaPlayer second = a.player;
		// No body is served for this item, so its download fails and the player already playing is
		// kept.
		tap(3);
		waitUntil(() -> "下载失败".equals(ShadowToast.getTextOfLatestToast()));
		assertSame(second, a.player);
		assertTrue(started(second));
	}

	@Test
	public void wallpaperTapSavesTheImageAndSetsIt() throws Exception {
		WallpaperGridActivity a = open("精美壁纸", WallpaperGridActivity.class);
		assertEquals(33, list.getCount());
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		// A real 3×2 PNG, so the app can decode it and the size can be checked on the bitmap
		// handed to the wallpaper shadow.
		ImageIO.write(new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB), "png", png);
		serve("http://img5.duitang.com/uploads/item/201411/11/20141111175840_NXPCc.jpeg", png.toByteArray());
		tap(0);
		waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("已设为壁纸", ShadowToast.getTextOfLatestToast());
		// Saved under 壁纸, named by the URL's last path segment.
		File file = new File(StorageUtil.getRootDir(a) + "/壁纸/20141111175840_NXPCc.jpeg");
		assertArrayEquals(png.toByteArray(), Files.readAllBytes(file.toPath()));
		assertEquals(3, Wallpaper.set.getWidth());
		assertEquals(2, Wallpaper.set.getHeight());
		// No body is served for the second wallpaper, so its download fails with the toast.
		tap(1);
		waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("下载失败", ShadowToast.getTextOfLatestToast());
	}

}
