package fr.sysavex.d8d17.retrofit;

import android.content.Context;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import fr.sysavex.d8d17.ApiCall;
import fr.sysavex.d8d17.R;
import fr.sysavex.d8d17.retrofit.services.CanalService;
import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

/**
 * Builds the CanalService on the base URL of the api_base_url setting, which defaults to the
 * string resource of that name.
 */
public final class CanalApi {

    public static final String SETTINGS = "settings";
    public static final String BASE_URL = "api_base_url";

    /**
     * Reads the API's JSON; properties that a model does not hold are ignored.
     */
    public static final ObjectMapper MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    public static CanalService create(Context context) {
        return new Retrofit.Builder()
                .baseUrl(context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE)
                        .getString(BASE_URL, context.getString(R.string.api_base_url)))
                .addConverterFactory(JacksonConverterFactory.create(MAPPER))
                .addCallAdapterFactory(new ApiCall.Factory())
                .build()
                .create(CanalService.class);
    }
}
