/*
 * Stores linked authenticator accounts in a local SQLite table keyed by account number, through
 * SQLiteOpenHelper at schema version 1. insertAccount refuses duplicates by querying first.
 * updateName and deleteAccount match rows by account number. getAllAccounts and getAccount turn
 * cursor rows into LinkedAccount objects through its cursor constructor, so the column names here
 * must match the ones LinkedAccount reads. getData returns an open cursor that the caller must
 * close.
 */
package common.features.poemstoken.generateandsaveOTP.localdb;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import common.features.poemstoken.generateandsaveOTP.model.LinkedAccount;

import java.util.ArrayList;

public class DBHelper extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "TOTPLinkedAccount.db";
    public static final String LINKED_ACCOUNTS = "linkedaccounts";
    public static final String COLUMN_SECRETE_KEY = "secrete_key";
    public static final String COLUMN_SYSTEM_NAME = "system_name";
    public static final String COLUMN_ACCOUNT_NO = "account_no";
    public static final String COLUMN_USER_NAME = "user_name";

    public DBHelper(Context context){
        super(context,DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // IF NOT EXISTS lets onUpgrade run this again on an existing database without failing; the
        // account number primary key allows at most one row per account.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + LINKED_ACCOUNTS + " ( " + COLUMN_ACCOUNT_NO + " text, "
                + COLUMN_SYSTEM_NAME + " text, "
                + COLUMN_USER_NAME + " text, "
                + COLUMN_SECRETE_KEY + " text, "
                + " INTEGER, "
                + "PRIMARY KEY (" + COLUMN_ACCOUNT_NO +" ))");

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
       // Creates the table only when it is missing; existing rows and columns are kept as they
       // are.
       onCreate(db);
    }

    public boolean insertAccount (String systemName, String accountNo, String secreteKey) throws SQLException {
        SQLiteDatabase db = this.getReadableDatabase();

        // Looks for an existing row first, so a duplicate account number returns false instead of
        // reaching the primary key constraint.
        Cursor cursor = db.rawQuery("select " + COLUMN_ACCOUNT_NO +" FROM " + LINKED_ACCOUNTS
                                    + " WHERE " + COLUMN_ACCOUNT_NO + "=? " ,
                                    new String[] {accountNo} );

        if(cursor.getCount() > 0){
            cursor.close();
            return false;
        }
        cursor.close();

        // Only the account number and key are written; the user name stays null until updateName
        // sets it.
        ContentValues contentValues = new ContentValues();
        contentValues.put(COLUMN_ACCOUNT_NO,accountNo);
        contentValues.put(COLUMN_SECRETE_KEY,secreteKey);

        // The insert result is not checked, so true means only that no duplicate was found.
        db.insert("linkedaccounts",null,contentValues);
        return true;
    }

    public Cursor getData(){
        SQLiteDatabase db = this.getReadableDatabase();
        return db.rawQuery("select * from linkedaccounts" , null);
    }

    public int numberOfRows(){
        SQLiteDatabase db = this.getReadableDatabase();
        return (int) DatabaseUtils.queryNumEntries(db, LINKED_ACCOUNTS);
    }

    public boolean updateName(String systemName, String accountNo, String userName){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();

        contentValues.put(COLUMN_USER_NAME,userName);

        // Rows with no matching account number are left alone, and the method returns true either
        // way.
        db.update("linkedaccounts",contentValues,COLUMN_ACCOUNT_NO + "=?",new String[] {accountNo});
        return true;
    }

    public Integer deleteAccount (String accountNo){
        SQLiteDatabase db = this.getWritableDatabase();
        // Returns the number of deleted rows, which is 0 when the account number is not stored.
        return db.delete(LINKED_ACCOUNTS,COLUMN_ACCOUNT_NO +"=? " ,new String[] {accountNo});
    }

    public ArrayList<LinkedAccount> getAllAccounts(){

        ArrayList<LinkedAccount> array_list = new ArrayList<LinkedAccount>();
        SQLiteDatabase db = this.getReadableDatabase();

        // On an empty table moveToFirst leaves the cursor after the last row, so the loop does not
        // run and an empty list is returned.
        Cursor res = db.rawQuery( "select * from linkedaccounts" , null );
        res.moveToFirst();
        while(res.isAfterLast() == false){
            array_list.add(new LinkedAccount(res));
            res.moveToNext();
        }
        res.close();
        return array_list;
    }

    public LinkedAccount getAccount(String accountNo){
        LinkedAccount linkedAccount = null;
        SQLiteDatabase db = this.getReadableDatabase();

        // The third argument is a null cancellation signal.
        Cursor res = db.rawQuery("select * from linkedaccounts WHERE " + COLUMN_ACCOUNT_NO+ "=? ",
                                new String[] {accountNo},
                                null);
        // Returns null when no row matches; because the account number is the primary key, the
        // loop runs at most once.
        res.moveToFirst();

        while(res.isAfterLast() == false){
            linkedAccount = new LinkedAccount(res);
            res.moveToNext();
        }
        res.close();
        return linkedAccount;
    }
}
