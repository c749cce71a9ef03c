/*
 * Persists image lists and a saved-date string in the app's default shared preferences, encoding
 * the lists as JSON with Gson. initWithApplicationContext must run before any other method,
 * because every read and write takes the preferences from the static application context. The main
 * list lives under one fixed key, while each detail list gets its own key, made by appending an id
 * to a prefix.
 */
package com.apps.sampleapp.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.apps.sampleapp.model.ImagesResultsModel;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SavedUtils {

    public static final String IMAGES_LIST = "imagesList";
    public static final String DETAIL_IMAGES_LIST = "detailimagesList";

    public static final String DATE_IMAGE_SAVED= "dateSaved";

    /**
     * Set to the application context rather than an activity's, so holding it statically does not
     * keep a screen alive.
     */
    public static Context applicationContext;

    public static void initWithApplicationContext(Context context) {
        SavedUtils.applicationContext = context.getApplicationContext();
    }

    public static void setImagesList(List<ImagesResultsModel> catalogItemList) {

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(SavedUtils.applicationContext);
        Gson gson = new Gson();
        // commit writes synchronously and returns only after the disk write, unlike apply.
        sharedPreferences.edit().putString(IMAGES_LIST, gson.toJson(catalogItemList)).commit();
    }


    public static List<ImagesResultsModel> getImagesList() {

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(SavedUtils.applicationContext);
        Gson gson = new Gson();
        ImagesResultsModel catalogDetails[] = gson.fromJson(sharedPreferences.getString(IMAGES_LIST, ""), ImagesResultsModel[].class);

        // A null parse result becomes an empty ArrayList; otherwise the list is fixed-size and
        // backed by the parsed array, so adding or removing items throws.
        if (catalogDetails != null) {
            return Arrays.asList(catalogDetails);
        } else {
            return new ArrayList<>();
        }
    }

    public static void setDetailImagesList(List<ImagesResultsModel> catalogItemList,String id) {

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(SavedUtils.applicationContext);
        Gson gson = new Gson();
        // Example: id "42" stores under the key detailimagesList42, so each id keeps its own list.
        sharedPreferences.edit().putString(DETAIL_IMAGES_LIST+id, gson.toJson(catalogItemList)).commit();
    }

    public static List<ImagesResultsModel> getDetailImagesList(String id) {

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(SavedUtils.applicationContext);
        Gson gson = new Gson();
        ImagesResultsModel catalogDetails[] = gson.fromJson(sharedPreferences.getString(DETAIL_IMAGES_LIST+id, ""), ImagesResultsModel[].class);

        if (catalogDetails != null) {
            return Arrays.asList(catalogDetails);
        } else {
            return new ArrayList<>();
        }
    }

    public static void setImagesDateSaved(String dateSaved) {

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(SavedUtils.applicationContext);
        sharedPreferences.edit().putString(DATE_IMAGE_SAVED, dateSaved).commit();
    }

    public static String getImagesDateSaved() {

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(SavedUtils.applicationContext);
        return sharedPreferences.getString(DATE_IMAGE_SAVED, "");
    }

}
