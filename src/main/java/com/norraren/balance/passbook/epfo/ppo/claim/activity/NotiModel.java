package com.norraren.balance.passbook.epfo.ppo.claim.activity;

import com.norraren.balance.passbook.epfo.ppo.claim.model.AdModel;

import java.util.ArrayList;

/**
 * The promoted apps that SplashHomeActivity stores as JSON under "noti_list" for AlarmReceiver.
 */
public class NotiModel {

    private ArrayList<AdModel> list;

    public ArrayList<AdModel> getList() {
        return list;
    }

    public void setList(ArrayList<AdModel> list) {
        this.list = list;
    }
}
