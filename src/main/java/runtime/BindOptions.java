package runtime;

/**
 * The options a Binder binds a target with (see annotation.ui.AnnotationUtils.bindAndApply).
 */
public interface BindOptions {
}
