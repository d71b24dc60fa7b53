package service;

import app.api.ServiceProvider;

/** The store directory's handle on the app's API service. */
public interface AppService extends ServiceProvider {
}
