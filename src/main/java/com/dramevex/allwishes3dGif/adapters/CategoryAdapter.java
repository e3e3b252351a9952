/*
 * Binds each CategoryModel to a greetingrow_layout row: the name goes into the title, and Glide
 * loads the icon into the image. A tap stores the row's model in the static HomeActivity.item and
 * starts HomeActivity through AdBannerLoader.startWithAd. The intent has no extras, so the
 * category travels only through that static field.
 */
package com.dramevex.allwishes3dGif.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dramevex.allwishes3dGif.R;
import com.dramevex.allwishes3dGif.activites.HomeActivity;
import com.dramevex.allwishes3dGif.models.CategoryModel;
import com.sm.tracking.AdBannerLoader;

import java.util.ArrayList;

/** Category rows (name and icon); a tap opens HomeActivity for that category. */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.Holder> {
    private final Activity activity;
    /**
     * The list is held, not copied; changes to it show only after the adapter is notified.
     */
    private final ArrayList<CategoryModel> items;

    public CategoryAdapter(Activity activity, ArrayList<CategoryModel> items) {
        this.activity = activity;
        this.items = items;
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;

        Holder(View view) {
            super(view);
            icon = view.findViewById(R.id.catbg);
            name = view.findViewById(R.id.cattitle);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.greetingrow_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        CategoryModel m = items.get(position);
        holder.name.setText(m.name);
        Glide.with(activity).load(m.icon).into(holder.icon);
        // The lambda captures m from this bind, so a recycled holder gets a fresh listener each
        // time, and a tap always uses the model now shown.
        holder.itemView.setOnClickListener(v -> {
            HomeActivity.item = m;
            AdBannerLoader.startWithAd(activity, new Intent(activity, HomeActivity.class));
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
