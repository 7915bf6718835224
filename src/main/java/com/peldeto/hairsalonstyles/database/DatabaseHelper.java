/*
 * Creates and upgrades the app's SQLite database and hands out one shared writable connection.
 * getWriteDatabase() builds the helper from the application context on first use and keeps the
 * opened database in a static field. colseDatabase() closes it and clears the field, so the next
 * call reopens it. onCreate builds the colour, address and vote record tables and fills hair_color
 * with the default colours, while onUpgrade rebuilds only the colour table.
 */
package com.peldeto.hairsalonstyles.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.peldeto.hairsalonstyles.InitApp;
import com.peldeto.hairsalonstyles.bean.ColorBean;
import com.peldeto.hairsalonstyles.utils.json.HairDefalutColorJsonUtils;
import com.peldeto.hairsalonstyles.utils.other.Debug;

import java.util.List;

public class DatabaseHelper extends SQLiteOpenHelper {
    public static final String TAG="DatabaseHelper";
    public static final String DB_NAME = "hair_style_salon";
    public static final int DB_VERSION = 2;
    public static DatabaseHelper instance;
    public static SQLiteDatabase db;
    public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }
    /**
     * Static synchronized methods share the class lock, so concurrent first calls create a single
     * helper.
     */
    private static synchronized DatabaseHelper getInstance(){
        if (instance == null)
            instance = new DatabaseHelper(InitApp.AppContext, DB_NAME, null, DB_VERSION);
        return instance;
    }
    public static synchronized SQLiteDatabase getWriteDatabase(){
        if (db == null)
            db = getInstance().getWritableDatabase();
        return db;
    }
    public static synchronized void colseDatabase(){
        if (db != null)
            db.close();
        // The field is cleared even when it was already null, so the next getWriteDatabase() opens
        // a fresh connection.
        db = null;
    }
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        Debug.debug(TAG,"我已经在这里创建过一次表了");
        //创建颜色表
        sqLiteDatabase.execSQL(
                " create table if not exists hair_color " +
                "( _id integer primary key autoincrement , " +
                "color text ," +
                "colorStar text ," +
                "colorEnd text ," +
                "shaderPosition integer ," +
                "isShader integer )");
        //创建收货地址表
        sqLiteDatabase.execSQL(" create table if not exists address " +
                "( id integer primary key autoincrement , " +
                "addrid text , " +
                "pubid text , " +
                "fname text , " +
                "lname text , " +
                "phone text , " +
                "email text , " +
                "country text , " +
                "province text , " +
                "city text , " +
                "street text , " +
                "zip text , " +
                "status integer )");
        //创建投票记录表
        sqLiteDatabase.execSQL(" create table if not exists vote_record " +
                "( record_id integer primary key autoincrement , " +
                "user_id text ," +
                "design_id text ," +
                "vote_index integer )");
        List<ColorBean> colorBeans =new HairDefalutColorJsonUtils().getDefalutColorList();
        // Each default colour becomes one row, and isShader is stored as 1 or 0 because SQLite has
        // no boolean type.
        for (ColorBean bean:colorBeans){
            ContentValues values=new ContentValues();
            values.put("color",  bean.getmColor());
            values.put("colorStar",   bean.getColorStar());
            values.put("colorEnd",bean.getColorEnd());
            values.put("shaderPosition",bean.getShaderPosition());
            values.put("isShader",bean.isShader()?1:0);
            // insert returns the new row id, or -1 if the row could not be added.
            Log.i("add success",sqLiteDatabase.insert("hair_color", null, values)+"  ");
        }
        Log.i("test_333333"," =  "+colorBeans);
    }



    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
         // Dropping hair_color first lets onCreate refill it without duplicate rows. address and
         // vote_record survive because they are only created if they do not already exist.
         db.execSQL("drop table if exists hair_color");
         onCreate(db);
    }
}
