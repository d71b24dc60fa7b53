/*
 * Holds one ApiService given at construction and returns it as the ServiceProvider's service.
 */
package app.api;

public final class ApiServiceHolder implements ServiceProvider {

    public final ApiService apiService;

    public ApiServiceHolder(final ApiService apiService) {
        this.apiService = apiService;
    }

    @Override
    public ApiService getApiService() {
        return this.apiService;
    }
}
