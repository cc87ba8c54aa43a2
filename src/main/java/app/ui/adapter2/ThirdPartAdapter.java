/*
 * Renders CompanyThirdPartInfo entries in the bottom dialog row layout, setting the name from
 * getThirdPart and hiding the divider line on the last row.
 */
package app.ui.adapter2;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meltevex.trip.R;
import com.meltevex.trip.entity.bean.CompanyThirdPartInfo;

import java.util.ArrayList;
import java.util.List;

public class ThirdPartAdapter extends BaseQuickAdapter<CompanyThirdPartInfo, BaseViewHolder> {
    public final List<CompanyThirdPartInfo> thirdParts = getData();

    public ThirdPartAdapter(ArrayList<CompanyThirdPartInfo> thirdPartInfos) {
        super(R.layout.bottom_document_dialog, thirdPartInfos);
    }

    @Override
    public void convert(BaseViewHolder helper, CompanyThirdPartInfo item) {
        TextView tvName = helper.getView(R.id.tv_name);
        View viewLine = helper.getView(R.id.view_line);
        //判断Item是否是最后一条，若是，则去掉分割线
        if(helper.getAdapterPosition() == thirdParts.size()-1){
            viewLine.setVisibility(View.GONE);
        }
        tvName.setText(item.getThirdPart());
    }
}
