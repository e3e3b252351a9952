/*
 * Shows each string in links as one gif_and_card_row_item cell loaded by Glide. A tap starts
 * ActivityGifImgPreview with the tapped index as "position" and the whole list as "urlList".
 */
package com.dramevex.allwishes3dGif.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dramevex.allwishes3dGif.R;
import com.dramevex.allwishes3dGif.activites.ActivityGifImgPreview;

import java.util.ArrayList;

/** Grid cells of GIFs/images; a tap opens ActivityGifImgPreview at that position. */
public class GifAdapter extends RecyclerView.Adapter<GifAdapter.Holder> {
    private final Activity activity;
    private final ArrayList<String> links;

    public GifAdapter(Activity activity, ArrayList<String> links) {
        this.activity = activity;
        this.links = links;
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;

        Holder(View view) {
            super(view);
            image = view.findViewById(R.id.row_item_gif_card);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.gif_and_card_row_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Glide ties the load to the activity's lifecycle, and into() cancels the holder's earlier
        // request, so a recycled cell does not end up with the previous item's image.
        Glide.with(activity).load(links.get(position)).into(holder.image);
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(activity, ActivityGifImgPreview.class);
            // Read at tap time rather than bind time, so inserts or removals after binding still
            // send the current index; it is NO_POSITION (-1) while the item is being removed.
            intent.putExtra("position", holder.getAdapterPosition());
            intent.putStringArrayListExtra("urlList", links);
            activity.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return links.size();
    }
}
