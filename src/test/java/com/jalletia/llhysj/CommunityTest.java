/*
 * Robolectric checks of the community screens: the feed reached from the main screen's 玩友圈 tab,
 * the invite-code form it opens, and the chat page. Each check seeds CommunityService with posts,
 * drives the views through the shared helpers, and compares the text of the rows that rows() reads
 * back.
 */
package com.jalletia.llhysj;

import static com.jalletia.llhysj.TestSupport.click;
import static com.jalletia.llhysj.TestSupport.next;
import static com.jalletia.llhysj.TestSupport.texts;
import static com.jalletia.llhysj.diy.StageDiyTest.decor;
import static com.jalletia.llhysj.diy.StageDiyTest.find;
import static com.jalletia.llhysj.diy.StageDiyTest.rows;
import static org.junit.Assert.*;

import android.widget.EditText;

import com.jalletia.chat.ChatActivity;
import com.jalletia.community.MyCommunityMainSubActivity;
import com.jalletia.diy.SeekPartnerListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.community.CommunityService;

/** Job 16: 玩友圈 and its 邀请码 list; job 17: 说说. */
@RunWith(RobolectricTestRunner.class)
public class CommunityTest {

	/**
	 * Builds a fresh MainActivity on each call, so a later call sees posts made earlier in the
	 * same check.
	 */
	static MyCommunityMainSubActivity feed() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		click(main, "玩友圈");
		return next(main, MyCommunityMainSubActivity.class);
	}

	@Test
	public void feedListsNewestFirstAndPostsOnTop() {
		// Posted in this order, 小云's post is the newer one and must list first.
		CommunityService.post("llhysj", "小暖", "{\"text\":\"早\"}");
		CommunityService.post("llhysj", "小云", "{\"text\":\"晚\"}");
		MyCommunityMainSubActivity feed = feed();
		assertTrue(texts(decor(feed), "玩友圈").get(0).isShown());
		assertEquals("小云：\n晚|/小暖：\n早|/", rows(feed));
		find(decor(feed), EditText.class).get(0).setText("你好");
		// The user's own post shows as 我 at the top.
		click(feed, "发送");
		assertEquals("我：\n你好|/小云：\n晚|/小暖：\n早|/", rows(feed));
	}

	@Test
	public void inviteCodeFormRequiresTheCode() {
		MyCommunityMainSubActivity feed = feed();
		click(feed, "邀请码");
		SeekPartnerListActivity partner = next(feed, SeekPartnerListActivity.class);
		assertTrue(texts(decor(partner), "邀请码填写").get(0).isShown());
		var fields = find(decor(partner), EditText.class);
		assertTrue(fields.get(0).getHint().toString().startsWith("邀请码"));
		assertTrue(fields.get(1).getHint().toString().startsWith("我想说"));
		fields.get(1).setText("求码");
		click(partner, "发送");
		// Sending without a code shows a toast and adds no row.
		assertNotNull(ShadowToast.getLatestToast());
		assertEquals("", rows(partner));
		fields.get(0).setText("A1B2");
		fields.get(1).setText("");
		click(partner, "发送");
		// With a code and an empty message, the row is the code followed by an empty line.
		assertEquals("我：\nA1B2\n|/", rows(partner));
		// The invite post is stored under yao_qing_ma, and the feed opened afterwards stays empty.
		assertEquals(1, CommunityService.list("yao_qing_ma").size());
		assertEquals("", rows(feed()));
	}

	@Test
	public void chatListsNewestLastAndSends() {
		CommunityService.post("chat", "小暖", "{\"text\":\"早\"}");
		CommunityService.post("chat", "小云", "{\"text\":\"晚\"}");
		ChatActivity chat = Robolectric.buildActivity(ChatActivity.class).setup().get();
		find(decor(chat), EditText.class).get(0).setText("你好");
		click(chat, "发送");
		// Chat lists oldest first, so the new message lands last.
		assertEquals("小暖：\n早|/小云：\n晚|/我：\n你好|/", rows(chat));
	}

}
