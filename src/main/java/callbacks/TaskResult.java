package callbacks;

/**
 * Implemented by the activity that hosts the report forms and the repro-step screens
 * (ReportingContainerActivity). Those fragments keep their activity under this type once attached
 * and cast it back to the container to change its title, toolbar and shown fragment.
 */
public interface TaskResult {
}
