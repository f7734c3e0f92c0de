package com.jalletia.llhysj.topic;

import android.content.Context;

import com.jalletia.llhysj.R;
import com.jalletia.topic.TopicSectionView;
import com.jalletia.util.ImageText;
import com.jalletia.util.ResUtil;

class GQSearchItemView extends TopicSectionView {
	
	final GQSearchView owner;
	GQSearchItemView(GQSearchView owner, Context context) {
		super(context);
		this.owner = owner;
	}
	
	@Override
	public void styleItem(ImageText itv) {
		// Images are square, sized by the owner, and the text size is in pixels.
		itv.setImageSize(owner.imageSize, owner.imageSize);
		itv.setTextSizePx(ResUtil.getDimension(R.dimen.sp14));
		itv.setBackgroundRes(R.drawable.translant_rect);
	}
	
}
