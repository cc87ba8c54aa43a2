/*
 * Shows a bottom sheet that lists three message read-status filters and reports the one the user
 * taps. onCreateDialog builds and styles the window, binds the views with ButterKnife, fills two
 * parallel lists of labels and codes, and then hands the labels to the recycler. A tapped row
 * closes the dialog and passes the label and the code at the same index to the listener. The
 * cancel button closes the dialog without calling the listener.
 */
package com.meltevex.trip.ui.msg;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meltevex.trip.R;

import androidx.fragment.app.DialogFragment;

import app.ui.adapter2.TypeNameAdapter;

import java.util.ArrayList;
import java.util.Arrays;

@SuppressLint("NonConstantResourceId")
public class BottomMsgStatusSelectDialog extends DialogFragment
{
  public Context context;

  public ArrayList<String> statusLabelList;
  /**
   * Labels pair with statusCodes by index, so row 1 shows "未读" and reports code 0.
   */
  public String[] statusLabels = {"全部", "未读", "已读"};

  public ArrayList<Integer> statusCodeList;
  /**
   * Code -1 pairs with "全部"; SCListActivity treats -1 as no read filter.
   */
  public Integer[] statusCodes = {-1, 0, 1};

  public OnStatusSelectedListener  listener;

  @BindView(R.id.recycle_list)
  public RecyclerView  recycleList;

  /**
   * The dialog closes before the callback runs. The callback uses the row position to read both
   * parallel lists, so the two lists must stay the same length and order.
   */
  private void onItemClicked(BaseQuickAdapter adapter, View v, int position)
  {
    dismiss();
    if (listener != null) {
      listener.onStatusSelected(statusLabelList.get(position), statusCodeList.get(position));
    }
  }

  /**
   * Attaches an empty argument bundle; onCreateDialog reads it but takes no values from it.
   */
  public static BottomMsgStatusSelectDialog newInstance() {
    BottomMsgStatusSelectDialog dialog = new BottomMsgStatusSelectDialog();
    dialog.setCancelable(true);
    Bundle arguments = new Bundle();
    dialog.setArguments(arguments);
    return dialog;
  }

  /**
   * Must run only after ButterKnife has set recycleList and statusLabelList has been filled.
   * Otherwise the recycler or the adapter's data is null.
   */
  public final void setupRecycler()
  {
    LinearLayoutManager  manager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
    TypeNameAdapter  adapter = new TypeNameAdapter(statusLabelList);
    recycleList.setLayoutManager(manager);
    recycleList.setAdapter(adapter);
    adapter.setOnItemClickListener(((adapter1, view, pos) -> onItemClicked(adapter1, view, pos)));
  }

  public void setOnStatusSelectedListener(OnStatusSelectedListener l) {
    listener = l;
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(@Nullable Bundle savedInstanceState)
  {
    Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
    // Stored so setupRecycler can give the layout manager the dialog's themed context.
    context = dialog.getContext();
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setContentView(R.layout.fragment_dialog_msg_status_bottom);

    dialog.setCanceledOnTouchOutside(true);
    Window window = dialog.getWindow();
    if (window != null) {
      // Replaces the window's default background, so only the inflated layout draws over the 0.4
      // dim.
      window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      WindowManager.LayoutParams  lp = window.getAttributes();
      lp.dimAmount = 0.4f;
      // Combined with MATCH_PARENT width and WRAP_CONTENT height, this anchors a full-width sheet
      // to the bottom edge that is only as tall as its content.
      lp.gravity = Gravity.BOTTOM;
      lp.width = WindowManager.LayoutParams.MATCH_PARENT;
      lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
      window.setAttributes(lp);
    }

    // Sets recycleList and wires the cancel click through the generated binding; setupRecycler
    // below depends on this.
    ButterKnife.bind(this, dialog);

    Bundle args = getArguments();

    // The lists are rebuilt from the arrays on each onCreateDialog, so re-creating the dialog does
    // not duplicate rows.
    statusLabelList = new ArrayList<>();
    statusLabelList.addAll(Arrays.asList(statusLabels));

    statusCodeList = new ArrayList<>();
    statusCodeList.addAll(Arrays.asList(statusCodes));

    setupRecycler();
    return dialog;
  }
  /**
   * Cancel only dismisses the dialog; the listener is not told, so the caller keeps its current
   * filter.
   */
  @OnClick({R.id.tv_cancel})
  public void onViewClicked(View view)
  {
    if (view.getId() == R.id.tv_cancel) {
      this.dismiss();
    }
  }

  public interface OnStatusSelectedListener
  {
    void onStatusSelected(String statusLabel, int statusCode);
  }
}
