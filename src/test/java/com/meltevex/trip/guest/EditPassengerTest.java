/*
 * Exercises the passenger editor reached from the Mine tab's traveller list: creating a guest with
 * a passport, editing an existing one, local checks that send nothing, and a server rejection.
 * Each field is a compound view, so input finds whichever inner input that field shows, and fill,
 * choose and pickCountry all go through it. save waits for a new toast object, so each test reads
 * the message its own save caused. setUp leaves the test on CommonGuestActivity with the list
 * loaded.
 */
package com.meltevex.trip.guest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.meltevex.trip.AppHost;
import com.meltevex.trip.R;
import com.meltevex.trip.ui.comm.ChooseCountryActivity;
import com.meltevex.trip.ui.guest.CommonGuestActivity;
import com.meltevex.trip.ui.guest.EditPassengerMesActivity;

import java.time.LocalDate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Adding and editing a passenger (EditPassengerMesActivity) from Mine's common travellers. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class EditPassengerTest {

    /**
     * The inner input ids a field view may contain. input returns the first one that is showing,
     * and fails the test if none is.
     */
    private static final int[] INPUTS = {R.id.et_cpv_name, R.id.et_cpv_id, R.id.et_cpv_mobile, R.id.tv_cpv_phone};

    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = AppHost.start();
        host.startLoggedIn("13800000001", "123456");
        host.tap(R.id.tab_me);
        host.tap(R.id.layout_z_travellers);
        host.waitFor(CommonGuestActivity.class);
        host.runUntil(() -> host.findText("刘洋") != null);
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /** The input a CommonPassengerView shows (its type picks one). */
    private TextView input(int field) {
        for (int id : INPUTS) {
            TextView view = host.find(field).findViewById(id);
            if (view.isShown()) {
                return view;
            }
        }
        throw new AssertionError("no input showing");
    }

    private void fill(int field, String text) {
        ((EditText) input(field)).setText(text);
    }

    /** Taps a chooser field (date, country). */
    private void choose(int field) {
        input(field).performClick();
        // Gives the date dialog or the country screen the click opens time to appear.
        host.run(300);
    }

    private void pickCountry(int field, String name) {
        choose(field);
        host.waitFor(ChooseCountryActivity.class);
        host.runUntil(() -> host.findText(name) != null);
        host.tapText(name);
        host.waitFor(EditPassengerMesActivity.class);
    }

    /** Opens a guest of the (reloading) list in the editor. */
    private void open(String name) {
        host.waitFor(CommonGuestActivity.class);
        host.runUntil(() -> host.findText(name) != null);
        host.tapText(name);
        host.waitFor(EditPassengerMesActivity.class);
    }

    private void addDocument(String type) {
        host.tap(R.id.fl_add_paper);
        host.tapText(type);
    }

    /** Saves and waits for the message it shows. */
    private void save() {
        Toast before = ShadowToast.getLatestToast();
        host.tap(R.id.tv_right_text);
        // Compares toast identity, so a repeated message with the same text still counts as new.
        host.runUntil(() -> ShadowToast.getLatestToast() != before);
    }

    @Test
    public void addsPassengerWithPassport() {
        host.tap(R.id.iv_new);
        host.waitFor(EditPassengerMesActivity.class);
        assertEquals("新建旅客", host.text(R.id.comm_tv_title));
        fill(R.id.cv_fullname, "王测试");
        host.tapText("女");
        choose(R.id.cv_birth_date);
        host.tap(R.id.btn_myinfo_sure);
        addDocument("护照");
        fill(R.id.cv_passport_card_code, "E12345679");
        choose(R.id.cv_passport_card_valid);
        host.tap(R.id.btn_myinfo_sure);
        pickCountry(R.id.cv_passport_card_country, "美国");
        pickCountry(R.id.cv_passport_card_issue_country, "日本");
        save();
        assertEquals("添加成功", host.toast());

        // The list refreshes with the new guest; opening it shows what the server stored.
        String today = LocalDate.now().toString().replace("-0", "-");
        open("王测试");
        assertEquals("编辑旅客", host.text(R.id.comm_tv_title));
        // Dates come back without zero padding, which is why today's date above drops the leading
        // zero of a month or day below ten.
        assertEquals(today, input(R.id.cv_birth_date).getText().toString());
        assertEquals("E12345679", input(R.id.cv_passport_card_code).getText().toString());
        assertEquals(today, input(R.id.cv_passport_card_valid).getText().toString());
        // The country fields reload as codes, not as the names picked from the list.
        assertEquals("US", input(R.id.cv_passport_card_country).getText().toString());
        assertEquals("JP", input(R.id.cv_passport_card_issue_country).getText().toString());
    }

    @Test
    public void editsPassenger() {
        open("刘洋");
        fill(R.id.cv_phone, "13911112222");
        // The passport is deleted before saving. After the reload no passport text remains, and
        // the ID card entry is unchanged.
        host.find(R.id.iv_passenger_passport_delete).performClick();
        save();
        assertEquals("修改成功", host.toast());
        open("刘洋");
        assertEquals("13911112222", input(R.id.cv_phone).getText().toString());
        assertEquals(null, host.findText("护照"));
        assertEquals("310101199211020032", input(R.id.cv_card_code).getText().toString());
    }

    @Test
    public void incompleteFormShowsEachMessageAndSendsNothing() {
        host.tap(R.id.iv_new);
        host.waitFor(EditPassengerMesActivity.class);
        // A baseline for the served-call count. The assertion after the loop uses it to show the
        // checks sent nothing except country list loads.
        int sent = host.server.served.size();
        save();
        assertEquals("用户信息填写不完整", host.toast());
        fill(R.id.cv_fullname_pinyin, "WANG/CE");
        save();
        assertEquals("请添加证件", host.toast());
        // Documents are added in this order, but their messages below come in the reverse order,
        // so the checks follow their own sequence.
        String[] types = {"外国人永久居留身份证", "护照", "台湾居民来往大陆通行证", "港澳居民来往内地通行证", "港澳台居民居住证", "身份证"};
        for (String type : types) {
            addDocument(type);
        }
        // Checked in a fixed order; each message stays until its document is complete.
        String[] messages = {"身份证信息不完整", "港澳台居民居住证不完整", "港澳居民来往内地通行证不完整", "台湾居民来往大陆通行证不完整",
                "护照信息不完整", "外国人永久居留身份证不完整"};
        int[][] fields = {{R.id.cv_card_code}, {R.id.cv_hongkong_residence_code, R.id.cv_hongkong_residence_valid},
                {R.id.cv_hongkong_permit_code, R.id.cv_hongkong_permit_valid}, {R.id.cv_taiwan_permit_code, R.id.cv_taiwan_permit_valid},
                {R.id.cv_passport_card_code, R.id.cv_passport_card_valid}, {R.id.cv_foreign_permit_code, R.id.cv_foreign_permit_valid}};
        for (int i = 0; i < messages.length; i++) {
            save();
            assertEquals(messages[i], host.toast());
            // Index 0 is the ID card, which gets an 18-character number. The others get K1234567
            // plus the index, for example K12345671 for i = 1.
            fill(fields[i][0], i == 0 ? "11010119900101123X" : "K1234567" + i);
            if (fields[i].length > 1) {
                choose(fields[i][1]);
                host.tap(R.id.btn_myinfo_sure);
            }
            // A passport with a code and a validity date is still incomplete until both countries
            // are set, so the same message must show once more.
            if (fields[i][0] == R.id.cv_passport_card_code) {
                save();
                assertEquals(messages[i], host.toast());
                pickCountry(R.id.cv_passport_card_country, "美国");
                pickCountry(R.id.cv_passport_card_issue_country, "美国");
            }
        }
        // Only the country chooser reached the server, so its countrylist calls are subtracted
        // before comparing.
        assertEquals(sent, host.server.served.size() - count("countrylist"));
        save();
        assertEquals("添加成功", host.toast());
    }

    @Test
    public void serverRefusalShowsItsMessage() {
        host.tap(R.id.iv_new);
        host.waitFor(EditPassengerMesActivity.class);
        fill(R.id.cv_fullname, "王测试");
        addDocument("身份证");
        fill(R.id.cv_card_code, "12345");
        save();
        // A five-digit number passes the local completeness checks, so this message comes back
        // from saving, and the editor stays open.
        assertEquals("身份证号格式不正确", host.toast());
        assertTrue(host.top() instanceof EditPassengerMesActivity);
    }

    private int count(String path) {
        // Counts the served calls whose text contains the path anywhere.
        return (int) host.server.served.stream().filter(call -> call.contains(path)).count();
    }
}
