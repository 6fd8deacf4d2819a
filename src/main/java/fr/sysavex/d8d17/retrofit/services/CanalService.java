/*
 * Retrofit interface whose two methods each send a GET to the full URL passed through @Url, which
 * replaces any relative path, and return an ApiCall typed by the expected response body.
 */
package fr.sysavex.d8d17.retrofit.services;

import android.support.annotation.Keep;

import fr.sysavex.d8d17.ApiCall;
import fr.sysavex.d8d17.model.ConfigurationPlayer;
import fr.sysavex.d8d17.model.GetVideos;

import retrofit2.http.GET;
import retrofit2.http.Url;

@Keep
public interface CanalService {
    @GET
    ApiCall<GetVideos> getVideos(@Url String url);

    @GET
    ApiCall<ConfigurationPlayer> getConfigurationPlayer(@Url String url);
}
