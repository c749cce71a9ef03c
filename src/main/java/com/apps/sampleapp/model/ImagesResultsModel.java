/*
 * One grid row read by Gson; a key missing from the JSON leaves its field null.
 */
package com.apps.sampleapp.model;

/**
 * One Parse row, read by Gson: a name and the URL of its image.
 */
public class ImagesResultsModel {

    private String name;
    private String imageUrl;

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
