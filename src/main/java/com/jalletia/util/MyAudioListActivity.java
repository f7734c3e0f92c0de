/*
 * Lists the titles of the AudioList extra named by R.string.activity_data. A tap runs
 * StorageUtil.download for the matching url and list folder on a background thread, then plays the
 * file on the main thread. One MediaPlayer is kept at a time and released on destroy.
 */
package com.jalletia.util;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.llhysj.R;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The audio list of the activity_data extra, by title. A tap downloads the file into the list's
 * folder, once, and plays it.
 */
public class MyAudioListActivity extends MyPageActivity {

	/**
	 * titles and urls are parallel lists that add grows together, so one index gives a title and
	 * its url.
	 */
	public static class AudioList implements Serializable {
		private static final long serialVersionUID = 1;

		final String dir;
		final ArrayList<String> titles = new ArrayList<String>();
		final ArrayList<String> urls = new ArrayList<String>();

		public AudioList(String dir) {
			this.dir = dir;
		}

		public AudioList add(String title, String url) {
			titles.add(title);
			urls.add(url);
			return this;
		}
	}

	MediaPlayer player;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final AudioList list = (AudioList) getIntent().getSerializableExtra(ResUtil.getString(R.string.activity_data));
		ListView view = new ListView(this);
		view.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, list.titles));
		view.setOnItemClickListener((parent, item, position, id) -> AppUtils.async(
				() -> StorageUtil.download(list.urls.get(position), list.dir), (file, error) -> {
					// async passes a null value when the download throws, so this branch covers
					// failures too.
					if (file == null) {
						ToastUtil.show(this, "下载失败");
						return;
					}
					play(file.getPath());
				}));
		setContentView(view);
	}

	void play(String path) {
		// Releases the previous track's player first, so only one plays at a time.
		if (player != null) {
			player.release();
		}
		player = new MediaPlayer();
		try {
			player.setDataSource(path);
			player.prepare();
			player.start();
		} catch (java.io.IOException e) {
			ToastUtil.show(this, "无法播放");
		}
	}

	@Override
	protected void onDestroy() {
		if (player != null) {
			player.release();
		}
		super.onDestroy();
	}

}
