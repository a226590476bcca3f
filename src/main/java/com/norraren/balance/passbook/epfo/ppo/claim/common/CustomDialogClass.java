/*
 * Shows an ad grid dialog whose build runs from onCreate through findViews, setListners and
 * initViewAction, in that order, since each step uses views the one before looked up. The card
 * size comes from Share.screenHeight and Share.screenWidth, so these must be set before the dialog
 * is shown; with their default of 0 the card gets zero size. The inner adapter takes a reversed
 * copy of Share.al_ad_data, loads each thumbnail with Glide and opens the ad's app_link when a row
 * is tapped. All three buttons go through the dialog's onClick, which closes the dialog on every
 * path.
 */
package com.norraren.balance.passbook.epfo.ppo.claim.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.norraren.balance.passbook.epfo.ppo.claim.R;
import com.norraren.balance.passbook.epfo.ppo.claim.activity.MainMenuActivity;
import com.norraren.balance.passbook.epfo.ppo.claim.model.AdModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Exit dialog with a 3-column grid of ad thumbnails from Share.al_ad_data, plus exit, cancel and
 * more-apps actions. The host activity is finished when the user picks exit.
 */
public class CustomDialogClass extends Dialog implements
        View.OnClickListener {

    private CardView card_view;
    public Activity activity;
    public Button btn_exit, btn_cancel;
    private RecyclerView rcv_ad_images;
    private ImageView iv_more_apps;

    public CustomDialogClass(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_dialog);

        findViews();
        setListners();
        initViewAction();
    }

    private void findViews() {
        rcv_ad_images = (RecyclerView) findViewById(R.id.rv_load_ads);
        card_view = (CardView) findViewById(R.id.card_view);
        iv_more_apps = (ImageView) findViewById(R.id.iv_more_apps);

        btn_exit = (Button) findViewById(R.id.btn_exit);
        btn_cancel = (Button) findViewById(R.id.btn_cancel);

    }

    private void setListners() {
        btn_exit.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);
        iv_more_apps.setOnClickListener(this);
    }

    private void initViewAction() {

        // Card takes 75% of the screen height and 90% of the width; for example, 1080x1920 gives
        // 972x1440 px.
        card_view.getLayoutParams().height = (int) (Share.screenHeight * 0.75);
        card_view.getLayoutParams().width = (int) (Share.screenWidth * 0.9);

        // Three columns of cells; each icon below is 23% of the screen width, so a row fills about
        // 69% of it.
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 3);
        rcv_ad_images.setLayoutManager(layoutManager);


        // Ads are shown in reverse order
        ArrayList<AdModel> ad_model = new ArrayList<>();
        // Copies into a new list, so the shared Share.al_ad_data keeps its order; an empty list
        // gives an empty grid.
        for (int i = Share.al_ad_data.size() - 1; i >= 0; i--) {
            ad_model.add(Share.al_ad_data.get(i));
        }
        AdImageAdapter adapter = new AdImageAdapter(activity, ad_model);
        rcv_ad_images.setAdapter(adapter);


    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            // Exit closes the dialog, opens MainMenuActivity and finishes the host activity, so
            // the host is removed from the back stack.
            case R.id.btn_exit:
                Log.e("ContentValues", "main: ");
                dismiss();
                Intent intent = new Intent(activity, MainMenuActivity.class);
                activity.startActivity(intent);
                activity.finish();
                break;

            case R.id.iv_more_apps:
                // More apps passes the dialog's own context to AccountRedirectActivity.get_url.
                AccountRedirectActivity.get_url(getContext());
                break;

            default:
                break;
        }
        // Reached after every case, so tapping more apps, or any other view, also closes the
        // dialog.
        dismiss();

    }

    /**
     * Binds one grid cell per AdModel; it needs a Context to start Glide loads and the link
     * intents.
     */
    public class AdImageAdapter extends RecyclerView.Adapter<AdImageAdapter.ViewHolder> {

        List<AdModel> adModels = new ArrayList<>();

        Context context;

        public class ViewHolder extends RecyclerView.ViewHolder {
            ImageView icon;
            TextView downloadText;
            ProgressBar progressBar;

            public ViewHolder(View view) {
                super(view);
                icon = (ImageView) view.findViewById(R.id.iv_icon);
                downloadText = (TextView) view.findViewById(R.id.tv_download);
                progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
            }
        }

        /**
         * Keeps the passed list itself rather than a copy, so getItemCount follows later changes
         * to that list.
         */
        public AdImageAdapter(Context context, ArrayList<AdModel> ad_model) {
            this.context = context;
            this.adModels = ad_model;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.dialog_row_ad_data, parent, false);
            return new ViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {

            // Holders are never reused, so a Glide callback that finishes late cannot put a bitmap
            // into a row now bound to another position, and the position captured by the click
            // listener stays correct.
            holder.setIsRecyclable(false);

            // Cell size in pixels, for example 1080 * 0.23 = 248.
            int pixel = (int) (Share.screenWidth * .23);

            ViewGroup.LayoutParams layoutParams = holder.downloadText.getLayoutParams();
            ViewGroup.LayoutParams params = holder.icon.getLayoutParams();
            params.width = pixel;
            params.height = pixel;
            // The label gets the icon's width so its text lines up under the square icon.
            layoutParams.width = pixel;

            // Loads the thumbnail as a Bitmap into a custom target, so the row sets the image and
            // hides the spinner itself.
            Glide.with(context).load(adModels.get(position).getThumb_image()).asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    Log.e("bmp size", " Height => " + resource.getHeight() + " Width => " + resource.getWidth());
                    holder.icon.setImageBitmap(resource);
                    holder.progressBar.setVisibility(View.GONE);
                }

                @Override
                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                    super.onLoadFailed(e, errorDrawable);
                }
            });


            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the ad's app_link with ACTION_VIEW, using the position captured when
                    // the row was bound.
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(adModels.get(position).getApp_link())));
                }
            });
        }

        @Override
        public int getItemCount() {
            return adModels.size();
        }


    }

}
