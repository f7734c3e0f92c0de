/*
 * Covers three screens. The first is a stage's about screen, whose tabs are its local plans from
 * local_topic followed by a DIY tab. The second is the DIY list of combinations posted under
 * "clothecombine_" plus the stage id. The third is the create screen, which posts a new
 * combination and hands it back as a result. Views are read by collecting every view of a class,
 * and list rows are flattened into one string so a whole list is checked in one assertion.
 */
package com.jalletia.llhysj.diy;

import static com.jalletia.llhysj.TestSupport.click;
import static com.jalletia.llhysj.TestSupport.next;
import static com.jalletia.llhysj.TestSupport.texts;
import static com.jalletia.llhysj.TestSupport.waitUntil;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.jalletia.llhysj.R;
import com.jalletia.llhysj.stage.LocalStageContentActivity;
import com.jalletia.llhysj.stage.StageAboutActivity;
import com.jalletia.util.BtnAdd;
import com.jalletia.util.MyDBManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import stub.community.CommunityService;

/** Job 12: a stage's plans and DIY tab; job 13: its shared combinations and the create screen. */
@RunWith(RobolectricTestRunner.class)
public class StageDiyTest {

	public static View decor(Activity activity) {
		return activity.getWindow().getDecorView();
	}

	/**
	 * Walks in pre-order with the view itself first. Unlike TestSupport.texts it matches by class
	 * and keeps every hit.
	 */
	public static <T extends View> ArrayList<T> find(View view, Class<T> type) {
		ArrayList<T> found = new ArrayList<>();
		if (type.isInstance(view)) {
			found.add(type.cast(view));
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); ++i) {
			found.addAll(find(((ViewGroup) view).getChildAt(i), type));
		}
		return found;
	}

	/** The list's rows, each ended by /: its visible texts, each ended by | (✎| if typable). */
	public static String rows(Activity activity) {
		// Reads only the first ListView. Example: one row with score 95, info 开心 and clothes 裙子
		// and 帽子 gives "95|开心|裙子|帽子|/", and an empty list gives "".
		ListView list = find(decor(activity), ListView.class).get(0);
		String rows = "";
		for (int i = 0; i < list.getAdapter().getCount(); ++i) {
			for (TextView text : find(list.getAdapter().getView(i, null, list), TextView.class)) {
				// Hidden texts add nothing. A TextView with a key listener, such as an EditText,
				// gets ✎, so a read-only row shows none.
				rows += text.getVisibility() != View.VISIBLE ? "" : text.getText() + (text.getKeyListener() == null ? "|" : "✎|");
			}
			rows += "/";
		}
		return rows;
	}

	static StageAboutActivity stage(String name) {
		// The url extra matches the type column of the inserted plans. The name goes in as both
		// title and id, so 关卡2 finds no plans and no posts.
		Intent intent = new Intent().putExtra("title", name).putExtra("url", "事件A").putExtra("id", name);
		return Robolectric.buildActivity(StageAboutActivity.class, intent).setup().get();
	}

	static String tabs(Activity activity) {
		String labels = "";
		// Takes every TextView under the DIY label's parent, so the string holds all tab labels in
		// view order.
		for (TextView tab : find((View) texts(decor(activity), "DIY搭配").get(0).getParent(), TextView.class)) {
			labels += tab.getText() + "|";
		}
		return labels;
	}

	static String shown(Activity page) throws InterruptedException {
		WebView web = find(decor(page), WebView.class).get(0);
		// Waits for any load, since a plan screen shows only one page.
		waitUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
		return shadowOf(web).getLastLoadDataWithBaseURL().data;
	}

	static ClotheCombineCreateActivity create(Intent intent) {
		return Robolectric.buildActivity(ClotheCombineCreateActivity.class, intent).setup().get();
	}

	static ClotheCombineActivity diy(String id) {
		return Robolectric.buildActivity(ClotheCombineActivity.class, new Intent().putExtra("id", id)).setup().get();
	}

	/** Clicks text, then types value into the input dialog and clicks its button. */
	static void input(Activity activity, String text, String value, int button) {
		click(activity, text);
		// The input dialog is the latest one shown. button is R.id.yes or R.id.no.
		var dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.name_input)).setText(value);
		dialog.findViewById(button).performClick();
	}

	@Test
	public void stagePlansAreTabsNewestFirstBeforeDiy() throws Exception {
		String sql = "insert into local_topic (type, title, content) values ('事件A', '关卡1', ?)";
		MyDBManager.execute(sql, "旧方案");
		MyDBManager.execute(sql, "<txaxbxlxe border=＂1＂><tr><td>裙</td></tr></txaxbxlxe>");
		StageAboutActivity about = stage("关卡1");
		// Two rows give two plan tabs, numbered from the newest insert.
		assertEquals("方案1|方案2|DIY搭配|", tabs(about));
		// The about screen opens the first plan at once, which is the row inserted last.
		LocalStageContentActivity plan = next(about, LocalStageContentActivity.class);
		// The stored full-width quotes come out as ASCII quotes in the shown table.
		assertEquals("<table border=\"1\"><tr><td>裙</td></tr></table>", shown(plan));
		click(plan, "方案2");
		assertEquals("旧方案", shown(next(plan, LocalStageContentActivity.class)));
		StageAboutActivity none = stage("关卡2");
		assertEquals("DIY搭配|", tabs(none));
		// With no plans, the about screen opens the DIY screen.
		next(none, ClotheCombineActivity.class);
	}

	@Test
	public void diyListsTheStageCombinationsReadOnly() {
		CommunityService.post("clothecombine_关卡1", "小暖", "{\"score\":\"95\",\"info\":\"开心\",\"clothe\":[\"裙子\",\"帽子\"]}");
		assertEquals("95|开心|裙子|帽子|/", rows(diy("关卡1")));
		// Posts are kept per stage, so another stage lists nothing.
		assertEquals("", rows(diy("关卡2")));
	}

	@Test
	public void createdCombinationComesBackAndStaysListed() {
		ClotheCombineActivity diy = diy("关卡1");
		click(diy, "我要发布");
		var started = shadowOf(diy).getNextStartedActivityForResult();
		// A negative request code would deliver no result, so a non-negative one shows the create
		// screen is expected to answer.
		assertTrue(started.requestCode >= 0);
		ClotheCombineCreateActivity create = create(started.intent);
		assertTrue(texts(decor(create), "我的搭配").get(0).isShown());
		click(create, "提交");
		assertEquals("搭配内容不能为空", ShadowToast.getTextOfLatestToast());
		assertFalse(create.isFinishing());
		ClotheListView list = create.infoView.clotheList;
		// setItems replaces the items, as getItems shows. The list is then emptied before the
		// dialog-driven adds.
		list.setItems(new ArrayList<>(asList("旧")));
		assertEquals(asList("旧"), list.getItems());
		list.setItems(new ArrayList<>());
		input(create, "添加", "裙子", R.id.yes);
		input(create, "添加", "帽子", R.id.yes);
		// Cancelling with no keeps 鞋 out and closes the dialog, leaving editDialog null.
		input(create, "添加", "鞋", R.id.no);
		assertNull(list.editDialog);
		assertEquals(asList("裙子", "帽子"), list.getItems());
		// The add button stays after the items, here at index 2.
		assertTrue(list.getChildAt(2) instanceof BtnAdd);
		// Clicking an item's label opens the same dialog to rename it.
		input(create, "裙子", "长裙", R.id.yes);
		((View) texts(list, "帽子").get(0).getParent()).findViewById(R.id.delete_btn).performClick();
		create.infoView.scoreInput.setText("90");
		create.infoView.infoInput.setText("开心");
		click(create, "提交");
		assertTrue(create.isFinishing());
		// Hands the create screen's result to the DIY screen, as Android would on return.
		shadowOf(diy).receiveResult(started.intent, shadowOf(create).getResultCode(), shadowOf(create).getResultIntent());
		assertEquals("90|开心|长裙|/", rows(diy));
		assertEquals("我", CommunityService.list("clothecombine_关卡1").get(0).user);
		// A fresh DIY screen reloads from the store and still lists the new post.
		assertEquals("90|开心|长裙|/", rows(diy("关卡1")));
	}

	@Test
	public void leavingTheTypedFormAsksFirst() {
		ClotheCombineCreateActivity create = create(new Intent());
		create.onBackPressed();
		assertTrue(create.isFinishing());
		create = create(new Intent());
		// Any key press marks the form as typed in, so back then asks before leaving.
		create.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A));
		create.onBackPressed();
		assertFalse(create.isFinishing());
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Runs posted main-thread work before checking that the confirm button finished the
		// screen.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(create.isFinishing());
	}

}
