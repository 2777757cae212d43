package com.normevo.ccreakta.dao.dining;

import com.normevo.ccreakta.dao.Response;

import retrofit.Call;
import retrofit.http.GET;

/**
 * Dining web services api class.
 */
@Deprecated
public interface DiningWebServices {

    /**
     * Load dining locations.
     *
     * @return the call
     */
    @GET("dining/get-dining-locations")
    Call<Response> loadDiningLocations();

}
