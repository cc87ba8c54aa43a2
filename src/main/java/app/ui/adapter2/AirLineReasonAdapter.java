/*
 * Lists option titles in a bottom dialog row layout, one title per row, and hides the divider
 * under the row whose adapter position is the last index of the data list.
 */
package app.ui.adapter2;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meltevex.trip.R;
import com.meltevex.trip.entity.bean.AirLineReturnChangeOptionsDInfo;

import java.util.List;

public class AirLineReasonAdapter extends BaseQuickAdapter<AirLineReturnChangeOptionsDInfo, BaseViewHolder> {
    public final List<AirLineReturnChangeOptionsDInfo> options = getData();

    public AirLineReasonAdapter(List<AirLineReturnChangeOptionsDInfo> optionsDInfoList) {
        super(R.layout.bottom_document_dialog, optionsDInfoList);
    }

    @Override
    public void convert(BaseViewHolder helper, AirLineReturnChangeOptionsDInfo item) {
        TextView tvName = helper.getView(R.id.tv_name);
        View viewLine = helper.getView(R.id.view_line);
        //判断Item是否是最后一条，若是，则去掉分割线
        if(helper.getAdapterPosition() == options.size()-1){
            viewLine.setVisibility(View.GONE);
        }
        tvName.setText(item.getTitle());
    }
}
