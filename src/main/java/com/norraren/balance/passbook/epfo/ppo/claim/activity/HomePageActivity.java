/*
 * Builds the app-centre list from Share's home and app-centre categories by flattening each
 * category's apps into one list of names, and opens an app's link when its row is tapped. Back
 * opens the shared exit dialog instead of closing the screen.
 */
package com.norraren.balance.passbook.epfo.ppo.claim.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.norraren.balance.passbook.epfo.ppo.claim.R;
import com.norraren.balance.passbook.epfo.ppo.claim.common.Share;
import com.norraren.balance.passbook.epfo.ppo.claim.model.CategoryModel;
import com.norraren.balance.passbook.epfo.ppo.claim.model.SubCatModel;

import java.util.ArrayList;

/**
 * The app centre: lists the apps of the loaded home and app-centre categories.
 */
public class HomePageActivity extends AppCompatActivity {

    ArrayList<SubCatModel> apps = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_page);

        ArrayList<String> names = new ArrayList<>();
        // The categories are copied into a new list so the addAll below leaves Share's home list
        // unchanged; home apps come first, then app-centre apps.
        ArrayList<CategoryModel> categories = new ArrayList<>(Share.al_app_center_home_data);
        categories.addAll(Share.al_app_center_data);
        // apps and names grow together, so row position i of the list view is apps.get(i); with
        // one home app and one app-centre app, row 1 is the app-centre app.
        for (CategoryModel category : categories) {
            for (SubCatModel app : category.getSub_category()) {
                apps.add(app);
                names.add(app.getName());
            }
        }

        ListView appList = (ListView) findViewById(R.id.lv_app_center);
        appList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        appList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(apps.get(position).getApp_link())));
            }
        });
    }

    @Override
    public void onBackPressed() {
        Share.setExitDialog(this);
    }
}
