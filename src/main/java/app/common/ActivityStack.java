/*
 * Keeps one process-wide list of live activities so screens can be finished in bulk. Activities
 * push themselves in and pop themselves out, and each finish method walks the list calling
 * finish() on the entries that match its type filter. Membership is by reference identity, so an
 * activity appears at most once. The finish methods never remove entries; only pop does.
 */
package app.common;

import android.app.Activity;

import com.meltevex.trip.ui.flight.FlyListActivity;
import com.meltevex.trip.ui.flight.FlyShippingActivity;
import com.meltevex.trip.ui.home.HomeActivity;
import com.meltevex.trip.ui.login.LoginActivity;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class ActivityStack {

    public static ActivityStack instance;

    public List<Activity> activities = new LinkedList<Activity>();

    /**
     * Creates the shared instance on the first call and returns that same object on every later
     * call.
     */
    public static ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
        }
        return instance;
    }

    public void push(Activity activity) {
        if (!contains(activity)) {
            activities.add(activity);
        }
    }

    /**
     * Removes only the first entry identical to the argument, and the break stops iterating right
     * after the removal; an absent activity leaves the list unchanged.
     */
    public void pop(Activity activity) {
        Iterator<Activity> iterator = activities.iterator();
        while (iterator.hasNext()) {
            if (iterator.next() == activity) {
                iterator.remove();
                break;
            }

        }
    }

    /**
     * Finishes every non-null entry, then the finally block ends the process with System.exit(0)
     * whether or not a finish threw.
     */
    public void finishAll() {
        try {
            for (Activity activity : activities) {
                if (activity != null) {
                    activity.finish();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            System.exit(0);
        }
    }

    public void finishAllExceptLogin() {
        for (Activity activity : activities) {
            if (!(activity instanceof LoginActivity)) {
                activity.finish();
                // Passing 0, 0 suppresses the exit animation for each screen finished here, as in
                // the two methods below.
                activity.overridePendingTransition(0, 0);
            }
        }

    }

    public void finishAllExceptHome() {
        for (Activity activity : activities) {
            if (activity != null && !(activity instanceof HomeActivity)) {
                activity.finish();
                activity.overridePendingTransition(0, 0);
            }
        }
    }

    public void finishFlyPages() {
        for (Activity activity : activities) {
            if ((activity instanceof FlyShippingActivity) || (activity instanceof FlyListActivity)) {
                activity.finish();
                activity.overridePendingTransition(0, 0);
            }
        }
    }

    /**
     * Uses == rather than equals, so only the very same object counts as present.
     */
    public final boolean contains(Activity activity) {
        for (int i = 0; i < activities.size(); i++) {
            if (activities.get(i) == activity) {
                return true;
            }
        }
        return false;
    }

}
