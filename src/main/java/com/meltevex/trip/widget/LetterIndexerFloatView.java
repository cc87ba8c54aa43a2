/*
 * Shows a text bubble that hides itself 500 ms after the most recent showText call. Each call
 * removes the pending hide from the main-thread handler before posting a new one, so repeated
 * calls keep the bubble visible. Detaching from the window clears any hide still pending.
 */
package com.meltevex.trip.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.meltevex.trip.R;

public class LetterIndexerFloatView extends FrameLayout {

    public TextView textView;

    public Handler handler;

    private void hide() {
        setVisibility(INVISIBLE);
    }

    public LetterIndexerFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public void initView() {
        textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.indexer_float_view, this, false);
        addView(textView);
        handler = new Handler(Looper.getMainLooper());
        setVisibility(View.INVISIBLE);
    }

    public void showText(String text) {
        // Clearing first means only the hide posted by the latest call runs.
        handler.removeCallbacksAndMessages(null);
        setVisibility(View.VISIBLE);
        textView.setText(text);
        handler.postDelayed((Runnable) this::hide, 500);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops the pending hide so it does not run after the view leaves the window.
        handler.removeCallbacksAndMessages(null);
    }
}
