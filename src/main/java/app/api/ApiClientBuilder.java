package app.api;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.good2go.app.R;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the app's Retrofit client for {@link ApiService}: OkHttp with {@link AuthTokenInterceptor}
 * (auth headers, 401/403 refresh and retry, 426 reset), Gson bodies, and
 * {@link ApiResponseCallAdapterFactory} so calls can answer with an ApiResponse.
 *
 * <p>The base URL is a setting: the system property {@value #BASE_URL_PROPERTY} when it is set,
 * otherwise the string resource {@code api_base_url}.
 */
public final class ApiClientBuilder {

    /** System property that points the client at another backend (a stand-in on localhost). */
    public static final String BASE_URL_PROPERTY = "rt.api.base_url";

    private ApiClientBuilder() {
    }

    /** The backend base URL, always ending in "/" as Retrofit requires. */
    public static String baseUrl(Context context) {
        String url = System.getProperty(BASE_URL_PROPERTY);
        if (url == null || url.isEmpty()) {
            url = context.getString(R.string.api_base_url);
        }
        return url.endsWith("/") ? url : url + "/";
    }

    /** The app's version code, which the interceptor and the auth calls send. */
    public static int versionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /** Builds the ApiService and makes it the one that ApiClient and its accessors hand out. */
    public static ApiService build(Context context) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .addInterceptor(new AuthTokenInterceptor(versionCode(appContext), appContext))
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();
        Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(baseUrl(appContext))
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(new ApiResponseCallAdapterFactory())
            .build();
        ApiService apiService = retrofit.create(ApiService.class);
        ApiClient.service = apiService;
        return apiService;
    }
}
