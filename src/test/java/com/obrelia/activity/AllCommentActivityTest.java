/*
 * Robolectric test of the screen listing the logged-in translator's comments. It fills the
 * in-process gate with twelve comments and checks that the first load shows ten of them, newest
 * first. A refresh refused because the session has expired ends with a toast. After logging in
 * again, the next refresh loads the remaining two.
 */
package com.obrelia.activity;

import android.widget.ListAdapter;

import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.obrelia.AppTest;
import com.obrelia.R;
import com.obrelia.data.NoRobOrderData;

import org.junit.Test;
import org.robolectric.Robolectric;

import gate.Gate;
import gate.GateServer;

import static org.junit.Assert.assertEquals;

public class AllCommentActivityTest extends AppTest {

    @Test
    public void listsMyCommentsPagedFromTheEnd() {
        JsonObject me = newTranslator();
        Gate g = GateServer.state();
        // The gate state is shared with the server thread, so it is changed only while holding its
        // lock.
        synchronized (g) {
            for (int i = 1; i <= 12; i++) {
                JsonObject c = new JsonObject();
                c.add("userid", me.get("userid"));
                c.addProperty("fromid", 1001);
                c.addProperty("content", "评论" + i);
                c.addProperty("starlevel", 4);
                // Day i gives comment i its date, so "评论12" (the 12th) is the newest and "评论1" the
                // oldest.
                c.addProperty("createtime", String.format("2025-06-%02d 08:00:00", i));
                g.comments.add(c);
            }
        }
        logIn(me);
        AllCommentActivity all = Robolectric.buildActivity(AllCommentActivity.class).setup().get();
        PullToRefreshListView pull = all.findViewById(R.id.activity_all_comment_listView);
        ListAdapter rows = adapter(pull);
        // Twelve comments exist, but the first page holds ten.
        until(() -> rows.getCount() == 10);
        NoRobOrderData newest = (NoRobOrderData) rows.getItem(0);
        assertEquals("评论12", newest.getComment());
        assertEquals("2025-06-12", newest.getCommentTime());
        assertEquals("王芳", newest.getName());
        assertEquals(4f, newest.getRatingBar(), 0f);

        // a pull the gate refuses (the session ended there) ends; the next pull asks for that page again
        expireLogins(me);
        pull.setRefreshing();
        untilToast("登录已失效，请重新登录");
        logIn(me);
        pull.setRefreshing();
        // The rows are newest first: index 2 is the third newest, "评论10", and index 11 is the
        // oldest, "评论1".
        until(() -> rows.getCount() == 12);
        assertEquals("评论1", ((NoRobOrderData) rows.getItem(11)).getComment());
        assertEquals("评论10", ((NoRobOrderData) rows.getItem(2)).getComment());
    }
}
