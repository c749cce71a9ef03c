/*
 * Declares two Retrofit GET requests that return an ImagesCountResponse, each sending an
 * application id and a REST API key as headers.
 */
package com.apps.sampleapp.webservice;

import com.apps.sampleapp.model.ImagesCountResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;

public interface ApiCalls {

    /**
     * The profileName argument becomes the path, so one method serves any collection name; the
     * query asks for updatedAt ordering and at most 1000 results.
     */
    @GET("{profileName}?order=-updatedAt&limit=1000")
    Call<ImagesCountResponse> GetImages(@Header("X-Parse-Application-Id") String XParseApplicationId,
                                           @Header("X-Parse-REST-API-Key") String XParseRESTAPIKey,
                                           @Path("profileName") String profileName);


    @GET("IndianCrickters?order=-updatedAt&limit=1000")
    Call<ImagesCountResponse> GetProfiles(@Header("X-Parse-Application-Id") String XParseApplicationId,
                                            @Header("X-Parse-REST-API-Key") String XParseRESTAPIKey);


}
