/*
 * Shows one message under a given title. It uses the "contents" extra when that is non-empty.
 * Otherwise it builds the body from the serialized list of info items, one "title content" line
 * per item. The back icon closes the activity.
 */
package com.meltevex.trip.ui.msg;

import android.os.Bundle;
import android.view.View;

import com.meltevex.trip.entity.dto.MsgItem;

import app.util.StringUtils;

import app.ui.binding.MsgDetailBinding;

import app.ui.base.BaseActivity;

import java.util.List;

public class MsgDetailActivity extends BaseActivity
{
  public String title;

  public List<MsgItem.Info> messageItems;

  public MsgDetailBinding binding;

  public String contents;

  private void onBackClicked(View view) {
    this.finish();
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    binding = MsgDetailBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    // The cast is unchecked, so the sender must put a serializable List of MsgItem.Info under
    // "data". SCListActivity does this and sends no "contents", so its messages take the list
    // branch.
    messageItems = (List<MsgItem.Info>) getIntent().getSerializableExtra("data");
    title = getIntent().getStringExtra("title");
    contents = getIntent().getStringExtra("contents");

    binding.titleBar.titleText.setText(title);
    binding.titleBar.backIcon.setOnClickListener(v -> {
      onBackClicked(v);
    });
    // For items (A, "x") and (B, "y") the body becomes "A x\nB y". The first flag keeps a newline
    // from appearing before the first line.
    if(StringUtils.isEmpty(contents)){
      StringBuilder sb = new StringBuilder();
      boolean first = true;
      for (MsgItem.Info item : messageItems) {
        if (!first) {
          sb.append("\n");
        }
        first = false;
        sb.append(item.getTitle()).append(" ").append(item.getContent());
      }
      binding.content.setText(sb.toString());
    }else {
      binding.content.setText(contents);
    }

  }
}
