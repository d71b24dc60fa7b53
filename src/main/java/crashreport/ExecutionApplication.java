package crashreport;

/**
 * The application part of a crash report event: the execution, the custom attributes (optional),
 * whether the app was in the background (optional) and the UI orientation.
 */
public final class ExecutionApplication {
    public final EncoderFields execution;
    public final ModelResource customAttributes;
    public final Boolean background;
    public final int uiOrientation;

    public ExecutionApplication(EncoderFields execution, ModelResource customAttributes, Boolean background, Integer uiOrientation) {
        this.execution = execution;
        this.customAttributes = customAttributes;
        this.background = background;
        this.uiOrientation = uiOrientation;
    }
}
