/*
 * Reads a serialized Items from the intent and shows its thumbnails in a three-column grid of
 * fixed-height cells. On a tap it downloads the matching full image off the main thread, sets it
 * as the wallpaper, and reports the outcome in a toast.
 */
package com.jalletia.util;

import android.app.WallpaperManager;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.llhysj.R;

/**
 * The wallpapers of the activity_data extra, as a grid of thumbnails. A tap saves the full image
 * into the folder and sets it as the wallpaper.
 */
public class WallpaperGridActivity extends MyPageActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final WallpaperSource.Items items =
				(WallpaperSource.Items) getIntent().getSerializableExtra(ResUtil.getString(R.string.activity_data));
		final int size = ResUtil.getDimen(R.dimen.dp110);
		GridView grid = new GridView(this);
		grid.setNumColumns(3);
		// The resource id 0 is unused because getView builds each cell itself.
		grid.setAdapter(new ArrayAdapter<String>(this, 0, items.thumbs) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// A new ImageView is made on every call; convertView is not used.
				ImageView view = new ImageView(getContext());
				view.setLayoutParams(new GridView.LayoutParams(GridView.LayoutParams.MATCH_PARENT, size));
				view.setScaleType(ImageView.ScaleType.CENTER_CROP);
				AppUtils.loadImage(view, getItem(position));
				return view;
			}
		});
		grid.setOnItemClickListener((parent, view, position, id) -> AppUtils.async(() -> {
			// thumbs and images are filled in pairs by add, so position picks the full image of
			// the tapped thumbnail; a file already in dir is returned without fetching it again.
			String path = StorageUtil.download(items.images.get(position), items.dir).getPath();
			WallpaperManager.getInstance(this).setBitmap(BitmapFactory.decodeFile(path));
			return path;
		}, (path, error) -> ToastUtil.show(this, path == null ? "下载失败" : "已设为壁纸")));
		setContentView(grid);
	}

}
