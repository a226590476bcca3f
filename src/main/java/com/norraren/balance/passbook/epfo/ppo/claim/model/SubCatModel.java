/*
 * Holds one listed app as parsed from the server. Only name and app_link have getters here, and
 * the app-centre list uses them for the row text and for the link opened on a tap.
 */
package com.norraren.balance.passbook.epfo.ppo.claim.model;

/**
 * One app of an app-centre category or of the more-apps list.
 */
public class SubCatModel {

    private String id;
    private String app_id;
    private String position;
    private String name;
    private String icon;
    private String star;
    private String installed_range;
    private String app_link;
    /**
     * The server's home and app-centre entries send this image under "banner_image", while its
     * more-apps entries send it under "banner", the field below.
     */
    private String banner_image;
    private String banner;

    public void setId(String id) {
        this.id = id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public void setInstalled_range(String installed_range) {
        this.installed_range = installed_range;
    }

    public String getApp_link() {
        return app_link;
    }

    public void setApp_link(String app_link) {
        this.app_link = app_link;
    }

    public void setBanner_image(String banner_image) {
        this.banner_image = banner_image;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }
}
