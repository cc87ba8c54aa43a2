/*
 * Finishes a bound activity when the app-wide exit broadcast arrives: register ties one activity
 * to a receiver for EXIT_ACTION, and unregister releases it.
 */
package app.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.appcompat.app.AppCompatActivity;

public class AppExitHelper {
  /**
   * Read from BaseApplication when the class loads, so BaseApplication.init must already have set
   * its instance.
   */
  public static final String EXIT_ACTION = BaseApplication.getAppContext().getPackageName()+".action_exit_app";
  public AppCompatActivity activity = null;

  public void register(AppCompatActivity activity) {
    // Only the first activity binds; further calls are ignored until unregister clears the field.
    if(this.activity==null){
      this.activity = activity;
      IntentFilter filter = new IntentFilter();
      filter.addAction(EXIT_ACTION);
      this.activity.registerReceiver(this.exitReceiver,filter);
    }
  }



  public void unregister() {
    if(activity!=null) {
      this.activity.unregisterReceiver(this.exitReceiver);
    }
    activity = null;
  }

  public BroadcastReceiver exitReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      String action = intent.getAction();
      if (EXIT_ACTION.equals(action)) {
        if(activity!=null) {
          activity.finish();
        }
      }
    }
  };
}
