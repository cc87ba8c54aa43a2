/*
 * Keeps session and recent-search data in one MMKV store named "global_session", reached through a
 * lazily created shared SessionStore. It holds login and policy flags, the user info and user
 * detail as JSON strings, and four most-recent-first search histories. Each history follows one
 * pattern: read the JSON list, remove entries equal to the new item by its key fields, insert the
 * item at the front, trim to a fixed size, and write it back. User info is also cached in a static
 * field that saveUserInfo fills and logout clears.
 */
package app.core;

import com.meltevex.trip.entity.dto.CityInfo;
import com.meltevex.trip.entity.dto.Country;
import com.meltevex.trip.entity.dto.TcCompany;
import com.meltevex.trip.entity.dto.TrainCityInfo;
import com.meltevex.trip.entity.dto.UserDetail;
import com.meltevex.trip.entity.dto.UserInfo;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;

import app.util.JsonUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;

public class SessionStore {

    /**
     * Created on first getInstance without locking. The data lives in MMKV, so instances would
     * share it anyway.
     */
    public static SessionStore instance;

    public static SessionStore getInstance() {
        if (instance == null) {
            instance = new SessionStore();
        }
        return instance;
    }

    /**
     * Opened by ID on every call, so all methods read and write the same single-process store.
     */
    public MMKV getStorage() {
        return MMKV.mmkvWithID("global_session", MMKV.SINGLE_PROCESS_MODE);
    }

    public boolean isPolicyAgreed() {
        // Defaults to false when the key has never been written.
        return getStorage().getBoolean("lunch_app_policy_agree", false);
    }

    public void setPolicyAgreed(boolean status) {
        getStorage().putBoolean("lunch_app_policy_agree", status);
    }

    public boolean isLoggedIn() {
        return getStorage().getBoolean("is_login", false);
    }

    public void logout() {
        // Clears the login flag, both user JSON strings and the cached UserInfo. The search
        // histories and policy flag are kept.
        getStorage().putBoolean("is_login", false);
        getStorage().putString("user_details", null);
        getStorage().putString("user_info", null);
        userInfo = null;
    }

    /**
     * A static cache shared by every SessionStore instance. getUserInfo fills it from storage only
     * while it is null.
     */
    public static UserInfo userInfo;

    public UserInfo getUserInfo() {
        if (userInfo == null) {
            String json = getStorage().getString("user_info", null);
            // If parsing throws JSONException, the cache stays null, so the next call reads and
            // parses the stored JSON again.
            try {
                userInfo = JsonUtils.fromJson(json, UserInfo.class);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return userInfo;
    }

    public void saveUserInfo(UserInfo userInfo) {
        // A null argument changes nothing, including the login flag.
        if (userInfo == null) {
            return;
        }
        this.userInfo = userInfo;
        // Saving user info is what marks the session as logged in.
        getStorage().putBoolean("is_login", true);
        getStorage().putString("user_info", JsonUtils.toJson(userInfo));
    }

    public UserDetail getUserDetail() {
        // Parsed from storage on every call, with no cache. A missing key yields "" and a parse
        // error yields null.
        String json = getStorage().getString("user_details", "");
        try {
            return JsonUtils.fromJson(json, UserDetail.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public void saveUserDetail(UserDetail details) {
        if (details == null) {
            return;
        }
        getStorage().putString("user_details", JsonUtils.toJson(details));
    }

    public List<CityInfo> getCitySearchHistory() {
        // A missing key yields "[]", which parses to an empty list.
        String json = getStorage().getString("search_city_his", "[]");
        Type type = new TypeToken<List<CityInfo>>() {
        }.getType();
        List<CityInfo> list = new ArrayList<>();
        try {
            list = JsonUtils.fromJsonList(json, type);
        } catch (JSONException e) {
            e.printStackTrace();
            // Stored JSON that cannot be parsed is cleared, so the next read finds the missing-key
            // default.
            getStorage().putString("search_city_his", null);
        }
        return list;
    }

    public void saveCitySearchHistory(CityInfo item) {
        if (item == null) {
            return;
        }
        List<CityInfo> his = getCitySearchHistory();
        Iterator<CityInfo> it = his.iterator();
        while (it.hasNext()) {
            CityInfo cityInfo = it.next();
            // An entry counts as a duplicate only when both city name and city code match.
            if (cityInfo.getCityName().equals(item.getCityName())
                    && cityInfo.getCityCode().equals(item.getCityCode())) {
                it.remove();
            }
        }
        // The newest item goes first. For example, with 8 stored and a new city added there are 9,
        // and the oldest (last) is dropped by the trim below.
        his.add(0, item);
        if (his.size() > 8) {
            his = his.subList(0, 8); //最多存储8个
        }
        // subList is a view of the list; it is serialized directly.
        getStorage().putString("search_city_his", JsonUtils.toJson(his));
    }

    public List<Country> getCountryHistory() {
        String json = getStorage().getString("search_country_his", "[]");
        Type type = new TypeToken<List<Country>>() {
        }.getType();
        List<Country> list = new ArrayList<>();
        try {
            list = JsonUtils.fromJsonList(json, type);
        } catch (JSONException e) {
            e.printStackTrace();
            getStorage().putString("search_country_his", null);
        }
        return list;
    }

    public void saveCountryHistory(Country country) {
        if (country == null) {
            return;
        }
        List<Country> his = getCountryHistory();
        Iterator<Country> it = his.iterator();
        while (it.hasNext()) {
            // Countries are matched by country code alone, and this history keeps at most 6
            // entries.
            if (it.next().getCountryCode().equals(country.getCountryCode())) {
                it.remove();
            }
        }
        his.add(0, country);
        if (his.size() > 6) {
            his = his.subList(0, 6); //最多存储6个
        }
        getStorage().putString("search_country_his", JsonUtils.toJson(his));
    }

    public List<TcCompany> getTcCompanyHistory() {
        String json = getStorage().getString("search_tc_company_his", "[]");
        Type type = new TypeToken<List<TcCompany>>() {
        }.getType();
        List<TcCompany> list = new ArrayList<>();
        try {
            list = JsonUtils.fromJsonList(json, type);
        } catch (JSONException e) {
            e.printStackTrace();
            getStorage().putString("search_tc_company_his", null);
        }
        return list;
    }

    public void saveTcCompanyHistory(TcCompany item) {
        if (item == null) {
            return;
        }
        List<TcCompany> his = getTcCompanyHistory();
        Iterator<TcCompany> it = his.iterator();
        while (it.hasNext()) {
            // Companies are matched by company id alone.
            if (it.next().getCompanyId().equals(item.getCompanyId())) {
                it.remove();
            }
        }
        his.add(0, item);
        if (his.size() > 8) {
            his = his.subList(0, 8); //最多存储8个
        }
        getStorage().putString("search_tc_company_his", JsonUtils.toJson(his));
    }

    public List<TrainCityInfo> getTrainCityHistory() {
        String json = getStorage().getString("search_train_city_his", "[]");
        Type type = new TypeToken<List<TrainCityInfo>>() {
        }.getType();
        List<TrainCityInfo> list = new ArrayList<>();
        try {
            list = JsonUtils.fromJsonList(json, type);
        } catch (JSONException e) {
            e.printStackTrace();
            getStorage().putString("search_train_city_his", null);
        }
        return list;
    }

    public void saveTrainCityHistory(TrainCityInfo item) {
        if (item == null) {
            return;
        }
        List<TrainCityInfo> his = getTrainCityHistory();
        Iterator<TrainCityInfo> it = his.iterator();
        while (it.hasNext()) {
            TrainCityInfo cityInfo = it.next();
            // Train entries are matched by station name together with city code, not by city name.
            if (cityInfo.getStationName().equals(item.getStationName())
                    && cityInfo.getCityCode().equals(item.getCityCode())) {
                it.remove();
            }
        }
        his.add(0, item);
        if (his.size() > 8) {
            his = his.subList(0, 8); //最多存储8个
        }
        getStorage().putString("search_train_city_his", JsonUtils.toJson(his));
    }

}
