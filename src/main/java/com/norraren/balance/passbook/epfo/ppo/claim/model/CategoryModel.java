/*
 * Holds one app-centre category as parsed from the server; only its app list is read back.
 */
package com.norraren.balance.passbook.epfo.ppo.claim.model;

import java.util.ArrayList;

/**
 * One app-centre category with the apps listed under it.
 */
public class CategoryModel {

    private String id;
    private String name;
    private String is_active;
    /**
     * Starts empty, so a category whose apps are never set adds no rows to HomePageActivity's
     * list.
     */
    private ArrayList<SubCatModel> sub_category = new ArrayList<>();

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIs_active(String is_active) {
        this.is_active = is_active;
    }

    public ArrayList<SubCatModel> getSub_category() {
        return sub_category;
    }

    public void setSub_category(ArrayList<SubCatModel> sub_category) {
        this.sub_category = sub_category;
    }
}
