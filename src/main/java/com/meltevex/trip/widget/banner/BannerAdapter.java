/*
 * Feeds a RecyclerView one ImageView page per image URL, loads each page through Glide and reports
 * taps, by position, to one optional listener.
 */
package com.meltevex.trip.widget.banner;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * One full-size image page per URL, in list order. The click position is the data position, so
 * it indexes the list the URLs were built from.
 */
public class BannerAdapter extends RecyclerView.Adapter<BannerAdapter.PageHolder> {

    /**
     * Held as given, not copied; if the owner changes the list, it must notify the adapter for the
     * pager to follow.
     */
    public final List<String> imageUrls;
    public final Context context;
    public OnItemClickListener listener;

    public BannerAdapter(List<String> imageUrls, Context context) {
        this.imageUrls = imageUrls;
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public PageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Pages are built in code with no layout file; CENTER_CROP fills the page and cuts off
        // what overflows.
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new PageHolder(imageView);
    }

    @Override
    public void onBindViewHolder(@NonNull PageHolder holder, int position) {
        // Glide loads into the holder's own view, so a recycled page's earlier request is replaced
        // by this one.
        Glide.with(context).load(imageUrls.get(position)).into(holder.imageView);
        holder.imageView.setOnClickListener(v -> {
            // The position is read at tap time rather than captured at bind, because pages can
            // move after binding; NO_POSITION means the page is gone and the tap is dropped.
            int adapterPosition = holder.getAdapterPosition();
            if (listener != null && adapterPosition != RecyclerView.NO_POSITION) {
                listener.onItemClick(adapterPosition);
            }
        });
    }

    @Override
    public int getItemCount() {
        return imageUrls.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public static class PageHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;

        public PageHolder(@NonNull ImageView itemView) {
            super(itemView);
            imageView = itemView;
        }
    }
}
