/*
 * Serializable holder for one linked account. The secret key, account number and user name come
 * from a constructor, while the OTP string is set only afterwards, through setmOTP.
 */
package common.features.poemstoken.generateandsaveOTP.model;

import android.database.Cursor;

import java.io.Serializable;

public class LinkedAccount implements Serializable
{
    private String mSecretKey;
    private String mAccountNo;
    private String mOTP;
    private String mUserName;

    /**
     * Keeps the key, account number and user name; the OTP stays null.
     */
    public LinkedAccount(String mSecreteKey ,String userLetter , String mAccountNo, String userName)
    {
        super();
        this.mSecretKey = mSecreteKey ;
        this.mAccountNo = mAccountNo;
        this.mUserName = userName;
    }

    /**
     * Reads the row the cursor currently points at, using the DBHelper column names; the caller
     * positions and closes the cursor.
     */
    public LinkedAccount(Cursor res)
    {
        super();
        this.mSecretKey = res.getString(res.getColumnIndex("secrete_key"));
        this.mAccountNo = res.getString(res.getColumnIndex("account_no"));
        this.mUserName = res.getString(res.getColumnIndex("user_name"));

    }

    public LinkedAccount() {

    }

    public String getSecretKey() {
        return mSecretKey;
    }

    public String getAccountNo() {
        return mAccountNo;
    }

    public String getmOTP() {
        return mOTP;
    }

    public void setmOTP(String mOTP) {
        this.mOTP = mOTP;
    }

    public String getmUserName() {
        return mUserName;
    }
}
