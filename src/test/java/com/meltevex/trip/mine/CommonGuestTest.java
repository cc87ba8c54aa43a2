/*
 * Exercises the company's frequent-traveller screens reached from the Mine tab: the sorted list,
 * its search screen, and the passenger editor that either one opens. setUp logs in, navigates to
 * the list and waits for a known guest, so every test starts on a loaded list. Lists are compared
 * as their joined visible text. Editor values are read through field(), which looks inside a
 * composite input view. The class uses a tall screen so the whole list lays out, and the index
 * test overrides it with a short one so that scrolling can be seen.
 */
package com.meltevex.trip.mine;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.meltevex.trip.AppHost;
import com.meltevex.trip.R;
import com.meltevex.trip.ui.guest.CommonGuestActivity;
import com.meltevex.trip.ui.guest.EditPassengerMesActivity;
import com.meltevex.trip.ui.guest.SearchCommonGuestActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Mine "常用出行人": the company's guests, their search, and the editor they open. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class CommonGuestTest {

    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = AppHost.start();
        host.startLoggedIn("13800000001", "123456");
        host.tap(R.id.tab_me);
        host.tap(R.id.layout_z_travellers);
        host.waitFor(CommonGuestActivity.class);
        // Seeing one guest's name means the fetch has landed and the list has been drawn.
        host.runUntil(() -> host.findText("刘洋") != null);
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /** The text a CommonPassengerView shows in its input. */
    private String field(int id) {
        // Tries each child input in a fixed order and returns the text of the first one that is
        // shown, so a hidden child's stale text is never read.
        for (int input : new int[]{R.id.et_cpv_name, R.id.et_cpv_id, R.id.et_cpv_mobile, R.id.tv_cpv_phone}) {
            TextView view = host.find(id).findViewById(input);
            if (view.isShown()) {
                return view.getText().toString();
            }
        }
        // Returned when no candidate child is shown, which makes the caller's assertEquals fail on
        // null.
        return null;
    }

    @Test
    public void listsGuestsAndOpensThem() {
        // Sorted by pinyin under letter headers.
        String list = AppHost.allText(host.find(R.id.list_view));
        // The string joins every header and row field with single spaces, so any change of order,
        // label or document type breaks the match.
        assertEquals("C 陈静 成人 护照 EA7654321 陈乐乐 婴儿 身份证 110101202508200058 陈小雨 儿童 身份证 110101201806010047 "
                + "L 刘洋 成人 身份证 310101199211020032 W 王芳 成人 身份证 110101198507210028 "
                + "Z 张伟 成人 身份证 110101198803120019 赵磊 成人 港澳居民来往内地通行证 H12345678", list);

        host.tapText("刘洋");
        host.waitFor(EditPassengerMesActivity.class);
        assertEquals("编辑旅客", host.text(R.id.comm_tv_title));
        assertEquals("刘洋", field(R.id.cv_fullname));
        assertEquals("310101199211020032", field(R.id.cv_card_code));
        // The editor also shows the guest's passport number, which the list row does not show.
        assertEquals("E12345678", field(R.id.cv_passport_card_code));
        host.back();

        host.tap(R.id.layout_search);
        host.waitFor(SearchCommonGuestActivity.class);
        host.type(R.id.edt_search, "chen");
        host.tap(R.id.tv_confirm);
        // Results arrive later. An empty joined text means the result list has not been filled
        // yet.
        host.runUntil(() -> !AppHost.allText(host.find(R.id.list_view)).isEmpty());
        // The results have no letter headers, and the order is not the main list's order within C,
        // so this pins search's own ordering.
        assertEquals("陈静 成人 护照 EA7654321 陈小雨 儿童 身份证 110101201806010047 陈乐乐 婴儿 身份证 110101202508200058",
                AppHost.allText(host.find(R.id.list_view)));
        host.tapText("陈静");
        host.waitFor(EditPassengerMesActivity.class);
        assertEquals("陈静", field(R.id.cv_fullname));
        host.back();
        // The first back leaves the editor and the second leaves the search screen, returning to
        // the list.
        host.back();

        host.waitFor(CommonGuestActivity.class);
        host.tap(R.id.iv_new);
        host.waitFor(EditPassengerMesActivity.class);
        assertEquals("新建旅客", host.text(R.id.comm_tv_title));
    }

    @Test
    public void blankSearchShowsMessageAndNoMatchShowsEmpty() {
        host.tap(R.id.layout_search);
        host.waitFor(SearchCommonGuestActivity.class);
        // Counts the requests served so far. If the count is unchanged after the blank search, the
        // blank query was refused without any request.
        int sent = host.server.served.size();
        host.type(R.id.edt_search, "  ");
        host.tap(R.id.tv_confirm);
        assertEquals("请输入搜索内容", host.toast());
        assertEquals(sent, host.server.served.size());
        host.type(R.id.edt_search, "无此人");
        host.tap(R.id.tv_confirm);
        // A query with no match ends with the empty-state image shown on the top activity.
        host.runUntil(() -> host.top().findViewById(R.id.iv_empty).isShown());
    }

    @Test
    @Config(qualifiers = "h470dp")
    public void letterIndexScrollsToItsSection() {
        // On this short screen the list can scroll, so a jump shows up as a new first visible
        // position.
        ListView list = host.find(R.id.list_view);
        assertEquals(0, list.getFirstVisiblePosition());
        View indexer = host.find(R.id.indexer_view);
        // The touch lands midway through the twelfth of 27 equal bands of the indexer's height.
        float l = indexer.getHeight() * 11.5f / 27;
        indexer.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, l, 0));
        // Gives the indexer time to move the list before its position is read.
        host.run(300);
        // "L" starts at 刘洋, the fourth guest.
        assertEquals(3, list.getFirstVisiblePosition());
    }
}
