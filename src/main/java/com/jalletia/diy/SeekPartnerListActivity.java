/*
 * Shows a form built from the PartnerConfig in the intent, above a comment list for the config's
 * keyword. The fields are made in the options' order. The send button walks the options again in
 * that same order and pairs each option with its field by index. The filled form becomes one JSON
 * item added to the list, and then the fields are cleared.
 */
package com.jalletia.diy;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.community.CommunityUser;
import com.jalletia.umeng.UMCmtListLoadder;
import com.jalletia.umeng.UMCmtListView;
import com.jalletia.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The partner list of one keyword: a form with a field per option above the forms sent so far.
 * A required option must be filled before the form is sent.
 */
public class SeekPartnerListActivity extends MyPageActivity {

	static final String CONFIG = "partner_config";

	public static class PartnerConfig implements Serializable {
		private static final long serialVersionUID = 1;

		/** Each option's label and whether it is required, in order. */
		public static class Options extends LinkedHashMap<String, Boolean> {
			private static final long serialVersionUID = 1;

			/**
			 * A label added twice keeps its first position but takes the later required flag,
			 * because LinkedHashMap replaces the value in place.
			 */
			public Options add(String label, boolean required) {
				put(label, required);
				return this;
			}
		}

		public final String keyword;
		public final Options options = new Options();
		public String title;

		public PartnerConfig(String keyword) {
			this.keyword = keyword;
		}
	}

	/**
	 * The page title comes from config.title, and the config goes along as a Serializable extra
	 * that onCreate reads back.
	 */
	public static Bundle createArgs(PartnerConfig config) {
		Bundle args = createArgs(config.title);
		args.putSerializable(CONFIG, config);
		return args;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final PartnerConfig config = (PartnerConfig) getIntent().getSerializableExtra(CONFIG);
		final UMCmtListLoadder loader = new UMCmtListLoadder(this);
		LinearLayout form = new LinearLayout(this);
		form.setOrientation(LinearLayout.VERTICAL);
		TextView title = new TextView(this);
		title.setText(config.title);
		form.addView(title);
		final ArrayList<EditText> fields = new ArrayList<EditText>();
		for (Map.Entry<String, Boolean> option : config.options.entrySet()) {
			EditText field = new EditText(this);
			field.setHint(option.getKey() + (option.getValue() ? "（必填）" : ""));
			fields.add(field);
			form.addView(field);
		}
		Button send = new Button(this);
		send.setText("发送");
		send.setOnClickListener(v -> {
			JSONObject json = new JSONObject();
			int i = 0;
			// Reading fields by position works because both loops iterate the same LinkedHashMap.
			// If a required option is left blank after trimming, a toast names it and the method
			// returns, so nothing is added and what was typed stays in the fields.
			for (Map.Entry<String, Boolean> option : config.options.entrySet()) {
				String value = fields.get(i++).getText().toString().trim();
				if (option.getValue() && value.length() == 0) {
					ToastUtil.show(this, "请填写" + option.getKey());
					return;
				}
				try {
					json.put(option.getKey(), value);
				} catch (JSONException e) {
					throw new IllegalStateException(e);
				}
			}
			loader.addItem(new UMCmtListLoadder.Item(json, CommunityUser.current(this)));
			for (EditText field : fields) {
				field.setText("");
			}
		});
		form.addView(send);
		loader.addView(form);
		loader.init(new UMCmtListView(this), config.keyword, null);
		setContentView(loader);
	}

}
