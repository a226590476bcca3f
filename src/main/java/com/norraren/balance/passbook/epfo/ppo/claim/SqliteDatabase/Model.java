/*
 * Holds one row of the stored table: the integer key as text, a UAN and a mobile number, filled by
 * the database helper when it reads rows and read by it when it inserts.
 */
package com.norraren.balance.passbook.epfo.ppo.claim.SqliteDatabase;

import java.io.Serializable;
import java.util.ArrayList;

public class Model extends ArrayList<Model> implements Serializable{

    private String id;
    private String UAN_number;
    private String MobileNumber;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUAN_number() {
        return UAN_number;
    }

    public void setUAN_number(String UAN_number) {
        this.UAN_number = UAN_number;
    }


    public String getMobileNumber() {
        return MobileNumber;
    }

    public void setMobileNumber(String MobileNumber) {
        this.MobileNumber = MobileNumber;
    }

}
