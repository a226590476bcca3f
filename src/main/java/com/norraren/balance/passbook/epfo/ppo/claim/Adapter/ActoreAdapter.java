/*
 * Feeds a list view one row per Model, showing that model's mobile number and UAN number, and
 * opens WebActivity2 when a row is tapped. getCount takes its size from the list given to the
 * constructor. getView inflates a fresh row on each call, fills the two texts from the model at
 * that position, and attaches a click listener that sends the shown texts to the activity as the
 * extras "tvmodel" and "tvnumber".
 */
package com.norraren.balance.passbook.epfo.ppo.claim.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norraren.balance.passbook.epfo.ppo.claim.R;
import com.norraren.balance.passbook.epfo.ppo.claim.SqliteDatabase.Model;
import com.norraren.balance.passbook.epfo.ppo.claim.activity.WebActivity2;

import java.util.ArrayList;

public class ActoreAdapter extends BaseAdapter {
    ArrayList<Model> models;
    Context context;

    public ActoreAdapter(Context context, ArrayList<Model> models) {
        this.models = models;
        this.context = context;
    }

    @Override
    public int getCount() {
        // The size is read from the stored list on every call, so items its owner adds or removes
        // change the row count.
        return models.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View listViewItem = inflater.inflate(R.layout.listview, null);
        final TextView uanText = (TextView) listViewItem.findViewById(R.id.tv_uannumber);
        LinearLayout llClick=(LinearLayout) listViewItem.findViewById(R.id.itemclick);
        final TextView mobileText = (TextView) listViewItem.findViewById(R.id.tv_mobile);
        // Appending an empty string turns the getter's result into text whatever its type, and a
        // null result shows as the word null.
        mobileText.setText(models.get(position).getMobileNumber() + "");
        uanText.setText(models.get(position).getUAN_number() + "");
        llClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(context,WebActivity2.class);
                // The extras are read back from the row's own TextViews rather than from the
                // model, so the activity gets exactly the text the row displays.
                intent.putExtra("tvmodel",mobileText.getText().toString());
                intent.putExtra("tvnumber",uanText.getText().toString());
                context.startActivity(intent);
            }
        });
        return listViewItem;
    }
}
