/*
 * Binds a RecyclerView of entries from a list of AdModel. Each row shows the entry's name and a
 * thumbnail loaded as a bitmap through Glide, and tapping the row's layout opens the entry's app
 * link. The constructor stores the list in a static field, so every instance of this adapter, and
 * any other code using that field, reads one shared list. The most recent constructor call decides
 * what all instances show. getItemCount and onBindViewHolder both index into that shared list by
 * position.
 */
package com.norraren.balance.passbook.epfo.ppo.claim.Adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.norraren.balance.passbook.epfo.ppo.claim.R;
import com.norraren.balance.passbook.epfo.ppo.claim.model.AdModel;

import java.util.ArrayList;

public class Navigation_add_adapter extends RecyclerView.Adapter<Navigation_add_adapter.ViewHolder> {

    Context context;

    /**
     * It starts as an empty list, so getItemCount returns zero until a constructor assigns a list.
     */
    public static ArrayList<AdModel> al_ad_data_navigation = new ArrayList<>();

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView adImage;
        public ProgressBar progressBar;
        public TextView name;
        public LinearLayout moreApps;

        public ViewHolder(View view) {
            super(view);

            adImage = (ImageView) view.findViewById(R.id.iv_ad_image);
            progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
            name = (TextView) view.findViewById(R.id.tv_app_name);
            moreApps = (LinearLayout) view.findViewById(R.id.ll_more_apps);
        }
    }


    public Navigation_add_adapter(Context context, ArrayList<AdModel> al_ad_data_navigation) {
        this.context = context;
        this.al_ad_data_navigation = al_ad_data_navigation;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {

        // Passing the parent with attachToRoot false gives the row layout params from the
        // RecyclerView, while leaving the attaching to the RecyclerView.
        View itemView = LayoutInflater.
                from(viewGroup.getContext()).
                inflate(R.layout.navigation_row, viewGroup, false);

        return new ViewHolder(itemView);
    }

    private float convertDpToPx(Context context, float dp) {
        // Scales dp by densityDpi over the 160 dpi baseline, for example 10 dp on a 480 dpi screen
        // gives 10 × 3 = 30 px.
        return dp * (context.getResources().getDisplayMetrics().densityDpi / 160f);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int i) {

        // A non-recyclable holder is not reused for another position, so a late Glide callback
        // cannot write into a row that shows another entry.
        holder.setIsRecyclable(false);

        holder.name.setText(al_ad_data_navigation.get(i).getName());

        Glide.with(context).
                load(al_ad_data_navigation.get(i).getThumb_image())
                .asBitmap().
                into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {

                        Log.e("bmp size", " Height => " + resource.getHeight() + " Width => " + resource.getWidth());

                        // The spinner is hidden and the name is made visible only once the bitmap
                        // arrives. The failure callback changes neither.
                        holder.adImage.setImageBitmap(resource);
                        holder.progressBar.setVisibility(View.INVISIBLE);
                        holder.name.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        super.onLoadFailed(e, errorDrawable);
                    }
                });

        holder.moreApps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bound position picks the link. ACTION_VIEW with the parsed URI lets the
                // system choose an app that handles that URI.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(al_ad_data_navigation.get(i).getApp_link())));
            }
        });
    }

    @Override
    public int getItemCount() {
        return al_ad_data_navigation.size();
    }
}
