/*
 * Shows the picked local images in a grid whose last data entry is always drawn as an "add" tile
 * instead of an image. Tapping a delete icon removes that entry from the backing list and redraws
 * every row. Tapping the add tile forwards to the optional listener. The caller must keep a
 * placeholder entry at the end of the data for the add tile to appear.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.luck.picture.lib.entity.LocalMedia;
import com.meltevex.trip.R;

import java.util.List;

public class ImageSelectAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {
    public OnImageAddListener listener;

    public ImageSelectAdapter(List<LocalMedia> data) {
        super(R.layout.item_slected_img, data);
    }

    @Override
    public void convert(BaseViewHolder helper, LocalMedia item) {
        int position = helper.getAdapterPosition();
        ImageView ivImg = (ImageView) helper.getView(R.id.iv_img);
        ImageView ivDelete = (ImageView) helper.getView(R.id.iv_delete);
        ImageView ivAdd = (ImageView) helper.getView(R.id.iv_add);

        // The compressed path is loaded even for the add tile, but that image view is hidden just
        // below.
        Glide.with(helper.itemView.getContext())
                .load(item.getCompressPath())
                .apply(new RequestOptions().centerCrop()).into(ivImg);

        // The last item acts as the "add" button
        if (position == getData().size() - 1) {
            ivImg.setVisibility(View.GONE);
            ivAdd.setVisibility(View.VISIBLE);
            // The add tile's delete icon is made INVISIBLE and disabled, so it keeps its layout
            // space but cannot be tapped.
            ivDelete.setVisibility(View.INVISIBLE);
            ivDelete.setEnabled(false);
        } else {
            ivImg.setVisibility(View.VISIBLE);
            ivAdd.setVisibility(View.GONE);
            ivDelete.setVisibility(View.VISIBLE);
            ivDelete.setEnabled(true);
        }


        ivDelete.setOnClickListener(v -> removeImage(item, v));

        ivAdd.setOnClickListener(this::notifyAddClicked);
    }

    private void removeImage(LocalMedia item, View v) {
        List<LocalMedia> data = getData();
        // List.remove(Object) removes the first equal entry. A full redraw then re-runs the
        // last-position check, so whichever entry is now last becomes the add tile; for example,
        // deleting the first of [a, b, slot] leaves b shown as an image and slot as the add tile.
        data.remove(item);
        notifyDataSetChanged();
    }

    public void setListener(OnImageAddListener listener) {
        this.listener = listener;
    }

    private void notifyAddClicked(View v) {
        if (listener != null) {
            listener.onAddClick();
        }
    }

    public interface OnImageAddListener {
        void onAddClick();
    }
}
