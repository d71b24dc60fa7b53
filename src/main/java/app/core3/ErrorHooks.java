package app.core3;

/**
 * The bundled RxJava's global error hook (RxJavaPlugins.onError): an error that no observer can
 * take any more goes to the app's unhandled-error path.
 */
public final class ErrorHooks {
    private ErrorHooks() {
    }

    public static void onError(Throwable error) {
        ReactiveUtils.reportUnhandled(error);
    }
}
