package app.api;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.good2go.app.R;

import java.util.concurrent.TimeUnit;

import java.util.Arrays;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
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

    /** Hosts that callers write out in full (the OTP check, the delete-account form, directions). */
    static final List<String> FIXED_HOSTS = Arrays.asList("api.app.store.example", "service.store.example", "maps.googleapis.com");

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
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        String setting = System.getProperty(BASE_URL_PROPERTY);
        if (setting != null && !setting.isEmpty()) {
            clientBuilder.addInterceptor(fixedHostsTo(HttpUrl.get(baseUrl(appContext))));
        }
        OkHttpClient okHttpClient = clientBuilder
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

    /** With the base URL set, requests that callers address to the fixed hosts go to that backend as well. */
    static Interceptor fixedHostsTo(HttpUrl backend) {
        return chain -> {
            Request request = chain.request();
            HttpUrl url = request.url();
            if (FIXED_HOSTS.contains(url.host())) {
                url = url.newBuilder().scheme(backend.scheme()).host(backend.host()).port(backend.port()).build();
                request = request.newBuilder().url(url).build();
            }
            return chain.proceed(request);
        };
    }
}
