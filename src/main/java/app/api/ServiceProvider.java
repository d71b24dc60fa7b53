package app.api;

/**
 * Network data source handed to the view models: gives them the one ApiService. ApiServiceHolder
 * is the implementation.
 */
public interface ServiceProvider {

    ApiService getApiService();
}
