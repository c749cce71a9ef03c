/*
 * Gson target for a Parse query body; getResults feeds the dashboard and its cache.
 */
package com.apps.sampleapp.model;

import java.util.List;

/**
 * A Parse query's body, {"results":[...]}.
 */
public class ImagesCountResponse {

    private List<ImagesResultsModel> results;

    public List<ImagesResultsModel> getResults() {
        return results;
    }
}
