/*
 * Binds a list of AdModel entries to rows that show an app name and a thumbnail. Each row loads
 * its image asynchronously with Glide, scales it to a fixed width, and opens the entry's link when
 * tapped. onCreateViewHolder inflates the row layout and wraps it in a ViewHolder that caches its
 * views, and onBindViewHolder fills that holder from the list at the given position. The list
 * given to the constructor is held by reference, so getItemCount reports its current size.
 */
package com.norraren.balance.passbook.epfo.ppo.claim.Adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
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
import java.util.List;

public class SplashAdImageAdapter extends RecyclerView.Adapter<SplashAdImageAdapter.ViewHolder> {

    List<AdModel> adList = new ArrayList<>();
    Context context;

    public SplashAdImageAdapter(Context context, List<AdModel> modelArrayList) {
        this.context = context;
        this.adList = modelArrayList;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.splash_row_ad_data, parent, false);
        return new ViewHolder(view);
    }


    /**
     * Scales dp by densityDpi over the 160 dpi baseline; for example 10 dp on a 480 dpi screen
     * gives 10 * 3 = 30 px.
     */
    private float convertDpToPx(Context context, float dp) {
        return dp * ((float) context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // A non-recyclable holder is not handed to another position, so the Glide callback and
        // click listener below, which capture this holder and position, stay with the row they
        // were bound for.
        holder.setIsRecyclable(false);
        holder.appNameView.setText(adList.get(position).getName());


        // The progress bar is hidden and the name shown only once the bitmap arrives; after a
        // failed load neither happens, so the row keeps its spinner.
        Glide.with(context)
                .load(adList.get(position).getThumb_image())
                .asBitmap()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        // Scale to a fixed width of 512 px, keeping the aspect ratio
                        Bitmap scaledBitmap = Bitmap.createScaledBitmap(resource, 512,
                                (int) (resource.getHeight() * (512.0 / resource.getWidth())), true);

                        // For a 1024 x 768 thumbnail the scaled copy set here is 512 x 384,
                        // because 768 * (512.0 / 1024) = 384 after the cast to int.
                        holder.image.setImageBitmap(scaledBitmap);
                        System.gc();
                        holder.progressBar.setVisibility(View.INVISIBLE);
                        holder.appNameView.setVisibility(View.VISIBLE);
                    }


                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        super.onLoadFailed(e, errorDrawable);
                    }
                });

        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link is parsed as a URI and handed to whatever activity handles ACTION_VIEW
                // for it, using the position captured at bind time.
                final String appPackageName = adList.get(position).getApp_link();
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(appPackageName));
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return adList.size();
    }


    /**
     * Looks up the image, progress bar, name label and outer layout once per inflated row, so
     * binding does not search the view tree again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView image;
        ProgressBar progressBar;
        TextView appNameView;
        LinearLayout mainLayout;

        public ViewHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.iv_ad_image);
            progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
            appNameView = (TextView) view.findViewById(R.id.tv_app_name);
            mainLayout = (LinearLayout) view.findViewById(R.id.sfl_main);
        }
    }
}
