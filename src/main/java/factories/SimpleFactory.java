package factories;

import java.util.concurrent.Callable;

/** The query behind Instabug.getUserData: the user data the app gave the SDK, or null. Built by com.bumptech.glide.e_2. */
public final class SimpleFactory implements Callable<String> {
    @Override
    public String call() {
        return app.store.SessionProvider.getInstance().getUserData();
    }
}
