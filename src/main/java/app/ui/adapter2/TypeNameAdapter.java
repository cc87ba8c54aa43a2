/*
 * Shows plain strings in the bottom dialog row layout, setting each string directly as the row
 * text and removing the divider on the final row.
 */
package app.ui.adapter2;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meltevex.trip.R;

import java.util.List;

public class TypeNameAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public final List<String> items = getData();

    public TypeNameAdapter(List<String> typeName) {
        super(R.layout.bottom_document_dialog, typeName);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        TextView tvName = helper.getView(R.id.tv_name);
        View viewLine = helper.getView(R.id.view_line);
        //判断Item是否是最后一条，若是，则去掉分割线
        if(helper.getAdapterPosition() == items.size()-1){
            viewLine.setVisibility(View.GONE);
        }
        tvName.setText(item);
    }
}
