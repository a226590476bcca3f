/*
 * Drives a launch screen that fetches a promotional-app feed for this package, shows its entries
 * in a three-column grid, and then opens the main menu with a full-screen ad on top. When online,
 * onCreate shows a progress dialog and runs GetAdData, whose response is handed to LoadAdData;
 * that task fills the shared Share lists, caches the raw JSON under "splash_ad_data", and starts
 * DownLoadFullAdData to fetch each entry's full image and store it Base64-encoded. When offline,
 * Offline_Data rebuilds the same entries from that cached JSON and starts the same image download.
 * The tasks share list, offline_list and several Share fields, so each clears what it refills
 * before filling it.
 */
package com.norraren.balance.passbook.epfo.ppo.claim.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.norraren.balance.passbook.epfo.ppo.claim.Adapter.SplashAdImageAdapter;
import com.norraren.balance.passbook.epfo.ppo.claim.R;
import com.norraren.balance.passbook.epfo.ppo.claim.common.AccountRedirectActivity;
import com.norraren.balance.passbook.epfo.ppo.claim.common.NetworkManager;
import com.norraren.balance.passbook.epfo.ppo.claim.common.Share;
import com.norraren.balance.passbook.epfo.ppo.claim.common.SharedPrefs;
import com.norraren.balance.passbook.epfo.ppo.claim.common.Urls;
import com.norraren.balance.passbook.epfo.ppo.claim.model.AdModel;
import com.norraren.balance.passbook.epfo.ppo.claim.model.CategoryModel;
import com.norraren.balance.passbook.epfo.ppo.claim.model.SubCatModel;
import com.norraren.balance.passbook.epfo.ppo.claim.webservices.Webservice;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.hsalf.smilerating.SmileRating;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.io.ByteArrayOutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Launch activity that ties the ad-feed tasks to the views: the grid is filled only from list,
 * while offline_list is the source every full-image download reads.
 */
public class SplashHomeActivity extends BaseActivity {
    Activity activity;
    TextView retryView;
    /**
     * Entries shown in the grid; only LoadAdData fills it, so an offline start leaves the grid
     * empty.
     */
    private ArrayList<AdModel> list = new ArrayList<>();
    private RecyclerView rcv_ad_images;
    private FirebaseAnalytics mFirebaseAnalytics;
    private Button start;
    /**
     * Entries whose full images DownLoadFullAdData fetches; both LoadAdData and Offline_Data clear
     * and refill it.
     */
    private ArrayList<AdModel> offline_list = new ArrayList<AdModel>();
    private Handler handler;
    private Runnable runnable;
    private LinearLayout ll_adview, ll_no_connection, ll_ad_data;
    ImageView halfLogo;
    private static final String TAG = "TAG";

    /**
     * Sets up the full-screen window, records the screen size, wires the views, and chooses the
     * online or cached path before any user input.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView below; requesting them after
        // content is added throws an AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        StartAppSDK.init(this, "201876723", false);
        setContentView(R.layout.activity_splash_home);
        activity = this;
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        // The screen size is stored in static Share fields so that code outside this activity can
        // read it without its own Display lookup.
        Share.screenWidth = size.x;
        Share.screenHeight = size.y;
         ll_adview = (LinearLayout) findViewById(R.id.ll_adview);
         ll_ad_data = (LinearLayout) findViewById(R.id.ll_ad_data);
         ll_no_connection = (LinearLayout) findViewById(R.id.ll_no_connection);
         retryView = (TextView) findViewById(R.id.tv_retry_start);
         rcv_ad_images = (RecyclerView) findViewById(R.id.rv_load_ads);
         ll_ad_data = (LinearLayout) findViewById(R.id.ll_ad_data);
         start = (Button) findViewById(R.id.start);
         halfLogo = (ImageView) findViewById(R.id.iv_half_logo);


        // The ad grid shows three entries per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 3);
        rcv_ad_images.setLayoutManager(gridLayoutManager);
       String splash_ad_data = SharedPrefs.getString(activity, "splash_ad_data");


        Log.e(TAG, "SPLASH_AD_DATA :" + splash_ad_data);
        // Online path: the progress dialog stays up until a later task in the GetAdData,
        // LoadAdData, DownLoadFullAdData chain hides it.
        if (NetworkManager.isInternetConnected(activity)) {
            ShowProgressDialog(activity, getString(R.string.loading));
            new GetAdData().execute();
        } else {
            Log.e(TAG, "else :");
            showNoInternet();
            // Offline with a cached feed, the entries are rebuilt from the cache; with no cache,
            // only the no-connection panel is shown.
            if (!SharedPrefs.getString(activity, "splash_ad_data").equals("")) {
                Offline_Data();
            }
        }
        // Retry repeats only the online branch; when still offline it re-shows the no-connection
        // panel and does not reread the cache.
        retryView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (NetworkManager.isInternetConnected(activity)) {
                    ShowProgressDialog(activity, getString(R.string.loading));
                    new GetAdData().execute();
                } else {
                    showNoInternet();
                }
            }
        });

         start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picks which downloaded full-screen ad to show and advances a saved counter that
                // wraps around. With three ads and a saved ad_index of 3, the index resets to 0,
                // Share.AD_index becomes 0 and 1 is saved, so the next launches use 1, 2, then
                // wrap again. If reading the int throws, the index stays 0.
                int index = 0;
                Log.e("after full_ad.size()", "" + Share.full_ad.size());

                try {
                    index = SharedPrefs.getInt(getApplicationContext(), "ad_index");
                } catch (Exception e) {
                }
                if (index >= Share.full_ad.size()) {
                    index = 0;
                    SharedPrefs.save(getApplicationContext(), "ad_index", 0);
                }

                Log.e("index", "index" + index);
                Share.AD_index = index;
                SharedPrefs.save(getApplicationContext(), "ad_index", (index + 1));

                // The menu is started first so the full-screen ad, started second, lands above it;
                // the ad is skipped when no full images were downloaded.
                Intent intent = new Intent(activity, MainMenuActivity.class);
                startActivity(intent);

                if (Share.full_ad.size() > 0) {
                    Log.e("full_ad_size", "> 0");
                    Intent intent1 = new Intent(activity, FullScreenAdActivity.class);
                    startActivity(intent1);
                }
            }
        });
    }

    /**
     * Saves the current ad entries as JSON for the alarm receiver, resets its counters, and sets
     * "is_open" to "1" so the check at the end of LoadAdData does not schedule again.
     */
    private void setAlarmforNotification() {
        NotiModel notiModel = new NotiModel();
        notiModel.setList(Share.al_ad_data);

        // Gson serializes the NotiModel wrapper, so the stored string holds the list inside that
        // object rather than a bare array.
        String str = new Gson().toJson(notiModel);
        Log.e("json", "json" + str);
        // save list
        SharedPrefs sharedPrefs = new SharedPrefs();
        sharedPrefs.save(getApplicationContext(), "noti_list", str);
        sharedPrefs.save(getApplicationContext(), "is_open", "1");
        sharedPrefs.save(getApplicationContext(), "noti_count", 0);
        sharedPrefs.save(getApplicationContext(), "m", 0);

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getDefault());
        calendar.set(Calendar.HOUR_OF_DAY, 12);
        calendar.set(Calendar.MINUTE, 30);

        Intent intent1 = new Intent(getApplicationContext(), AlarmReceiver.class);
        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request code 0 with FLAG_CANCEL_CURRENT replaces any earlier pending intent for this
        // receiver, so only one such broadcast is pending at a time.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 0, intent1, PendingIntent.FLAG_CANCEL_CURRENT);
        // The first trigger is 72 hours from now, and the interval 1000*60*60*72 equals
        // 259,200,000 ms, which still fits in an int before widening to long.
        AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
        // repeats every 72 hours
        am.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 1000 * 60 * 60 * 72, 1000 * 60 * 60 * 72, pendingIntent);
    }

    /**
     * Rebuilds the ad entries from the cached feed, keeping only entries whose package_name
     * differs from this app's. It fills offline_list and Share.al_ad_data but not list, so the
     * grid stays empty.
     */
    private void Offline_Data() {
        String splash_ad_data = SharedPrefs.getString(activity, "splash_ad_data");


        offline_list.clear();
        Share.al_ad_data.clear();
        try {

            // A JSONException on any entry stops parsing, leaves the lists holding the entries
            // read so far, and skips the image download.
            JSONObject jsonObject_1 = new JSONObject(splash_ad_data);

            JSONArray arr_data = jsonObject_1.getJSONArray("data");

            for (int i = 0; i < arr_data.length(); i++) {
                JSONObject jsonObject_2 = arr_data.getJSONObject(i);
                if(!getApplicationContext().getPackageName().equals(jsonObject_2.getString("package_name"))) {
                    AdModel adModel = new AdModel();
                    adModel.setApp_link(jsonObject_2.getString("app_link"));
                    adModel.setThumb_image(jsonObject_2.getString("thumb_image"));
                    adModel.setFull_thumb_image(jsonObject_2.getString("full_thumb_image"));
                    adModel.setPackage_name(jsonObject_2.getString("package_name"));
                    adModel.setName(jsonObject_2.getString("name"));
                    offline_list.add(adModel);
                    Share.al_ad_data.add(adModel);
                }

            }
            // Starts the full-image download for the rebuilt entries, as the online path does.
            new DownLoadFullAdData().execute("");

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Downloads each entry's full image and stores it Base64-encoded in Share.full_ad and in
     * preferences under "full_ad_img". bitmaps and indexes are parallel lists: bitmaps.get(i)
     * belongs to offline_list.get(indexes.get(i)). With three entries where entry 1 has an empty
     * full_thumb_image, indexes is [0, 2] and bitmaps holds the images of entries 0 and 2.
     */
    private class DownLoadFullAdData extends AsyncTask<String, Void, Void> {
        ArrayList<Bitmap> bitmaps = new ArrayList<>();
        ArrayList<Integer> indexes = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog is shown again because this task can start without the online chain's
            // dialog, as in the offline path.
            ShowProgressDialog(activity, getString(R.string.loading));
            // full_ad is cleared on the main thread before the background loop fills it, so
            // earlier results never mix with this run.
            Share.full_ad.clear();
        }

        @Override
        protected Void doInBackground(String... strings) {
            try {
                for (int i = 0; i < offline_list.size(); i++) {
                    if (offline_list.get(i).getFull_thumb_image() != null && !offline_list.get(i).getFull_thumb_image().equalsIgnoreCase("")) {
                        // Glide's get() blocks until the image is decoded at 300 by 300, which is
                        // why this runs in doInBackground.
                        Bitmap bitmap = Glide.with(activity).load(offline_list.get(i).getFull_thumb_image()).asBitmap().into(300, 300).get();
                        bitmaps.add(bitmap);
                        indexes.add(i);
                    }

                }

                for (int i = 0; i < indexes.size(); i++) {
                    Log.e(TAG, "offline_list :" + offline_list.get(indexes.get(i)));
                    AdModel model = offline_list.get(indexes.get(i));
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    // JPEG at quality 100 is encoded with Base64.DEFAULT, which wraps the output
                    // in lines, so readers of full_img must decode it with a matching Base64 call.
                    bitmaps.get(i).compress(Bitmap.CompressFormat.JPEG, 100, stream);
                    model.setFull_img(Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT));
                    Share.full_ad.add(model);
                }

                // An exception in the first loop leaves full_ad empty and nothing saved; one in
                // the second keeps the models already added but skips saving.
                String ad_data = new Gson().toJson(Share.full_ad);
                SharedPrefs.save(getApplicationContext(), "full_ad_img", ad_data);
            } catch (Exception e) {
                e.printStackTrace();
                hideProgressDialog();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            hideProgressDialog();
        }
    }

    /**
     * Replaces the default back action with a rating dialog; super is never called, so back alone
     * never closes this screen.
     */
    @Override
    public void onBackPressed() {
        try {
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.choose_category_alert1);
            SmileRating smileRating = (SmileRating) dialog.findViewById(R.id.smile_rating);
            Button btn_yes = (Button) dialog.findViewById(R.id.btn_yes);
            Button btn_no = (Button) dialog.findViewById(R.id.btn_no);

            // Starts the exit screen in a new, cleared task and finishes this activity.
            btn_no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();

                    Intent stop = new Intent(SplashHomeActivity.this, Exitclass.class);
                    stop.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(stop);
                    finish();
                }
            });
            // Acts only when a feed was accepted and is_more_apps is still true; otherwise the tap
            // does nothing and the dialog stays open.
            btn_yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {

                        if (Share.is_more_apps) {
                            dialog.dismiss();

                            AccountRedirectActivity.get_url(SplashHomeActivity.this);
                        }
                    } catch (Exception ex) {
                    }

                }
            });
            smileRating.setOnSmileySelectionListener(new SmileRating.OnSmileySelectionListener() {

                @Override
                public void onSmileySelected(int smiley, boolean reselected) {
                    // Ratings 0 to 2 only show a toast.
                    switch (smiley) {
                        case 0:
                            Toast.makeText(SplashHomeActivity.this, "Thanks for review", Toast.LENGTH_SHORT).show();
                            break;
                        case 1:
                            Toast.makeText(SplashHomeActivity.this, "Thanks for review", Toast.LENGTH_SHORT).show();
                            break;
                        case 2:
                            Toast.makeText(SplashHomeActivity.this, "Thanks for review", Toast.LENGTH_SHORT).show();
                            break;
                        case 3:
                            // open the store page for the two best ratings
                            try {

                                SplashHomeActivity.this.startActivity(new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("market://details?id=" + getPackageName())));
                            } catch (ActivityNotFoundException e) {
                                // Falls back to the web store page when no app handles the market
                                // scheme.
                                SplashHomeActivity.this.startActivity(new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("https://play.google.com/store/apps/details?id="
                                                + getPackageName())));
                            }
                            break;
                        case 4:
                            try {

                                SplashHomeActivity.this.startActivity(new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("market://details?id=" + getPackageName())));
                            } catch (ActivityNotFoundException e) {
                                SplashHomeActivity.this.startActivity(new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("https://play.google.com/store/apps/details?id="
                                                + getPackageName())));
                            }
                            break;
                        default:
                            break;
                    }
                }
            });
            dialog.show();
        } catch (Exception ex) {
            ex.getMessage();
        }

    }

    /**
     * Clears is_more_apps, which disables the Yes button in the back dialog, and shows the logo
     * and no-connection panel while hiding the grid.
     */
    private void showNoInternet() {
        Share.is_more_apps = false;
        halfLogo.setVisibility(View.VISIBLE);
        ll_adview.setVisibility(View.VISIBLE);
        ll_ad_data.setVisibility(View.GONE);
        ll_no_connection.setVisibility(View.VISIBLE);
    }

    /**
     * Used when the feed status is not "1": ll_adview becomes INVISIBLE, keeping its layout space,
     * while the other panels are removed with GONE.
     */
    private void hideAllView() {
        Share.is_more_apps = false;
        halfLogo.setVisibility(View.GONE);
        ll_adview.setVisibility(View.INVISIBLE);
        ll_ad_data.setVisibility(View.GONE);
        ll_no_connection.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // The null check makes a second teardown, or one with no handler, a no-op.
            if (handler != null) {
                handler.removeCallbacks(runnable);
                runnable = null;
                handler = null;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Fetches the ad feed for this package. response stays null on any exception, which
     * onPostExecute treats like an empty reply.
     */
    private class GetAdData extends AsyncTask<String, Void, Void> {
        String response;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(String... strings) {
            try {
                // The package name is appended to the base URL, and spaces are encoded as %20 so
                // that URL accepts the string.
                String url = Urls.AD_DATA_URL + getPackageName();
                url = url.replaceAll(" ", "%20");
                URL newUrl = new URL(url);

                response = Webservice.GET(newUrl);

            } catch (Exception e) {
                e.printStackTrace();
                hideProgressDialog();
            }


            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);


            Log.e("GetAdData", "onPostExecute");
            // A null or empty reply is shown as no connection, even when the device is online.
            if (response != null && !response.equals("")) {

                try {

                    // is_more_apps is set before parsing; LoadAdData resets it through
                    // showNoInternet or hideAllView if the feed turns out to be unusable.
                    Share.is_more_apps = true;
                    // LoadAdData is started here because AsyncTask.execute must be called on the
                    // main thread, which onPostExecute runs on.
                    new LoadAdData(response).execute();


                } catch (Exception e) {
                    e.printStackTrace();
                    hideProgressDialog();
                }
            } else {
                Log.e(TAG, "else==>");
                hideProgressDialog();
                showNoInternet();
            }

        }
    }

    /**
     * Parses the feed passed to its constructor; execute() is called with no arguments, so the
     * varargs go unused.
     */
    private class LoadAdData extends AsyncTask<String, Void, Void> {
        String json;

        public LoadAdData(String str) {
            this.json = str;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Log.e("LoadAdData", "onPreExecute");
            // Both lists are cleared on the main thread before doInBackground refills them.
            list.clear();
            offline_list.clear();
        }

        @Override
        protected Void doInBackground(String... strings) {
            // getString and getJSONArray throw on a missing key, so a missing section ends parsing
            // there; sections parsed earlier stay filled and later ones keep their old values.
            try {
                JSONObject jsonObject = new JSONObject(json);
                // The Share lists are cleared, and the feed is cached, only when status is "1".
                // Any other status keeps both the old lists and the old cache.
                if (jsonObject.getString("status").equals("1")) {

                    Share.al_ad_data.clear();
                    Share.al_app_center_home_data.clear();
                    Share.al_app_center_data.clear();
                    // The raw reply is cached before parsing, so Offline_Data later reads exactly
                    // this accepted response.
                    SharedPrefs.save(activity, "splash_ad_data", json);
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject_ad = jsonArray.getJSONObject(i);
                        // Entries for this app's own package are skipped, so an entry never
                        // advertises the app that shows it.
                        if (!getApplicationContext().getPackageName().equals(jsonObject_ad.getString("package_name"))) {
                            AdModel model = new AdModel();
                            model.setApp_link(jsonObject_ad.getString("app_link"));
                            model.setThumb_image(jsonObject_ad.getString("thumb_image"));
                            model.setFull_thumb_image(jsonObject_ad.getString("full_thumb_image"));
                            model.setPackage_name(jsonObject_ad.getString("package_name"));
                            model.setName(jsonObject_ad.getString("name"));
                            list.add(model);
                            offline_list.add(model);
                            Share.al_ad_data.add(model);
                        }
                    }

                    // app_center and home share one shape: categories, each holding sub_category
                    // apps. They differ only in the Share list they fill.
                    JSONArray arr_data = jsonObject.getJSONArray("app_center");

                    for (int i = 0; i < arr_data.length(); i++) {
                        JSONObject jsonObject_1 = arr_data.getJSONObject(i);
                        CategoryModel model = new CategoryModel();
                        model.setId(jsonObject_1.getString("id"));
                        model.setName(jsonObject_1.getString("name"));
                        model.setIs_active(jsonObject_1.getString("is_active"));

                        ArrayList<SubCatModel> al_sub_category = new ArrayList<>();

                        JSONArray arr_sub_category = jsonObject_1.getJSONArray("sub_category");
                        for (int j = 0; j < arr_sub_category.length(); j++) {
                            JSONObject jsonObject_sub = arr_sub_category.getJSONObject(j);
                            SubCatModel subCatModel = new SubCatModel();
                            subCatModel.setId(jsonObject_sub.getString("id"));
                            subCatModel.setApp_id(jsonObject_sub.getString("app_id"));
                            subCatModel.setPosition(jsonObject_sub.getString("position"));
                            subCatModel.setName(jsonObject_sub.getString("name"));
                            subCatModel.setIcon(jsonObject_sub.getString("icon"));
                            subCatModel.setStar(jsonObject_sub.getString("star"));
                            subCatModel.setInstalled_range(jsonObject_sub.getString("installed_range"));
                            subCatModel.setApp_link(jsonObject_sub.getString("app_link"));
                            // These entries read banner_image, while more_apps entries below read
                            // a key named banner.
                            subCatModel.setBanner_image(jsonObject_sub.getString("banner_image"));
                            al_sub_category.add(subCatModel);
                        }

                        model.setSub_category(al_sub_category);
                        Share.al_app_center_data.add(model);
                    }

                    JSONArray arr_data_home = jsonObject.getJSONArray("home");

                    for (int i = 0; i < arr_data_home.length(); i++) {
                        JSONObject jsonObject_1 = arr_data_home.getJSONObject(i);


                        CategoryModel model = new CategoryModel();
                        model.setId(jsonObject_1.getString("id"));
                        model.setName(jsonObject_1.getString("name"));
                        model.setIs_active(jsonObject_1.getString("is_active"));

                        ArrayList<SubCatModel> al_sub_category = new ArrayList<>();

                        JSONArray arr_sub_category = jsonObject_1.getJSONArray("sub_category");
                        for (int j = 0; j < arr_sub_category.length(); j++) {
                            JSONObject jsonObject_sub = arr_sub_category.getJSONObject(j);
                            SubCatModel subCatModel = new SubCatModel();
                            subCatModel.setId(jsonObject_sub.getString("id"));
                            subCatModel.setApp_id(jsonObject_sub.getString("app_id"));
                            subCatModel.setPosition(jsonObject_sub.getString("position"));
                            subCatModel.setName(jsonObject_sub.getString("name"));
                            subCatModel.setIcon(jsonObject_sub.getString("icon"));
                            subCatModel.setStar(jsonObject_sub.getString("star"));
                            subCatModel.setInstalled_range(jsonObject_sub.getString("installed_range"));
                            subCatModel.setApp_link(jsonObject_sub.getString("app_link"));
                            subCatModel.setBanner_image(jsonObject_sub.getString("banner_image"));
                            al_sub_category.add(subCatModel);
                        }

                        model.setSub_category(al_sub_category);
                        Share.al_app_center_home_data.add(model);
                    }

                    JSONArray arr_more_apps = jsonObject.getJSONArray("more_apps");

                    // Only the first more_apps element is used. more_apps_data is replaced only
                    // when the array is non-empty; an empty array keeps the earlier data.
                    if (arr_more_apps.length() > 0) {

                        JSONObject jsonObject_more_apps = arr_more_apps.getJSONObject(0);
                        ArrayList<SubCatModel> al_sub_category = new ArrayList<>();

                        JSONArray arr_sub_category = jsonObject_more_apps.getJSONArray("sub_category");
                        for (int j = 0; j < arr_sub_category.length(); j++) {
                            JSONObject jsonObject_sub = arr_sub_category.getJSONObject(j);
                            SubCatModel subCatModel = new SubCatModel();
                            subCatModel.setId(jsonObject_sub.getString("id"));
                            subCatModel.setApp_id(jsonObject_sub.getString("app_id"));
                            subCatModel.setPosition(jsonObject_sub.getString("position"));
                            subCatModel.setName(jsonObject_sub.getString("name"));
                            subCatModel.setIcon(jsonObject_sub.getString("icon"));
                            subCatModel.setStar(jsonObject_sub.getString("star"));
                            subCatModel.setInstalled_range(jsonObject_sub.getString("installed_range"));
                            subCatModel.setApp_link(jsonObject_sub.getString("app_link"));
                            subCatModel.setBanner(jsonObject_sub.getString("banner"));
                            al_sub_category.add(subCatModel);
                        }
                        Share.more_apps_data.clear();
                        Share.more_apps_data.addAll(al_sub_category);
                    }


                    // native_add

                    JSONObject arr_nativ_add = jsonObject.getJSONObject("native_add");
                    Log.e(TAG, "arr_nativ_add-----" + arr_nativ_add.toString());
                    // The native ad's image and store link go into static Share fields for other
                    // screens to read.
                    Share.ntv_img = arr_nativ_add.getString("image");
                    Share.ntv_inglink = arr_nativ_add.getString("playstore_link");

                    Log.e(TAG, "Image "+ Share.ntv_img+" ---0--- "+ Share.ntv_inglink);

                } else {
                    Log.e(TAG, "else ==> status 0");
                }
            } catch (Exception e) {
                hideProgressDialog();
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            Log.e("LoadAdData", "onPostExecute");
            try {
                JSONObject jsonObject = new JSONObject(json);
                // The response is parsed again here because doInBackground passes no result.
                // Nothing in the grid branch runs unless status is "1"; any other status hides
                // the ad views here, on the main thread.
                if (jsonObject.getString("status").equals("1")) {
                    // An empty list, for example when the only entry is this app's own package,
                    // shows the no-connection panel even though the request succeeded.
                    if (list.size() > 0) {
                        Share.is_more_apps = true;
                        Log.e(TAG, "ADD_FLAG :" + Share.is_more_apps);
                        SplashAdImageAdapter imageAdapter = new SplashAdImageAdapter(activity, list);
                        rcv_ad_images.setAdapter(imageAdapter);

                        halfLogo.setVisibility(View.VISIBLE);
                        ll_adview.setVisibility(View.VISIBLE);
                        ll_ad_data.setVisibility(View.VISIBLE);
                        ll_no_connection.setVisibility(View.GONE);
                        // The full-image download starts only after the grid is shown, and its own
                        // dialog stays up until it finishes.
                        new DownLoadFullAdData().execute("");

                    } else {
                        hideProgressDialog();
                        showNoInternet();
                    }
                } else {
                    hideProgressDialog();
                    hideAllView();
                }
            } catch (Exception e) {
                hideProgressDialog();
                e.printStackTrace();
            }

            // The default "0" means no alarm has been set yet. Because && binds looser than &, the
            // test reads as is_open != null && (is "0" & has entries). It runs after either status
            // branch, so entries left over from an earlier load also count.
            SharedPrefs sharedPrefs = new SharedPrefs();
            String is_open = sharedPrefs.getString(getApplicationContext(), "is_open", "0");

            if (is_open != null && is_open.equalsIgnoreCase("0") & Share.al_ad_data.size() > 0) {
                setAlarmforNotification();
            }
        }
    }
}
