/*
 * Builds the guide tab's grid menu of eight entries, each opening another screen. onCreate fills a
 * SubPageMenu.Builder, passes it to a SudokuView.Builder, and installs both the grid and a
 * shortcut. Three shop entries carry a page address in their arguments. The ringtone and wallpaper
 * entries carry a Serializable list built by the two helper methods, and each list is rooted in
 * its own subfolder of StorageUtil.getRootDir. The last entry uses savedTitle, which is read from
 * a string resource when the object is constructed.
 */
package com.jalletia.llhysj;

import android.os.Bundle;

import com.jalletia.activity.MyMainSubActvity;
import com.jalletia.activity.MyPageActivity;
import com.jalletia.activity.SubPageMenu;
import com.jalletia.llhysj.game_data.JoyPicTypeGridView;
import com.jalletia.llhysj.make.MakeInfoActivity;
import com.jalletia.llhysj.make.MakeTopicContentActivity;
import com.jalletia.llhysj.shortcut.NuanNuanShortcut;
import com.jalletia.topic.SavedTopicListActivity;
import com.jalletia.util.MyAudioListActivity;
import com.jalletia.util.ResUtil;
import com.jalletia.util.StorageUtil;
import com.jalletia.util.SudokuView;
import com.jalletia.util.WallpaperGridActivity;
import com.jalletia.util.WallpaperSource;

import java.io.File;

public class GameDataTypeActivity extends MyMainSubActvity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Entries are added in the order listed, and each one pairs a label, an icon resource, a
		// target activity class and an argument Bundle or null.
		SubPageMenu.Builder b = new SubPageMenu.Builder();
		b.add("制作工坊", R.drawable.zhizuo, MakeInfoActivity.class, MyPageActivity.createArgs("制作工坊"));
		
		// The three shop entries follow one pattern: createArgs with the title, then an address
		// stored under the key read from R.string.url. The key is itself a string resource, so the
		// target activity must look it up through the same resource to find the address.
		Bundle fuzhuangdianArgs = MyPageActivity.createArgs("服装店");
		fuzhuangdianArgs.putString(ResUtil.getString(R.string.url), "http://nnhysj.appgame.com/876.html");
		b.add("服装店", R.drawable.fuzhuang, MakeTopicContentActivity.class, fuzhuangdianArgs);
		
		Bundle zahuodianArgs = MyPageActivity.createArgs("杂货店");
		zahuodianArgs.putString(ResUtil.getString(R.string.url), "http://nnhysj.appgame.com/za-f-d");
		b.add("杂货店", R.drawable.zahuo, MakeTopicContentActivity.class, zahuodianArgs);
		
		Bundle taozhuangArgs = MyPageActivity.createArgs("套装成就");
		taozhuangArgs.putString(ResUtil.getString(R.string.url), "http://nnhysj.appgame.com/680.html");
		b.add("套装成就", R.drawable.taozhuang, MakeTopicContentActivity.class, taozhuangArgs);
		
		// This entry and the saved-list entry pass null instead of a Bundle, so their targets get
		// no title or data from this menu.
		b.add("趣图分享", R.drawable.qutu, JoyPicTypeGridView.class, null);
		
		
		// Bundle.putSerializable takes only a Serializable, so AudioList must implement it for
		// this line to compile. The list is rebuilt on every onCreate, including when the activity
		// is recreated.
		Bundle audioArgs = MyPageActivity.createArgs("原音铃声");
		audioArgs.putSerializable(ResUtil.getString(R.string.activity_data), buildAudioData());
		b.add("原音铃声", R.drawable.erji, MyAudioListActivity.class, audioArgs);
		
		Bundle wallpaperArgs = MyPageActivity.createArgs("精美壁纸");
		// Same pattern as the audio entry: WallpaperSource.Items must be Serializable, and the key
		// comes from R.string.activity_data, which the target has to read back with the same
		// resource.
		wallpaperArgs.putSerializable(ResUtil.getString(R.string.activity_data), buildWallpaperData());
		b.add("精美壁纸", R.drawable.jineng, WallpaperGridActivity.class, wallpaperArgs);
		
		// savedTitle is set by a field initializer, which runs during construction, so it already
		// holds its text when onCreate reaches this line.
		b.add(savedTitle, R.drawable.shoucang, SavedTopicListActivity.class, null);
		
		// The grid view is built only after all eight entries exist, because setMenu receives the
		// finished builder together with the value 2.
		SudokuView.Builder sb = new SudokuView.Builder(this);
		sb.setMenu(b, 2);
		
		this.setSudoku(sb);
		
		// The shortcut is created with this activity and installed after the grid.
		this.setShortcut(NuanNuanShortcut.create(this));
		
	}
	
	/**
	 * Returns a list of four named audio entries whose directory is the "铃声" subfolder of the
	 * app's root storage directory.
	 */
	MyAudioListActivity.AudioList buildAudioData() {
		// The directory is the root path joined with the platform separator. For example, a root
		// of "/x" gives "/x/铃声".
		MyAudioListActivity.AudioList list = new MyAudioListActivity.AudioList(
				StorageUtil.getRootDir(this) + File.separator + "铃声");
		// Each add returns an object that has add, so the four calls chain. The chain's final
		// value is dropped, and the list created above is returned.
		list.add("登场", "http://audio.xmcdn.com/group7/M06/9B/BA/wKgDX1ZESYSS1bsxAAOcHyxAL0E844.m4a")
				.add("nature cause", "http://audio.xmcdn.com/group10/M08/9B/16/wKgDaVZESWuSktwDACcAJrM1KXg643.m4a")
				.add("龙泉瀑布", "http://audio.xmcdn.com/group7/M0A/9B/B5/wKgDWlZETg3B4za8ABkNOH-sx1E094.m4a")
				.add("yk", "http://audio.xmcdn.com/group14/M09/9B/77/wKgDZFZETkvTJESQABLwEQs81v0967.m4a");
		return list;
	}
	
	// Each entry is a thumbnail url followed by the full image url.
	WallpaperSource.Items buildWallpaperData() {
		// The target directory is built the same way as in buildAudioData but ends in "壁纸". For
		// example, a root of "/x" gives "/x/壁纸".
		WallpaperSource.Items items = new WallpaperSource.Items(
				StorageUtil.getRootDir(this) + File.separator + "壁纸");
		// The calls below add 33 pairs in all, and each pair takes exactly two strings, so the
		// thumbnail and full-image addresses can't be split across calls.
		items.add("http://img1.imgtn.bdimg.com/it/u=1814632549,3263613934&fm=21&gp=0.jpg",
				"http://img5.duitang.com/uploads/item/201411/11/20141111175840_NXPCc.jpeg");
		items.add("http://img5.imgtn.bdimg.com/it/u=1471648809,1348766750&fm=21&gp=0.jpg",
				"http://img5.duitang.com/uploads/item/201409/04/20140904155818_wmAKu.jpeg");
		items.add("http://img2.imgtn.bdimg.com/it/u=1295476778,3074080096&fm=21&gp=0.jpg",
				"http://img5.duitang.com/uploads/item/201408/23/20140823083921_5riwB.thumb.700_0.jpeg");
		items.add("http://img1.imgtn.bdimg.com/it/u=4099286314,830928451&fm=21&gp=0.jpg",
				"http://img5.duitang.com/uploads/item/201409/04/20140904160003_aZKdZ.jpeg");
		items.add("http://img0.imgtn.bdimg.com/it/u=1506871453,229307045&fm=21&gp=0.jpg",
				"http://img5.duitang.com/uploads/item/201408/29/20140829190133_w5PUM.thumb.700_0.png");
		items.add("http://img2.imgtn.bdimg.com/it/u=2250146540,470597130&fm=21&gp=0.jpg",
				"http://qn.18touch.com/uploads/20150127/v1_1-8_1422344928799948.jpeg");
		items.add("http://img3.imgtn.bdimg.com/it/u=3048695765,2828816798&fm=21&gp=0.jpg",
				"http://cdnq.duitang.com/uploads/item/201410/28/20141028173738_JnKG3.jpeg");
		items.add("http://img2.imgtn.bdimg.com/it/u=2268840339,2236607709&fm=21&gp=0.jpg",
				"http://cdn.duitang.com/uploads/item/201411/01/20141101221524_5yV2F.jpeg");
		items.add("http://img5.imgtn.bdimg.com/it/u=808401519,3210286832&fm=21&gp=0.jpg",
				"http://img4q.duitang.com/uploads/item/201411/01/20141101215839_G5nPP.jpeg");
		items.add("http://img0.imgtn.bdimg.com/it/u=2932040992,1774599954&fm=11&gp=0.jpg",
				"http://cdn.duitang.com/uploads/item/201501/28/20150128162344_EE3rX.thumb.700_0.jpeg");
		items.add("http://img5.imgtn.bdimg.com/it/u=2423913337,999404056&fm=21&gp=0.jpg",
				"http://img5.duitang.com/uploads/item/201409/04/20140904155840_dAiMU.jpeg");
		items.add("http://img0.imgtn.bdimg.com/it/u=547078414,3782304264&fm=21&gp=0.jpg",
				"http://img5.duitang.com/uploads/item/201411/01/20141101220230_wVUHQ.jpeg");
		items.add("http://img1.imgtn.bdimg.com/it/u=2873745447,2002471874&fm=21&gp=0.jpg",
				"http://img4.duitang.com/uploads/item/201409/04/20140904120054_AvfPF.jpeg");
		items.add("http://img5.imgtn.bdimg.com/it/u=1936111987,2451198968&fm=21&gp=0.jpg",
				"http://img5.duitang.com/uploads/item/201409/30/20140930132308_4a3kM.thumb.700_0.jpeg");
		items.add("http://img5.imgtn.bdimg.com/it/u=2653464003,1399745306&fm=21&gp=0.jpg",
				"http://img4.duitang.com/uploads/item/201409/04/20140904160131_NEMJC.thumb.700_0.jpeg");
		items.add("http://img2.imgtn.bdimg.com/it/u=2018701547,602937831&fm=21&gp=0.jpg",
				"http://cdnq.duitang.com/uploads/item/201409/04/20140904160105_yaZSY.jpeg");
		items.add("http://img2.imgtn.bdimg.com/it/u=1592136452,1317772014&fm=21&gp=0.jpg",
				"http://cdn.duitang.com/uploads/item/201411/01/20141101214810_kucLj.jpeg");
		items.add("http://img1.imgtn.bdimg.com/it/u=537036679,2643741132&fm=21&gp=0.jpg",
				"http://cdnq.duitang.com/uploads/item/201409/04/20140904120246_r38tK.jpeg");
		items.add("http://img4.imgtn.bdimg.com/it/u=3338226566,4227265200&fm=21&gp=0.jpg",
				"http://img5.duitang.com/uploads/item/201501/03/20150103192626_UZhGQ.thumb.700_0.jpeg");
		items.add("http://img2.imgtn.bdimg.com/it/u=1389828062,2268351066&fm=21&gp=0.jpg",
				"http://qn.18touch.com/uploads/20150122/v1_1-8_1421895769341760.jpg");
		items.add("http://img4.imgtn.bdimg.com/it/u=3242284362,3816595502&fm=21&gp=0.jpg",
				"http://img5.duitang.com/uploads/item/201409/04/20140904120734_afkhH.jpeg");
		items.add("http://img1.imgtn.bdimg.com/it/u=2600235756,438307087&fm=21&gp=0.jpg",
				"http://img4q.duitang.com/uploads/item/201501/31/20150131120204_BWU4U.jpeg");
		items.add("http://img2.imgtn.bdimg.com/it/u=1910007630,3295950300&fm=21&gp=0.jpg",
				"http://cdn.duitang.com/uploads/item/201409/04/20140904120003_euWTc.jpeg");
		items.add("http://img1.imgtn.bdimg.com/it/u=3293081615,465695522&fm=21&gp=0.jpg",
				"http://img4q.duitang.com/uploads/item/201501/03/20150103192500_nsu5t.jpeg");
		items.add("http://img1.imgtn.bdimg.com/it/u=2657494901,76094822&fm=21&gp=0.jpg",
				"http://img4q.duitang.com/uploads/item/201501/03/20150103192703_hcmjs.jpeg");
		items.add("http://img1.imgtn.bdimg.com/it/u=1822349770,1763037333&fm=21&gp=0.jpg",
				"http://img4q.duitang.com/uploads/item/201501/09/20150109195300_hCVcR.thumb.700_0.jpeg");
		items.add("http://img3.imgtn.bdimg.com/it/u=2998987964,1261677325&fm=21&gp=0.jpg",
				"http://imgsrc.baidu.com/baike/pic/item/ca1349540923dd54ba8726b7d309b3de9d82487d.jpg");
		items.add("http://img2.imgtn.bdimg.com/it/u=1342916582,866189490&fm=21&gp=0.jpg",
				"http://img4.duitang.com/uploads/item/201410/28/20141028173703_jKKAt.jpeg");
		items.add("http://img3.imgtn.bdimg.com/it/u=1197210602,1648570429&fm=21&gp=0.jpg",
				"http://cdn.duitang.com/uploads/item/201409/04/20140904120523_jkiB2.jpeg");
		items.add("http://img4.imgtn.bdimg.com/it/u=1370620677,3430254239&fm=21&gp=0.jpg",
				"http://img5.duitang.com/uploads/item/201409/04/20140904155057_ksQWL.jpeg");
		items.add("http://img3.imgtn.bdimg.com/it/u=870140098,3605324907&fm=21&gp=0.jpg",
				"http://cdnq.duitang.com/uploads/item/201504/06/20150406H1050_eKHRL.thumb.700_0.jpeg");
		items.add("http://img3.imgtn.bdimg.com/it/u=3467870268,12414195&fm=21&gp=0.jpg",
				"http://cdnq.duitang.com/uploads/item/201410/28/20141028173754_iiPPh.jpeg");
		items.add("http://img2.imgtn.bdimg.com/it/u=2254352193,193113269&fm=21&gp=0.jpg",
				"http://img5.duitang.com/uploads/item/201501/03/20150103192423_XXUzL.jpeg");
		// Returns the filled Items object, which onCreate stores in the wallpaper entry's Bundle.
		return items;
	}
	
	/**
	 * Label for the last menu entry, read from the R.string.my_saved resource when the activity
	 * object is created.
	 */
	String savedTitle = ResUtil.getString(R.string.my_saved);

}
