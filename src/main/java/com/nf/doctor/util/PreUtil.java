/*
 * Wraps one SharedPreferences file as a process-wide singleton holding strings, booleans and the
 * logged-in User. The User is serialized to a string through SerializableUtil, stored under a
 * private key and cached in a static field. Reads after the first come from memory until putUser
 * or DeleteUser replaces or clears the cache. getInstance must run before any other method,
 * because it creates the preferences object and the editor.
 */
package com.nf.doctor.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.nf.doctor.bean.User;

import java.io.IOException;
import java.io.StreamCorruptedException;

public class PreUtil {
    private static PreUtil mPreferenceUtil;
    private static SharedPreferences mSharedPreferences;
    private static SharedPreferences.Editor editor;

    private static final String PREFERENCE_NAME = "saveInfo";

    private static final String KEY_NAME = "userentity";

    public static final String KEY_CODE = "code";
    public static final String IS_GUIDE = "isGuide";
    public static final String ISLOGIN = "isLogin";
    public static final String NF_USER_SESSION = "cookie";

    private static User s_User = null;

    private PreUtil(Context cxt) {
        // Only the first context passed to getInstance is used; later calls reuse this preferences
        // object.
        mSharedPreferences = cxt.getSharedPreferences(PREFERENCE_NAME,
                Context.MODE_PRIVATE);
    }

    public static PreUtil getInstance(Context cxt) {
        if (mPreferenceUtil == null) {
            mPreferenceUtil = new PreUtil(cxt);
        }
        // A fresh editor is taken on every getInstance call and shared by every writer.
        editor = mSharedPreferences.edit();
        return mPreferenceUtil;
    }

    public void setStringValue(String keyName, String keyValue) {
        editor.putString(keyName, keyValue);
        // commit writes to storage synchronously before returning.
        editor.commit();
    }

    public String getStringValue(String keyName) {
        return mSharedPreferences.getString(keyName, "");
    }

    public synchronized void putUser(User user) {
        String obj2Str = "";
        try {
            obj2Str = SerializableUtil.obj2Str(user);
        } catch (IOException e) {
            // If serialization throws, an empty string is stored, while the cache still holds the
            // user.
            e.printStackTrace();
        }
        setStringValue(KEY_NAME, obj2Str);
        s_User = user;
    }

    public synchronized User getUser() {
        // On the first read, or after DeleteUser, the stored string is deserialized. A blank User
        // is kept when nothing is decoded or reading fails, so this never returns null.
        if (s_User == null) {
            s_User = new User();
            String str2Obj = getStringValue(KEY_NAME);

            try {
                Object o = SerializableUtil.str2Obj(str2Obj);
                if (o != null) {
                    s_User = (User) o;
                }
            } catch (StreamCorruptedException e) {
                return s_User;
            } catch (IOException e) {
                return s_User;
            }
        }
        return s_User;
    }

    public synchronized void DeleteUser() {
        setStringValue(KEY_NAME, "");
        // Clearing the cache makes the next getUser read the now-empty stored value.
        s_User = null;
    }

    public void putBoolean(String key, boolean b) {
        editor.putBoolean(key, b);
        editor.commit();
    }

    public boolean getBoolean(String key) {
        return mSharedPreferences.getBoolean(key, false);
    }

}
