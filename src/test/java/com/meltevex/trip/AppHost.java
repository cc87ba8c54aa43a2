package com.meltevex.trip;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.PermissionGroupInfo;
import android.content.pm.PermissionInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.meltevex.trip.ui.LunchActivity;
import com.meltevex.trip.ui.home.HomeActivity;
import com.meltevex.trip.ui.login.LoginActivity;

import app.core.AppConfig;
import app.net.http.ApiClient;
import backend.TravelServer;

/**
 * The host's part under Robolectric: starts the backend replacement (stubs/server) on 127.0.0.1,
 * points AppConfig at it, and does what Android's system would do for the app: starts the
 * activities and services it asks for, keeps the back stack, delivers results and grants the
 * permissions it requests, while the main looper runs.
 */
public class AppHost {

    /** One activity on the back stack, and who started it for a result. */
    private static class Entry {
        final ActivityController<? extends Activity> controller;
        final Activity caller;
        final Intent intent;
        final int requestCode;
        boolean stopped;

        Entry(ActivityController<? extends Activity> controller, Activity caller, Intent intent, int requestCode) {
            this.controller = controller;
            this.caller = caller;
            this.intent = intent;
            this.requestCode = requestCode;
        }
    }

    /** A start the app asked for and the host has not made yet. */
    private record Asked(Activity caller, ShadowActivity.IntentForResult started) {
    }

    public final TravelServer server;
    private final List<Entry> stack = new ArrayList<>();
    private final List<Asked> asked = new ArrayList<>();
    /** Intents for screens outside the app (dialer, gallery, browser), in the order asked. */
    public final List<Intent> outsideIntents = new ArrayList<>();
    /** Every permission the app asked for. */
    public final List<String> requestedPermissions = new ArrayList<>();
    private ShadowActivity.PermissionsRequest lastPermissionRequest;
    /** Set once the app has ended its process (System.exit), which the host stops as Android would end it. */
    public boolean exited;

    /** Thrown in place of System.exit while a host runs. */
    private static final class Exit extends SecurityException {
        private static final long serialVersionUID = 1L;
    }

    private static final class ExitTrap extends SecurityManager {
        @Override
        public void checkPermission(java.security.Permission perm) {
        }

        @Override
        public void checkPermission(java.security.Permission perm, Object context) {
        }

        @Override
        public void checkExit(int status) {
            throw new Exit();
        }
    }

    private AppHost(TravelServer server) {
        this.server = server;
    }

    public static AppHost start() throws Exception {
        AppHost host = new AppHost(TravelServer.start(0));
        System.setSecurityManager(new ExitTrap());
        declarePermissions("STORAGE", android.R.drawable.ic_menu_save,
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        declarePermissions("CAMERA", android.R.drawable.ic_menu_camera, "android.permission.CAMERA");
        declarePermissions("LOCATION", android.R.drawable.ic_menu_mylocation,
                "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
        AppConfig.hostUrl = host.server.url();
        AppConfig.apiUrl = AppConfig.hostUrl + "/api/";
        AppConfig.imageBaseUrl = AppConfig.hostUrl + "/api/files/airline/";
        return host;
    }

    /** The platform's runtime permissions and their groups, as the system's package manager knows them. */
    private static void declarePermissions(String group, int icon, String... permissions) {
        ShadowPackageManager packageManager = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        PermissionGroupInfo groupInfo = new PermissionGroupInfo();
        groupInfo.name = "android.permission-group." + group;
        groupInfo.labelRes = android.R.string.unknownName;
        groupInfo.icon = icon;
        packageManager.addPermissionGroupInfo(groupInfo);
        for (String permission : permissions) {
            PermissionInfo info = new PermissionInfo();
            info.name = permission;
            info.group = groupInfo.name;
            info.protectionLevel = PermissionInfo.PROTECTION_DANGEROUS;
            packageManager.addPermissionInfo(info);
        }
    }

    /** Ends the app's screens, as when its process ends, and stops the server. */
    public void stop() {
        for (Entry entry : stack) {
            entry.controller.get().finish();
        }
        removeFinished();
        System.setSecurityManager(null);
        server.stop();
    }

    public <T extends Activity> T launch(Class<T> type) {
        return launch(new Intent(RuntimeEnvironment.getApplication(), type));
    }

    @SuppressWarnings("unchecked")
    public <T extends Activity> T launch(Intent intent) {
        open(intent, null, -1);
        run(200);
        return (T) top();
    }

    /** From the launcher as a user does on a first launch: agrees to the policy and the storage permission. */
    public LoginActivity toLogin() {
        launch(LunchActivity.class);
        tapText("同意");
        tapText("允许");
        return waitFor(LoginActivity.class);
    }

    /** toLogin, then logs in with the given account. */
    public HomeActivity startLoggedIn(String phone, String password) {
        toLogin();
        return logIn(phone, password);
    }

    /** Back to home, 我的, 设置, 退出登录, then logs in with another account. */
    public HomeActivity switchUser(String phone, String password) {
        while (!(top() instanceof HomeActivity)) {
            back();
        }
        tapText("我的");
        tapText("设置");
        tapText("退出登录");
        tapText("确定");
        waitFor(LoginActivity.class);
        return logIn(phone, password);
    }

    /** On the login screen: the account, the agreement box ticked, 登录; waits for the home screen. */
    private HomeActivity logIn(String phone, String password) {
        type(R.id.edt_phone, phone);
        type(R.id.edt_pwd, password);
        tap(R.id.layout_chbox);
        tap(R.id.tv_login);
        // The home screen may open another over it at once (the update screen).
        runUntil(() -> activities().stream().anyMatch(HomeActivity.class::isInstance));
        return (HomeActivity) activities().stream().filter(HomeActivity.class::isInstance).findFirst().get();
    }

    /** The activity on top of the back stack, or null when the app has left. */
    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).controller.get();
    }

    public List<Activity> activities() {
        List<Activity> list = new ArrayList<>();
        for (Entry entry : stack) {
            list.add(entry.controller.get());
        }
        return list;
    }

    /** Lets the main looper run for the given time, as the host would. */
    public void run(long millis) {
        for (long t = 0; t < millis; t += 50) {
            step();
        }
    }

    /** Runs until the condition holds (30 s of app time at the least, and 20 s of real time on a slow machine). */
    public void runUntil(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 20000;
        for (int i = 0; (i < 600 || System.currentTimeMillis() < deadline) && !condition.getAsBoolean(); i++) {
            step();
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out; showing " + describe());
        }
    }

    @SuppressWarnings("unchecked")
    public <T extends Activity> T waitFor(Class<T> type) {
        runUntil(() -> type.isInstance(top()));
        return (T) top();
    }

    /** Lets 50 ms of app time pass, once the HTTP calls in flight have been answered (on a slow machine too). */
    private void step() {
        long deadline = System.currentTimeMillis() + 30000;
        do {
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        } while (ApiClient.okHttpClient.dispatcher().runningCallsCount() > 0 && System.currentTimeMillis() < deadline);
        act(() -> shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)));
        startActivities();
        startServices();
        grantPermissions();
        removeFinished();
    }

    private void startActivities() {
        Application app = RuntimeEnvironment.getApplication();
        while (true) {
            Activity caller = top();
            if (caller != null) {
                // The shadow hands out the latest start first: queue them in the order the app asked.
                int at = asked.size();
                for (ShadowActivity.IntentForResult next; (next = shadowOf(caller).getNextStartedActivityForResult()) != null; ) {
                    asked.add(at, new Asked(caller, next));
                }
            }
            Asked first = asked.isEmpty() ? null : asked.remove(0);
            caller = first != null ? first.caller() : caller;
            ShadowActivity.IntentForResult started = first != null ? first.started() : null;
            Intent intent = started != null ? started.intent : caller == null ? shadowOf(app).getNextStartedActivity() : null;
            if (intent == null) {
                // Each start is queued twice, with and without its request code: drop the copies.
                while (caller != null && shadowOf(app).getNextStartedActivity() != null) {
                }
                return;
            }
            if (!PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
                open(intent, caller, started != null ? started.requestCode : -1);
            }
        }
    }

    private void open(Intent intent, Activity caller, int requestCode) {
        ComponentName component = intent.getComponent();
        if (component == null) {
            component = intent.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager());
        }
        Class<? extends Activity> type = component == null ? null : appActivity(component.getClassName());
        if (type == null) {
            outsideIntents.add(intent);
            return;
        }
        int flags = intent.getFlags();
        try {
            // The manifest's launchMode="singleTop" acts as the flag does.
            if (RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(component, 0).launchMode
                    == android.content.pm.ActivityInfo.LAUNCH_SINGLE_TOP) {
                flags |= Intent.FLAG_ACTIVITY_SINGLE_TOP;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // not declared: started as asked
        }
        if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            for (Entry entry : stack) {
                entry.controller.get().finish();
            }
        } else if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 || (flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0) {
            for (int i = stack.size() - 1; i >= 0; i--) {
                Activity activity = stack.get(i).controller.get();
                if (activity.getClass() == type && !activity.isFinishing()) {
                    if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) == 0 && i != stack.size() - 1) {
                        break;
                    }
                    for (int j = i + 1; j < stack.size(); j++) {
                        stack.get(j).controller.get().finish();
                    }
                    if ((flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0) {
                        removeFinished();
                        stack.get(i).controller.newIntent(delivered(intent));
                        return;
                    }
                    activity.finish();
                    break;
                }
            }
        }
        removeFinished();
        Entry below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (below != null && !below.stopped) {
            below.controller.pause().stop();
            below.stopped = true;
            // The system hides the window of a stopped activity, so its views can't be seen or tapped.
            below.controller.get().getWindow().getDecorView().setVisibility(View.INVISIBLE);
        }
        stack.add(new Entry(Robolectric.buildActivity(type, delivered(intent)).setup(), caller, intent, requestCode));
    }

    /** The intent as the started screen gets it: its extras cross the system as a parcel, so no object is shared. */
    private static Intent delivered(Intent intent) {
        android.os.Parcel parcel = android.os.Parcel.obtain();
        try {
            intent.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            Intent copy = Intent.CREATOR.createFromParcel(parcel);
            copy.setExtrasClassLoader(AppHost.class.getClassLoader());
            return copy;
        } finally {
            parcel.recycle();
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> appActivity(String name) {
        if (!name.startsWith("com.meltevex.trip.")) {
            return null;
        }
        try {
            return (Class<? extends Activity>) Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new AssertionError("no activity " + name, e);
        }
    }

    private void startServices() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            try {
                Class<? extends android.app.Service> type =
                        Class.forName(intent.getComponent().getClassName()).asSubclass(android.app.Service.class);
                Robolectric.buildService(type, intent).create().startCommand(0, 1);
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The device's user allows every permission the app asks for. */
    private void grantPermissions() {
        Activity activity = top();
        if (activity == null) {
            return;
        }
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request == null || request == lastPermissionRequest) {
            return;
        }
        lastPermissionRequest = request;
        requestedPermissions.addAll(Arrays.asList(request.requestedPermissions));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    private void removeFinished() {
        boolean removedTop = false;
        for (int i = stack.size() - 1; i >= 0; i--) {
            Entry entry = stack.get(i);
            Activity activity = entry.controller.get();
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                continue;
            }
            removedTop |= i == stack.size() - 1;
            stack.remove(i);
            if (!activity.isDestroyed()) {
                if (!entry.stopped) {
                    entry.controller.pause().stop();
                }
                entry.controller.destroy();
            }
            if (entry.requestCode >= 0 && entry.caller != null && !entry.caller.isFinishing()) {
                ShadowActivity finished = shadowOf(activity);
                shadowOf(entry.caller).receiveResult(entry.intent, finished.getResultCode(), finished.getResultIntent());
            }
        }
        Entry top = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (removedTop && top != null && top.stopped) {
            top.controller.get().getWindow().getDecorView().setVisibility(View.VISIBLE);
            top.controller.restart().resume();
            top.stopped = false;
        }
    }

    /**
     * The WebView engine's part (Robolectric's WebView loads nothing): fetches the URL the view was
     * last told to load and reports it to the view's client, started then finished, or an error
     * when the host can't be reached. Returns the page's HTML, or null on an error.
     */
    public String loadPage(android.webkit.WebView web) {
        String url = shadowOf(web).getLastLoadedUrl();
        android.webkit.WebViewClient client = shadowOf(web).getWebViewClient();
        client.onPageStarted(web, url, null);
        String html;
        try {
            java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
            try (java.io.InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream()) {
                html = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
            }
        } catch (java.io.IOException e) {
            client.onReceivedError(web, android.webkit.WebViewClient.ERROR_CONNECT, "net::ERR_CONNECTION_REFUSED", url);
            run(100);
            return null;
        }
        client.onPageFinished(web, url);
        run(100);
        return html;
    }

    /** Answers the outside screen asked last (e.g. the photo picker) with a result. */
    public void answerOutside(int resultCode, Intent data) {
        Intent asked = outsideIntents.remove(outsideIntents.size() - 1);
        shadowOf(top()).receiveResult(asked, resultCode, data);
        run(200);
    }

    // ---- what the user sees and does ----

    /** The windows showing, bottom first: activity, then dialogs and pop-ups above it. */
    public List<View> windows() {
        // Windows of the activities covered by the top one (and their dialogs) stay out.
        List<IBinder> covered = new ArrayList<>();
        for (int i = 0; i < stack.size() - 1; i++) {
            IBinder token = stack.get(i).controller.get().getWindow().getAttributes().token;
            if (token != null) {
                covered.add(token);
            }
        }
        List<View> windows = new ArrayList<>();
        for (View view : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (view.isShown() && !covered.contains(((WindowManager.LayoutParams) view.getLayoutParams()).token)) {
                windows.add(view);
            }
        }
        windows.sort(Comparator.comparingInt(view -> ((WindowManager.LayoutParams) view.getLayoutParams()).type));
        return windows;
    }

    /** The view showing the given text, searched from the top window down. */
    public View findText(String text) {
        List<View> windows = windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View view = findText(windows.get(i), text);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    private static View findText(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The view with the given id in the top window that holds one. */
    @SuppressWarnings("unchecked")
    public <T extends View> T find(int id) {
        List<View> windows = windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View view = windows.get(i).findViewById(id);
            if (view != null && view.isShown()) {
                return (T) view;
            }
        }
        throw new AssertionError("no view " + RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id)
                + " showing in " + describe());
    }

    /** Taps the view showing the given text (or its clickable parent), then lets the app run. */
    public void tapText(String text) {
        View view = findText(text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" showing in " + describe());
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            if (view.getParent() instanceof android.widget.AdapterView) {
                // A row of a list: the list reports the tap to its item listener.
                android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) view.getParent();
                View row = view;
                int position = list.getPositionForView(row);
                act(() -> list.performItemClick(row, position, list.getItemIdAtPosition(position)));
                run(300);
                return;
            }
            view = (View) view.getParent();
        }
        View clicked = view;
        act(clicked::performClick);
        run(300);
    }

    public void tap(int id) {
        View view = find(id);
        act(view::performClick);
        run(300);
    }

    /** Runs a user action; an exit of the app's process ends the action and sets exited. */
    private void act(Runnable action) {
        try {
            action.run();
        } catch (Exit e) {
            exited = true;
        }
    }

    public void type(int id, String text) {
        EditText edit = find(id);
        edit.setText(text);
    }

    public String text(int id) {
        return ((TextView) find(id)).getText().toString();
    }

    public void back() {
        top().onBackPressed();
        run(300);
    }

    /** The system recreates the top screen for a configuration change, as on a rotation. */
    public void rotate() {
        act(() -> stack.get(stack.size() - 1).controller.recreate());
        run(200);
    }

    /** The device's back key, down and up, as the system delivers it (onKeyDown sees it first). */
    public void pressBackKey() {
        Activity activity = top();
        act(() -> {
            activity.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
            activity.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        });
        run(300);
    }

    /** The text of the latest toast, plain or with a custom view. */
    public String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        String text = ShadowToast.getTextOfLatestToast();
        if ((text == null || text.isEmpty()) && toast.getView() != null) {
            text = allText(toast.getView());
        }
        return text;
    }

    /** All the text a view and its children show, joined by spaces. */
    public static String allText(View view) {
        StringBuilder builder = new StringBuilder();
        collectText(view, builder);
        return builder.toString().trim();
    }

    private static void collectText(View view, StringBuilder builder) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            builder.append(((TextView) view).getText()).append(' ');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectText(((ViewGroup) view).getChildAt(i), builder);
            }
        }
    }

    /** The top screen and the dialogs over it. */
    public String describe() {
        Activity top = top();
        StringBuilder builder = new StringBuilder(top == null ? "(no screen: the app has left)" : top.getClass().getSimpleName());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                builder.append(" + ").append(dialog.getClass().getSimpleName());
            }
        }
        return builder.toString();
    }

    /** Draws the showing windows, bottom first, into a PNG (native graphics mode). */
    public void screenshot(File file) throws Exception {
        List<View> windows = windows();
        DisplayMetrics display = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();
        Bitmap bitmap = Bitmap.createBitmap(display.widthPixels, display.heightPixels, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        for (View window : windows) {
            Rect frame = new Rect();
            Gravity.apply(((WindowManager.LayoutParams) window.getLayoutParams()).gravity, window.getWidth(),
                    window.getHeight(), new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), frame);
            canvas.save();
            canvas.translate(frame.left, frame.top);
            window.draw(canvas);
            canvas.restore();
        }
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
