package stub.community;

import com.jalletia.util.MyDBManager;

import java.util.ArrayList;

/**
 * Stand-in for the outside comment, community and chat service, which can't be had here. It keeps
 * the posts of each project in the app's own database (table post), so that what a screen posts,
 * the same screen lists.
 */
public class CommunityService {

	public static class Post {
		public String user;
		public String content;
		public long time;
	}

	public static void post(String project, String user, String content) {
		MyDBManager.execute("insert into post (project, user, content, time) values (?, ?, ?, ?)",
				project, user, content, System.currentTimeMillis());
	}

	/** The posts of project, newest first. */
	public static ArrayList<Post> list(String project) {
		final ArrayList<Post> posts = new ArrayList<Post>();
		MyDBManager.query("select * from post where project = ? order by id desc", new String[] { project }, cursor -> {
			Post post = new Post();
			post.user = MyDBManager.getString(cursor, "user");
			post.content = MyDBManager.getString(cursor, "content");
			post.time = cursor.getLong(cursor.getColumnIndex("time"));
			posts.add(post);
		});
		return posts;
	}

}
