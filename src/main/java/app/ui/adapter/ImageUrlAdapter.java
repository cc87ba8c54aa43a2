/*
 * Shows remote image URLs in the same cell layout used for picked images, loading each URL with
 * Glide center-cropped into the image view. Every row hides its delete icon. A tap on the add view
 * goes to the listener when one is assigned through the public field.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meltevex.trip.R;

import java.util.List;

public class ImageUrlAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public OnUrlAddListener listener;

    public ImageUrlAdapter(List<String> data) {
        super(R.layout.item_slected_img, data);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        int position = helper.getAdapterPosition();
        ImageView ivImg = (ImageView) helper.getView(R.id.iv_img);
        ImageView ivDelete = (ImageView) helper.getView(R.id.iv_delete);
        ImageView ivAdd = (ImageView) helper.getView(R.id.iv_add);

        Glide.with(helper.itemView.getContext())
                .load(item)
                .apply(new RequestOptions().centerCrop()).into(ivImg);

        // The delete icon is hidden on every row, even though a removal listener is still attached
        // below.
        ivDelete.setVisibility(View.GONE);
        ivDelete.setOnClickListener(v -> removeImage(item, v));

        ivAdd.setOnClickListener(this::notifyAddClicked);
    }

    private void removeImage(String item, View view) {
        List<String> data = getData();
        data.remove(item);
        // The list is changed in place and then fully redrawn, so positions recorded before the
        // removal are no longer valid.
        notifyDataSetChanged();
    }

    private void notifyAddClicked(View v) {
        if (listener != null) {
            listener.onAddClick();
        }
    }

    public interface OnUrlAddListener {
        void onAddClick();
    }
}
