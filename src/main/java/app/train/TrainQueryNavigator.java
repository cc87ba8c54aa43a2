/*
 * Returns the user to the train query screen and closes it with a result. startTrainQuery sends an
 * intent flagged exit, and handleExitIntent, given such an intent, finishes the activity with
 * RESULT_OK and the saved intent.
 */
package app.train;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.meltevex.trip.ui.train.TrainQueryActivity;

import app.base.BaseApplication;

public class TrainQueryNavigator {
    public static void startTrainQuery(Activity activity) {
        Intent intent = new Intent(BaseApplication.getAppContext(), TrainQueryActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("exit", true);
        activity.startActivity(intent);
    }

    public static boolean handleExitIntent(Intent intent, Activity activity, Intent savedIntent) {
        Bundle bundle = intent.getExtras();
        // Any intent without a true exit extra leaves the activity running and returns false.
        if (bundle == null || !bundle.containsKey("exit") || !bundle.getBoolean("exit")) {
            return false;
        }
        activity.setResult(Activity.RESULT_OK, savedIntent);
        activity.finish();
        return true;
    }
}
