/*
 * Holds static app-wide state that the other classes read and write directly: ad and category
 * lists, screen size, flags, counters and Activity references. CustomDialogClass depends on
 * screenWidth, screenHeight and al_ad_data being filled before it is shown. setExitDialog builds
 * and shows a three-button exit dialog whose choices clear shared lists, open a rotating exit URL
 * or open the store page. loadAdsBanner requests a banner for an AdView already in the activity's
 * layout and shows or hides that view according to the result.
 */
package com.norraren.balance.passbook.epfo.ppo.claim.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.SoundPool;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.norraren.balance.passbook.epfo.ppo.claim.R;
import com.norraren.balance.passbook.epfo.ppo.claim.model.AdModel;
import com.norraren.balance.passbook.epfo.ppo.claim.model.CategoryModel;
import com.norraren.balance.passbook.epfo.ppo.claim.model.SubCatModel;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.HashMap;

public class Share {

    /**
     * Inner class that only holds string constants, reached as Share.KEYNAME.SELECTED_IMAGE and so
     * on.
     */
    public class KEYNAME {
        public static final String SELECTED_IMAGE = "selected_image";
        public static final String ALBUM_ID = "album_id";
        public static final String ALBUM_NAME = "album_name";
        public static final String SELECTED_PHONE_IMAGE = "selected_phone_image";
    }

    public static int AD_index;
    public static Activity Main_Activity_Context;
    public static Activity FullScreenAdActivity;
    public static Activity Splash_Activity_Context;
    public static Activity Splash_Menu_Activity_Context;
    public static Activity fullscreenn;
    public static Bitmap bitmapPhoto;

    public static ArrayList<SubCatModel> fragment_data = new ArrayList<>();
    public static ArrayList<CategoryModel> al_app_center_data = new ArrayList<>();
    public static ArrayList<CategoryModel> al_app_center_home_data = new ArrayList<>();
    public static ArrayList<AdModel> ad_icon = new ArrayList<>();
    public static ArrayList<SubCatModel> more_apps_data = new ArrayList<>();

    public static String ntv_img, ntv_inglink;
    /**
     * is_more_apps decides whether the exit dialog's yes button is enabled, and the no button
     * resets is_start to false.
     */
    public static boolean is_start = false, is_more_apps = false;
    public static Boolean APD_FLAG = false;

    public static String selected_tab = "HOME";
    public static String Data = "";
    public static String Quation = "";
    public static int position = 0;
    public static boolean is_button_click = false;


    /**
     * Both start at 0 and stay 0 until some caller sets them; the exit dialog below measures the
     * screen through DisplayMetricsHandler instead.
     */
    public static int screenWidth = 0, screenHeight = 0;
    /**
     * Read in reverse order by CustomDialogClass, and cleared by the exit dialog's no button.
     */
    public static ArrayList<AdModel> al_ad_data = new ArrayList<>();
    public static ArrayList<AdModel> full_ad = new ArrayList<>();


    public static String BrokenScreen_action = "touch";
    public static int BrokenScreen_no;
    public static String Name_of_choosed_weapon = "GUN";

    public static int Viewpager_state = 0;
    public static String Transparent_Activity_Context = "";
    public static String insta_id, insta_access_token;


    public static boolean clickable = true;
    public static Boolean flag_return_main = false;
    public static Boolean flag_return_splash = false;
    public static Boolean flag_return_splash2 = false;
    public static Boolean call_offline = false;
    public static Boolean app_center = false;

    public static int counte_full_screen_add = 0;
    public static int counter_main = 0;

    public static String sound = "sound";
    public static String vibration = "viration";
    public static int count = 0;
    public static String count_key = "countkey";
    public static SoundPool soundPool;
    public static HashMap<Integer, Integer> soundMap = new HashMap<Integer, Integer>();
    public static boolean isAdShow = false;
    public static boolean loaded = false;


    public static String VOLUME = "volume";
    public static String SOUND_TYPE = "sound_type";

    public static Activity SplashhomeActivity;

    public static String insert = "";
    public static String url = "";
    public static String intent = "";

    public static String current_pos;


    public static double emiResult = 0, totalPaymentResult = 0, totalInterestResult = 0;


    // Exit Dialog

    public static void setExitDialog(final Activity activity) {

        // Each call builds a new dialog; it does not reuse one shown earlier.
        final Dialog dialog = new Dialog(activity);
        // It must be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dlg_exit);
        // With a transparent window background, only the drawn parts of the dlg_exit layout show,
        // with no default dialog frame around them.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Width is the screen width less 50 px, for example 1080 - 50 = 1030; height fits the
        // content.
        dialog.getWindow().setLayout(DisplayMetricsHandler.getScreenWidth() - 50, FrameLayout.LayoutParams.WRAP_CONTENT);
        Button btnRating = (Button) dialog.findViewById(R.id.btnRating);
        Button btnYes = (Button) dialog.findViewById(R.id.btnYes);
        Button btnNo = (Button) dialog.findViewById(R.id.btnNo);
        // Yes stays disabled, and so cannot be tapped, unless is_more_apps is true.
        if (!is_more_apps) {
            btnYes.setEnabled(false);
        } else {
            btnYes.setEnabled(true);

        }
        btnNo.setOnClickListener(new View.OnClickListener() {


            // Clears the shared app center and ad lists before finishing, so any later screen that
            // reads them finds them empty until they are filled again.
            public void onClick(View v) {
                is_start = false;
                al_app_center_data.clear();
                al_app_center_home_data.clear();
                al_ad_data.clear();
                dialog.dismiss();
                activity.finish();

            }
        });
        btnYes.setOnClickListener(new View.OnClickListener() {


            public void onClick(View v) {
                dialog.cancel();


                try {

                    // Opens the EXIT_URLs entry at the stored URL_INDEX only while the index is
                    // inside the array; an index past its end opens nothing but still advances
                    // below.
                    if (SharedPrefs.getInt(activity, "URL_INDEX") < Urls.EXIT_URLs.length) {
                        Urls.EXIT_URL = Urls.EXIT_URLs[SharedPrefs.getInt(activity, "URL_INDEX")];
                        Intent fullStore = new Intent(Intent.ACTION_VIEW, Uri
                                .parse(Urls.EXIT_URL));

                        activity.startActivity(fullStore);

                    }

                    // The index cycles through 0 to 6: 3 becomes 4, and 6 wraps to 0. If
                    // startActivity above throws ActivityNotFoundException, this step is skipped
                    // and the same index is used next time.
                    if (SharedPrefs.getInt(activity, "URL_INDEX") < 6) {
                        SharedPrefs.save(activity, "URL_INDEX", SharedPrefs.getInt(activity, "URL_INDEX") + 1);
                    } else {
                        SharedPrefs.save(activity, "URL_INDEX", 0);
                    }

                } catch (ActivityNotFoundException anfe) {

                    // EXIT_URL at this point holds the entry that was just tried, so the toast
                    // names the link that could not open.
                    Toast.makeText(activity, "No app found to open " + Urls.EXIT_URL, Toast.LENGTH_SHORT).show();
                }

            }
        });
        btnRating.setOnClickListener(new View.OnClickListener() {


            public void onClick(View v) {
                dialog.cancel();
                try {

                    // Tries the market: scheme first, which a store app handles; when no app takes
                    // it, the catch opens the same package page as an https link instead.
                    Intent fullStore = new Intent(Intent.ACTION_VIEW, Uri
                            .parse("market://details?id="
                                    + activity.getPackageName()));
                    activity.startActivity(fullStore);

                } catch (ActivityNotFoundException anfe) {

                    Intent fullStore = new Intent(Intent.ACTION_VIEW, Uri
                            .parse("https://play.google.com/store/apps/details?id="
                                    + activity.getPackageName()));

                    activity.startActivity(fullStore);
                }
            }

        });

        // A dialog built in this call is not yet showing, so this check leads to show().
        if (dialog.isShowing()) {
            dialog.cancel();
        } else {
            dialog.show();
        }
    }

    /**
     * Looks up the AdView by id in the activity's current layout, so it must run after
     * setContentView. A wrong id or a view of another type raises an exception, which the catch
     * prints.
     */
    public static void loadAdsBanner(Activity activity, int adviewid) {

        try {
            final AdView adView = (AdView) activity.findViewById(adviewid);
            // Requests from the emulator and from the listed device ids get test ads instead of
            // live ones.
            AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).addTestDevice("FC0A73480AD5F322718D6727EC437766").addTestDevice("FC0A73480AD5F322718D6727EC437766").addTestDevice("2033A863A5D7D1A3517B37445B685675").addTestDevice("A2BFB66C454550C5AD9422505F53BA39").addTestDevice("80CD16808DAB62FE16E32CAC00EF0953").addTestDevice("74787213CBDC03CEFED445EF306E7E85").addTestDevice("77DCF04A1E996B34360C3A579D795B3F").addTestDevice("0DA0C97B7E34F5EA478A29F58FE85D89").addTestDevice("9680F9457176721DA9FA96D11326D117").addTestDevice("53AC93A1198DF2A328A67CC77CDD21B3").addTestDevice("8A94CA9171022196B0608087C0B988E1").addTestDevice("73893F462E2453E4A8EFF91AEB5CC7A6").addTestDevice("35653FEFADC7EC9C6E4969F2E13AAF9A").addTestDevice("663766D025507419DFE37130505DEFA4").addTestDevice("ECFDD59CB043DBE12F1F5BCA2995EA99").addTestDevice("0E5A0FB9D1EC95CEEE7A3A6D4843470E").addTestDevice("E1FEAE2AA54376825DF21134BE035F56").addTestDevice("2D80C64CEF50B04CD53A9C28E8D07759").addTestDevice("A170654994FDE7353429C73EDCD451D5").addTestDevice("731092BE107A1973DE1A8BC71EF3699F").addTestDevice("1123E62C973C9D5A60A0E5D5256B0E14").addTestDevice("2033A863A5D7D1A3517B37445B685675").addTestDevice("B94B4A9282204063BBAAA185A6C91CC9").addTestDevice("0E5A0FB9D1EC95CEEE7A3A6D4843470E").addTestDevice("E1FEAE2AA54376825DF21134BE035F56").addTestDevice("AFBF65ED7D7A66AB3E872F8601F777E1").addTestDevice("9680F9457176721DA9FA96D11326D117").addTestDevice("E738D0F5077D6E357DC36807D15C3E65").addTestDevice("80CD16808DAB62FE16E32CAC00EF0953").addTestDevice("D4A6DA78E335E9371482B3CAC08EE29A").addTestDevice("D69251176DC39EDF31AC2361D8B7E86E").addTestDevice("F9701196F3115D65D5AFA961BDCE26EE").addTestDevice("0E84262E34377D2F76B881E5077E9E4F").addTestDevice("EEA9DCECBB0B6E25B0901635CFC77799").addTestDevice("6F18D10DA0DD85B03ECC0476F6FE7B87").build();
            adView.loadAd(adRequest);
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();

                }



                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                    Log.e("onadfaild", "onadfaild");
                    // GONE removes the banner from the layout, so no empty space is left where the
                    // ad would be.
                    adView.setVisibility(View.GONE);
                }

                @Override
                public void onAdLeftApplication() {
                    super.onAdLeftApplication();

                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();


                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    Log.e("onadload", "onadload");
                    // Makes the view visible only after an ad has loaded, which also undoes an
                    // earlier GONE from a failed request.
                    adView.setVisibility(View.VISIBLE);

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
