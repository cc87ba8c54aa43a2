/*
 * Shows a toast built from a custom layout with an optional icon and a message, centred on screen
 * and shifted 50 dp vertically.
 */
package app.common;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.meltevex.trip.R;

import app.util.AndroidUtils;

public class ToastUtil {


    /**
     * A null context returns silently. An iconId of 0 hides the icon instead of loading a
     * resource, and length goes straight to setDuration, as Toast.LENGTH_SHORT does from
     * showToast.
     */
    public static void showToastWithIcon(Context context, int iconId, String msg, int length) {
        if (context == null) {
            return;
        }

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.custom_toast, null);
        ImageView imageView = view.findViewById(R.id.img_toast_icon);
        if (iconId != 0) {
            imageView.setImageResource(iconId);
        } else {
            imageView.setVisibility(View.GONE);
        }

        TextView msgTv = view.findViewById(R.id.tv_toast_msg);
        msgTv.setText(msg);
        Toast toast = new Toast(context);
        toast.setGravity(Gravity.CENTER, 0, AndroidUtils.dpToPx(50.0F));
        toast.setDuration(length);
        toast.setView(view);
        toast.show();

    }

    public static void showToast(Context context, String msg) {
        showToastWithIcon(context, 0, msg, Toast.LENGTH_SHORT);
    }


}
