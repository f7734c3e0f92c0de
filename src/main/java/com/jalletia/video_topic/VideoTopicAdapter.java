package com.jalletia.video_topic;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalletia.topic.TopicTools;
import com.jalletia.util.AppUtils;
import com.jalletia.util.ToastUtil;

import java.util.List;

/**
 * Topics read page by page on a background thread: loadData reads one page (0 is the first), and
 * the next is read when the last row shows, until setNoMore. A row is a cover above a title and,
 * when the topic has them, its summary and info.
 */
public abstract class VideoTopicAdapter extends ArrayAdapter<TopicTools.TopicItem> {

	/** The views of one row. */
	public static class ViewHolder {
		final LinearLayout root;
		final ImageView imageView;
		final TextView titleView;
		final TextView infoView;

		ViewHolder(Context context) {
			root = new LinearLayout(context);
			root.setOrientation(LinearLayout.VERTICAL);
			root.setPadding(8, 8, 8, 8);
			imageView = new ImageView(context);
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			titleView = new TextView(context);
			infoView = new TextView(context);
			root.addView(imageView);
			root.addView(titleView);
			root.addView(infoView);
			root.setTag(this);
			reset();
		}

		/** Back to the default look: a cover as wide as the row, the title at the start. */
		public void reset() {
			imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT));
			imageView.setAdjustViewBounds(true);
			titleView.setGravity(Gravity.START);
		}

		public ImageView getImageView() {
			return imageView;
		}

		public TextView getTitleView() {
			return titleView;
		}
	}

	String url;
	int pages;
	boolean noMore;
	boolean loading;

	public VideoTopicAdapter(Context context) {
		super(context, 0);
	}

	/** The topics of page (0 is the first) of the list at url, as a List of TopicItem. */
	public abstract Object loadData(String url, int page);

	/** Opens the topic's page in the app that shows it. */
	public void onItemClick(int position, TopicTools.TopicItem topic) {
		getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(topic.url)));
	}

	/** Where a subclass adjusts each new row. */
	public void initItemView(ViewHolder holder) {
	}

	public void setNoMore() {
		noMore = true;
	}

	/** Shows the list at url from its first page. */
	public void load(String url) {
		this.url = url;
		clear();
		pages = 0;
		noMore = false;
		loadMore();
	}

	void loadMore() {
		if (loading || noMore) {
			return;
		}
		loading = true;
		final String from = url;
		AppUtils.async(() -> loadData(from, pages), (page, error) -> {
			loading = false;
			if (!from.equals(url)) {
				return;
			}
			if (page == null) {
				ToastUtil.show(getContext(), "加载失败，请稍后再试");
				return;
			}
			pages++;
			for (Object item : (List<?>) page) {
				add((TopicTools.TopicItem) item);
			}
		});
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder(getContext());
			initItemView(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		TopicTools.TopicItem item = getItem(position);
		holder.titleView.setText(item.title);
		String info = (item.summary == null ? "" : item.summary) + (item.info == null ? "" : "\n" + item.info);
		holder.infoView.setText(info.trim());
		AppUtils.setGone(holder.infoView, info.trim().length() == 0);
		holder.imageView.setImageDrawable(null);
		AppUtils.loadImage(holder.imageView, item.imageUrl);
		if (position == getCount() - 1) {
			loadMore();
		}
		return holder.root;
	}

}
