package callbacks;

/**
 * Marks the activity that hosts a SurveyDialogFragment (SurveyActivity); the fragment keeps its
 * host under this type once attached.
 */
public interface SurveyActivityCallback {
}
