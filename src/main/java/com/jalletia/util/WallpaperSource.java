package com.jalletia.util;

import java.io.Serializable;
import java.util.ArrayList;

public class WallpaperSource {

	/** Wallpapers, each a thumbnail and its full image, and the folder they are saved in. */
	public static class Items implements Serializable {
		private static final long serialVersionUID = 1;

		final String dir;
		final ArrayList<String> thumbs = new ArrayList<String>();
		final ArrayList<String> images = new ArrayList<String>();

		public Items(String dir) {
			this.dir = dir;
		}

		public Items add(String thumb, String image) {
			thumbs.add(thumb);
			images.add(image);
			return this;
		}
	}

}
