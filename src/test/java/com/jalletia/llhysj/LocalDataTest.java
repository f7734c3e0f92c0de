/*
 * Robolectric checks of screens that read the app's own database through MyDBManager: the make
 * list and its search, stage events and countries, stage search, the picture list and the race
 * list. Each check inserts rows with execute, builds an activity, then reads or taps its first
 * AdapterView through the helpers below. A tap is checked through the intent Robolectric records,
 * and the target only runs when open builds it. webContent waits for HTML that a page loads into
 * its WebView.
 */
package com.jalletia.llhysj;

import static com.jalletia.llhysj.TestSupport.click;
import static com.jalletia.llhysj.TestSupport.next;
import static com.jalletia.llhysj.TestSupport.texts;
import static com.jalletia.llhysj.TestSupport.waitUntil;
import static com.jalletia.util.MyDBManager.execute;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalletia.llhysj.game_data.JoyPicTypeGridView;
import com.jalletia.llhysj.game_data.RaceListActivity;
import com.jalletia.llhysj.make.MakeInfoActivity;
import com.jalletia.llhysj.stage.StageAboutActivity;
import com.jalletia.llhysj.stage.StageContentActivity;
import com.jalletia.llhysj.stage.StageGridViewActivity;
import com.jalletia.llhysj.stage.StageSearchActivity;
import com.jalletia.llhysj.stage.StageSubEventListActivity;
import com.jalletia.topic.LocalTopicNormalContentActivity;
import com.jalletia.util.MyDBManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Jobs 3, 5, 9, 10 and 魔法搭配赛: screens over the app's own database. */
@RunWith(RobolectricTestRunner.class)
public class LocalDataTest {

	/**
	 * Depth-first, pre-order search: returns view itself if it matches, otherwise the first match
	 * in child order, or null when the tree holds none.
	 */
	static <T extends View> T find(View view, Class<T> type) {
		if (type.isInstance(view)) {
			return type.cast(view);
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); ++i) {
			T found = find(((ViewGroup) view).getChildAt(i), type);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/**
	 * Joins every TextView's text in tree order, each prefixed with '|'; a row holding a title
	 * TextView "a" and a body TextView "b" gives "|a|b".
	 */
	static String text(View view) {
		String s = view instanceof TextView ? "|" + ((TextView) view).getText() : "";
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); ++i) {
			s += text(((ViewGroup) view).getChildAt(i));
		}
		return s;
	}

	/**
	 * The first AdapterView in the window's view tree.
	 */
	static AdapterView<?> list(Activity activity) {
		return find(activity.getWindow().getDecorView(), AdapterView.class);
	}

	/**
	 * Asks the adapter for a fresh row with no convertView, so the row is built from its data
	 * rather than taken from the screen.
	 */
	static View row(AdapterView<?> list, int i) {
		return list.getAdapter().getView(i, null, list);
	}

	/** What each item of activity's list shows. */
	static List<String> shown(Activity activity) {
		AdapterView<?> list = list(activity);
		ArrayList<String> rows = new ArrayList<>();
		for (int i = 0; i < list.getAdapter().getCount(); ++i) {
			// substring(1) drops the leading '|', which assumes each row holds at least one
			// TextView.
			rows.add(text(row(list, i)).substring(1));
		}
		return rows;
	}

	static Intent tap(Activity activity, int i) {
		AdapterView<?> list = list(activity);
		// Runs the list's click listener with a detached row view, passing the position as the id
		// too.
		list.performItemClick(row(list, i), i, i);
		// Returns the latest intent the activity started and takes it off Robolectric's queue, or
		// null when none was started.
		return shadowOf(activity).getNextStartedActivity();
	}

	/**
	 * Checks that the intent targets the expected class, then builds and starts that activity with
	 * the intent so its screen can be read.
	 */
	static <T extends Activity> T open(Intent intent, Class<T> target) {
		assertEquals(target.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(target, intent).setup().get();
	}

	/**
	 * Checks the target class and one string extra without starting anything.
	 */
	static void assertOpens(Intent intent, Class<?> target, String key, String value) {
		assertEquals(target.getName(), intent.getComponent().getClassName());
		assertEquals(value, intent.getStringExtra(key));
	}

	static String webContent(Activity activity) throws InterruptedException {
		WebView web = find(activity.getWindow().getDecorView(), WebView.class);
		// The page may load its HTML later, so this waits until the WebView shadow records a
		// loadDataWithBaseURL call.
		waitUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
		return shadowOf(web).getLastLoadDataWithBaseURL().data;
	}

	static void topic(String type, String title, String url, String content) {
		// Values are bound as parameters, so quotes in titles such as Nikki's need no escaping.
		execute("insert into local_topic (type, title, url, content) values (?, ?, ?, ?)", type, title, url, content);
	}

	@Test
	public void makeCategoryListsItsRowsWithOneLinePerFilledMaterial() {
		// Only material1 and material3 hold values, and material4 is stored as empty strings, so
		// the row shows two material lines; the icon column holds a drawable resource id.
		execute("insert into make (type, name, icon, rairty, material1, material1_num, material3, material3_num,"
				+ " material4, material4_num) values ('发型', '长发', ?, 'SR', '布料', '2', '丝线', '3', '', '')",
				R.drawable.bg_black_tile);
		// This row is in another category, so it shows only after 连衣裙 is chosen.
		execute("insert into make (type, name, rairty, material2, material2_num) values ('连衣裙', '长裙', 'A', '纽扣', '5')");
		MakeInfoActivity page = Robolectric.buildActivity(MakeInfoActivity.class).setup().get();
		// The row text is the name, then 稀有度： with the rarity, then one "material：count" line,
		// ending in a newline, for each filled material.
		assertEquals(Arrays.asList("长发|稀有度：SR|布料：2\n丝线：3\n"), shown(page));
		ImageView icon = find(row(list(page), 0), ImageView.class);
		// The icon's drawable must be created from the stored resource id.
		assertEquals(R.drawable.bg_black_tile, shadowOf(icon.getDrawable()).getCreatedFromResId());
		click(page, "连衣裙");
		assertEquals(Arrays.asList("长裙|稀有度：A|纽扣：5\n"), shown(page));
		// the chosen button is drawn in another colour than the others
		View decor = page.getWindow().getDecorView();
		assertNotEquals(((ColorDrawable) texts(decor, "连衣裙").get(0).getBackground().getCurrent()).getColor(),
				((ColorDrawable) texts(decor, "发型").get(0).getBackground().getCurrent()).getColor());
	}

	@Test
	public void makeSearchListsTheRowsWhoseNameContainsTheText() {
		// The names hold a double quote and a space, so only "a\"b 发夹" contains the search text
		// "\"b 发"; this shows the text is matched literally.
		for (String name : new String[] { "a\"b 发夹", "ab 发夹", "帽子" }) {
			execute("insert into make (type, name) values ('饰品', ?)", name);
		}
		MakeInfoActivity page = Robolectric.buildActivity(MakeInfoActivity.class).setup().get();
		find(page.getWindow().getDecorView(), EditText.class).setText("\"b 发");
		click(page, "搜索");
		// With no rarity and no materials, the row shows an empty rarity and an empty material
		// text.
		assertEquals(Arrays.asList("a\"b 发夹|稀有度：|"), shown(page));
	}

	@Test
	public void stageEventsNewestFirstOpenTheirSubEventsOrTheirPage() {
		// Two events and one country: the event inserted later must list first, and the country
		// must not appear on the default list.
		execute("insert into stage_type (type, name, url) values ('event', '旧事件', '')");
		execute("insert into stage_type (type, name, url) values ('event', '新事件', 'http://a.cn/1')");
		execute("insert into stage_type (type, name, url) values ('country', '北国', '')");
		// Topics whose type equals an event's name are that event's sub-events.
		topic("旧事件", "第一关", "http://a.cn/2", "");
		topic("北国", "别的", "http://a.cn/3", "");
		StageTypeActivity page = Robolectric.buildActivity(StageTypeActivity.class).setup().get();
		assertEquals(Arrays.asList("新事件", "旧事件"), shown(page));
		// An event with a url opens its page directly, and one with an empty url opens its
		// sub-event list, keyed by its name in both title and id.
		assertOpens(tap(page, 0), StageContentActivity.class, "url", "http://a.cn/1");
		Intent intent = tap(page, 1);
		assertOpens(intent, StageSubEventListActivity.class, "title", "旧事件");
		assertEquals("旧事件", intent.getStringExtra("id"));
		StageSubEventListActivity events = open(intent, StageSubEventListActivity.class);
		assertEquals(Arrays.asList("第一关"), shown(events));
		assertOpens(tap(events, 0), StageContentActivity.class, "url", "http://a.cn/2");
	}

	@Test
	public void stageCountriesShowIconsAndOpenTheirPageOrTheirStages() {
		// A real 4x4 PNG is stored as the icon blob, so the row has an image it can decode.
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
		execute("insert into stage_type (type, name, url, icon) values ('country', '南国', 'http://a.cn/9', null)");
		// Two single quotes are SQL's escape for a quote inside a literal.
		execute("insert into stage_type (type, name, url, icon) values ('country', 'L''île', '', ?)", png.toByteArray());
		execute("insert into stage_type (type, name, url) values ('event', '事件一', '')");
		execute("insert into stage (country, name, url) values ('L''île', '1-1', 'x11')");
		execute("insert into stage (country, name, url) values ('南国', '2-1', 'x21')");
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		click(main, "S通关");
		StageTypeActivity page = next(main, StageTypeActivity.class);
		click(page, "区域");
		// L'île, inserted after 南国, lists first.
		assertEquals(Arrays.asList("L'île", "南国"), shown(page));
		assertNotNull(find(row(list(page), 0), ImageView.class).getDrawable());
		// A row whose icon is null shows no image.
		assertNull(find(row(list(page), 1), ImageView.class).getDrawable());
		// 南国 has a url, so it opens its page; L'île has none, so it opens its grid of stages.
		Intent country = tap(page, 1);
		assertOpens(country, StageContentActivity.class, "url", "http://a.cn/9");
		// the country's page shows the bar of the S通关 page that opened it
		View bar = open(country, StageContentActivity.class).getWindow().getDecorView();
		assertTrue(texts(bar, "S通关").get(0).isSelected() && !texts(bar, "宝典").get(0).isSelected());
		StageGridViewActivity stages = open(tap(page, 0), StageGridViewActivity.class);
		assertEquals(Arrays.asList("1-1"), shown(stages));
		Intent intent = tap(stages, 0);
		assertOpens(intent, StageAboutActivity.class, "url", "x11");
		assertEquals("1-1", intent.getStringExtra("id"));
	}

	@Test
	public void stageSearchListsEveryStageThenThoseWhoseNameContainsTheText() {
		// A quote inside a name checks that the search text is matched literally.
		for (String name : new String[] { "花园", "花园\"二", "城堡" }) {
			execute("insert into stage (country, name) values ('北国', ?)", name);
		}
		StageTypeActivity stageType = Robolectric.buildActivity(StageTypeActivity.class).setup().get();
		click(stageType, "搜索");
		StageSearchActivity page = next(stageType, StageSearchActivity.class);
		// With no search text, every stage is listed in the order of insertion.
		assertEquals(Arrays.asList("花园", "花园\"二", "城堡"), shown(page));
		find(page.getWindow().getDecorView(), EditText.class).setText("园\"");
		// Setting the text filters the list at once, without a button tap.
		assertEquals(Arrays.asList("花园\"二"), shown(page));
	}

	@Test
	public void joyPicOtherTitleShowsTheContentOfItsRows() throws Exception {
		topic("美图", "Nikki's 图", "", "<p>A</p>");
		// The same title under another type checks that only 美图 rows are listed and opened.
		topic("攻略", "Nikki's 图", "", "<p>X</p>");
		topic("美图", "风景", "", "<p>C</p>");
		JoyPicTypeGridView page = Robolectric.buildActivity(JoyPicTypeGridView.class).setup().get();
		assertEquals(Arrays.asList("Nikki's 图", "风景"), shown(page));
		// The first row opens the content of its own 美图 row, not the 攻略 one.
		assertEquals("<p>A</p>", webContent(open(tap(page, 0), LocalTopicNormalContentActivity.class)));
	}

	@Test
	public void magicRaceListsItsTopicsNewestFirstAndOpensOne() throws Exception {
		topic("魔法搭配", "第一期", "", "<p>1</p>");
		topic("魔法搭配", "第二期", "", "<p>2</p>");
		topic("美图", "风景", "", "<p>C</p>");
		// The page takes its title and its topic type from intent extras.
		Intent intent = new Intent().putExtra("title", "魔法搭配赛").putExtra("type", "魔法搭配");
		RaceListActivity page = Robolectric.buildActivity(RaceListActivity.class, intent).setup().get();
		// The topic inserted later lists first, and the 美图 topic is left out.
		assertEquals(Arrays.asList("第二期", "第一期"), shown(page));
		// Row 1 is the older topic, 第一期.
		assertEquals("<p>1</p>", webContent(open(tap(page, 1), LocalTopicNormalContentActivity.class)));
	}

	@Test
	public void quoteKeepsAQuoteInsideTheLiteral() {
		// The text holds both kinds of quote; quote must build a SQL literal that reads back as
		// exactly the same text.
		String text = "it's \"x\"";
		assertEquals(Arrays.asList(text), MyDBManager.rows("select " + MyDBManager.quote(text) + " as v", null,
				c -> MyDBManager.getString(c, "v")));
	}

}
