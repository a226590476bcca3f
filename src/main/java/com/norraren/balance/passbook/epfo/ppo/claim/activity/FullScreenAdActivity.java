/*
 * Shows one promoted app full screen. It takes the entry of Share.full_ad at Share.AD_index,
 * decodes that entry's Base64 image into a bitmap, opens the app's link when the image is tapped,
 * and closes when the button is pressed.
 */
package com.norraren.balance.passbook.epfo.ppo.claim.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.norraren.balance.passbook.epfo.ppo.claim.R;
import com.norraren.balance.passbook.epfo.ppo.claim.common.Share;
import com.norraren.balance.passbook.epfo.ppo.claim.model.AdModel;

/**
 * Shows the downloaded full image of the ad at Share.AD_index above the main menu.
 */
public class FullScreenAdActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen_ad);

        // Share.AD_index must fall inside Share.full_ad, and that entry's full_img must already
        // hold the downloaded image, or this line and the decode below fail.
        final AdModel adModel = Share.full_ad.get(Share.AD_index);
        byte[] image = Base64.decode(adModel.getFull_img(), Base64.DEFAULT);

        ImageView adImage = (ImageView) findViewById(R.id.iv_full_ad);
        adImage.setImageBitmap(BitmapFactory.decodeByteArray(image, 0, image.length));
        adImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(adModel.getApp_link())));
            }
        });

        Button closeButton = (Button) findViewById(R.id.btn_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing returns to whichever screen started this one.
                finish();
            }
        });
    }
}
