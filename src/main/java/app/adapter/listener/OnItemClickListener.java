/*
 * Callback for a tap on a whole row, given its adapter position.
 */
package app.adapter.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface OnItemClickListener {
     void onItemClick(BaseQuickAdapter adapter, View v, int position);
}
