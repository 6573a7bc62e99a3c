/*
 * Wraps the app's default SharedPreferences with keyed string and boolean access plus existence
 * checks and removal. The put methods reject a null key, and putString a null value, with
 * NullPointerException, then remove any existing entry and write the new one in two separate apply
 * calls, each saved asynchronously.
 */
package com.prinorex.random_video_chat.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Objects;

public class Save_Cache{

    private final SharedPreferences preferences;

    public Save_Cache(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }


    private void checkForNullKey(String key){
        Objects.requireNonNull(key);
    }

    private void checkForNullValue(String value){
        Objects.requireNonNull(value);
    }

    public boolean check_exist(String key){
        return preferences.contains(key);
    }

    /**
     * Returns false for a missing key, so an absent key reads the same as a stored false.
     */
    public boolean getBoolean(String key){
        return preferences.getBoolean(key,false);
    }

    public String getString(String key, String default_value){
        return preferences.getString(key,default_value);
    }

    public void putBoolean(String key,boolean value){
        checkForNullKey(key);
        if(preferences.contains(key)){
            preferences.edit().remove(key).apply();
        }
        preferences.edit().putBoolean(key,value).apply();

    }

    public void putString(String key,String value){
        checkForNullKey(key);
        checkForNullValue(value);
        if(preferences.contains(key)){
            preferences.edit().remove(key).apply();
        }
        preferences.edit().putString(key,value).apply();

    }

    public void remove(String key){
        preferences.edit().remove(key).apply();
    }





}
