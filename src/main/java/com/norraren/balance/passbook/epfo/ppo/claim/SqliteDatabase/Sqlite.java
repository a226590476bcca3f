/*
 * Stores UAN and mobile number pairs in one SQLite table with an autoincrement key, which is
 * created on first open. Before it inserts, insertdata reads every row through displayData and
 * deletes any row whose UAN matches the new one, ignoring case and surrounding spaces, so a
 * repeated UAN replaces its earlier row. All methods share the database field, and each call
 * reassigns it. deletedata and deleteDuplicates close the connection when they finish, and a later
 * call reopens it.
 */
package com.norraren.balance.passbook.epfo.ppo.claim.SqliteDatabase;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;

public class Sqlite extends SQLiteOpenHelper {
    SQLiteDatabase database;
    String tableName = "tbname";
    String idColumn = "id";
    String uanColumn = "UAN_number";
    String mobileColumn = "MobileNumber";



    public Sqlite(Context context) {
        super(context, "Detail", null, 1);

    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // The columns are created in the order id, UAN, mobile, and displayData depends on that
        // order when it reads them by index 0, 1 and 2.
        sqLiteDatabase.execSQL(" create table " + tableName + " (" + idColumn + " integer primary key autoincrement , "
                + uanColumn + " text ," + mobileColumn + " text)");

    }


    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }


    public long insertdata(Model db) {
        database = this.getWritableDatabase();
        ArrayList<Model> storedRows = displayData();

        // Remove any existing row with the same UAN before inserting
        for (int i = 0; i < storedRows.size(); i++) {
            Model model = storedRows.get(i);
            // The new UAN must be non-null, or toLowerCase throws; stored UANs read through
            // displayData are never null, because a null one comes back as the text "null".
            if (db.getUAN_number().toLowerCase().trim().equals(model.getUAN_number().toLowerCase().trim())) {
                String alterquery = "DELETE FROM " + tableName + " WHERE " + uanColumn + " = ?";
                // The delete matches the stored spelling exactly, so inserting "123" removes a
                // stored row " 123 " by its own value.
                database.execSQL(alterquery, new Object[]{model.getUAN_number()});
            }
        }
        Log.e("insertdata", "insertdata");

        ContentValues values = new ContentValues();

        values.put(uanColumn, db.getUAN_number());
        values.put(mobileColumn, db.getMobileNumber());

        // Returns the new row id, or -1 when the insert fails.
        return database.insert(tableName,
                null,
                values);


    }

    public void deletedata(String mactno) {
        database = this.getWritableDatabase();
        String alterquery = "DELETE FROM " + tableName + " WHERE " + uanColumn + " = ?";
        database.execSQL(alterquery, new Object[]{mactno});
        database.close();
    }

    public void deletedataall() {
        database = this.getWritableDatabase();
        database.execSQL("delete from " + tableName);

    }


    public String deleteDuplicates(String allmemo) {
        database = this.getWritableDatabase();

        // For each UAN and mobile pair that appears on more than one row, the grouped subquery
        // yields one id, so each call deletes one row from each duplicated group and further
        // copies can remain.
        String queryString = "DELETE FROM " + tableName + "  \n" +
                "WHERE " + idColumn + " IN (SELECT * \n" +
                " FROM (SELECT " + idColumn + " FROM " + tableName + " \n" +
                " GROUP BY " + uanColumn + ", " + mobileColumn + " HAVING (COUNT(*) > 1)\n" +
                ") AS A\n" +
                ");";

        Log.e("SQL", "deleteDuplicates: " + queryString);

        database.execSQL(queryString);
        database.close();

        // The argument is returned unchanged.
        return allmemo;
    }


    public ArrayList<Model> displayData() {
        ArrayList<Model> arrayList = new ArrayList<>();
        database = this.getReadableDatabase();
        String query = " select * from " + tableName;
        Cursor cursor = database.rawQuery(query, null);
        Log.d("here", "displayData: "+ cursor.toString());
        // Walking from the last row back to the first gives rows in the reverse of the cursor's
        // order; an empty table gives an empty list.
        if (cursor.moveToLast()) {
            do {
                Model arr=new Model();
                arr.setId("" + cursor.getInt(0));
                arr.setUAN_number("" + cursor.getString(1));
                arr.setMobileNumber(cursor.getString(2));
                arrayList.add(arr);
                Log.d("arrayList", "displayData: "+ arrayList.size());
            }
            while (cursor.moveToPrevious());
        }
        cursor.close();
        return arrayList;
    }

}
