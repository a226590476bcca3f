/*
 * Plain holder for one promoted app. Every field except full_img matches a key of the server's
 * JSON entry, and full_img is set later.
 */
package com.norraren.balance.passbook.epfo.ppo.claim.model;

/**
 * One promoted app from the promoted-apps server. full_img holds the downloaded full image as
 * Base64 JPEG once SplashHomeActivity has fetched it.
 */
public class AdModel {

    private String app_link;
    private String thumb_image;
    private String full_thumb_image;
    /**
     * The server also lists this app itself under its own package name, and that entry is one the
     * app must skip.
     */
    private String package_name;
    private String name;
    /**
     * Null until the download stores it; FullScreenAdActivity decodes it with Base64.DEFAULT into
     * a bitmap.
     */
    private String full_img;

    /**
     * Opened with ACTION_VIEW by FullScreenAdActivity when its image is tapped.
     */
    public String getApp_link() {
        return app_link;
    }

    public void setApp_link(String app_link) {
        this.app_link = app_link;
    }

    public String getThumb_image() {
        return thumb_image;
    }

    public void setThumb_image(String thumb_image) {
        this.thumb_image = thumb_image;
    }

    public String getFull_thumb_image() {
        return full_thumb_image;
    }

    public void setFull_thumb_image(String full_thumb_image) {
        this.full_thumb_image = full_thumb_image;
    }

    public String getPackage_name() {
        return package_name;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFull_img() {
        return full_img;
    }

    public void setFull_img(String full_img) {
        this.full_img = full_img;
    }
}
