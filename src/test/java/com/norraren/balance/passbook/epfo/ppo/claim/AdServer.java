package com.norraren.balance.passbook.epfo.ppo.claim;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;

import com.norraren.balance.passbook.epfo.ppo.claim.activity.SplashHomeActivity;
import com.norraren.balance.passbook.epfo.ppo.claim.common.Share;
import com.norraren.balance.passbook.epfo.ppo.claim.common.Urls;
import com.sun.net.httpserver.HttpServer;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The promoted-apps server on 127.0.0.1: the app list at /ads/<package>, a tiny PNG for any *.png.
 * Serves two other apps (Alpha, Beta) and this app itself, which the app must skip.
 */
final class AdServer extends ExternalResource {
    static final String APP = "com.norraren.balance.passbook.epfo.ppo.claim";
    static final String ALPHA = "com.example.alpha", BETA = "com.example.beta";

    final AtomicInteger listRequests = new AtomicInteger();
    volatile String status = "1";
    private HttpServer http;
    private final String realUrl = Urls.AD_DATA_URL;

    /** Clears the app's static state, then serves and points the address setting here. */
    @Override
    protected void before() throws IOException {
        resetShare();
        BufferedImage image = new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", exchange -> {
            byte[] body;
            if (exchange.getRequestURI().getPath().endsWith(".png")) {
                body = png.toByteArray();
            } else {
                listRequests.incrementAndGet();
                body = json().getBytes("UTF-8");
            }
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        http.start();
        Urls.AD_DATA_URL = url("ads/");
    }

    String url(String path) {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/" + path;
    }

    static String link(String pkg) {
        return "https://apps.example/" + pkg;
    }

    String json() {
        return "{\"status\":\"" + status + "\",\"data\":[" + app(ALPHA, "Alpha") + "," + app(APP, "Own") + ","
                + app(BETA, "Beta") + "],\"app_center\":[" + category("Gamma", "banner_image")
                + "],\"home\":[" + category("Delta", "banner_image") + "],\"more_apps\":["
                + category("Epsilon", "banner") + "],\"native_add\":{\"image\":\"" + url("native.png")
                + "\",\"playstore_link\":\"" + link("native") + "\"}}";
    }

    private String app(String pkg, String name) {
        return "{\"app_link\":\"" + link(pkg) + "\",\"thumb_image\":\"" + url(name + "_thumb.png")
                + "\",\"full_thumb_image\":\"" + url(name + "_full.png") + "\",\"package_name\":\"" + pkg
                + "\",\"name\":\"" + name + "\"}";
    }

    private String category(String appName, String bannerKey) {
        return "{\"id\":\"1\",\"name\":\"Cat\",\"is_active\":\"1\",\"sub_category\":[{\"id\":\"1\",\"app_id\":\"1\","
                + "\"position\":\"1\",\"name\":\"" + appName + "\",\"icon\":\"" + url("icon.png")
                + "\",\"star\":\"4\",\"installed_range\":\"1000\",\"app_link\":\"" + link(appName) + "\",\""
                + bannerKey + "\":\"" + url("banner.png") + "\"}]}";
    }

    /** Also puts back the address and the app's static state for the tests that follow. */
    @Override
    protected void after() {
        http.stop(0);
        Urls.AD_DATA_URL = realUrl;
        resetShare();
    }

    /** The app's static state survives between tests in one JVM. */
    private static void resetShare() {
        Share.al_ad_data.clear();
        Share.full_ad.clear();
        Share.al_app_center_data.clear();
        Share.al_app_center_home_data.clear();
        Share.more_apps_data.clear();
        Share.is_more_apps = false;
        Share.ntv_img = null;
        Share.ntv_inglink = null;
        Share.AD_index = 0;
    }

    /** Starts the launcher activity and lets its server/parse/image tasks finish. */
    static SplashHomeActivity launchSplash() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        SplashHomeActivity splash = Robolectric.buildActivity(SplashHomeActivity.class, launch).setup().get();
        settle();
        return splash;
    }

    /**
     * The splash chains up to three AsyncTasks (fetch, parse, image download), each started from
     * the previous one's onPostExecute: wait three times for the serial executor to run dry.
     */
    static void settle() {
        for (int i = 0; i < 3; i++) {
            AtomicBoolean done = new AtomicBoolean();
            AsyncTask.SERIAL_EXECUTOR.execute(() -> done.set(true));
            waitFor(done::get);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Runs the main looper (the tasks and Glide post to it) until the condition holds; 20 s at most. */
    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for the background work");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
