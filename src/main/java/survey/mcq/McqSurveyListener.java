/*
 * Receives the option text each time the user picks a multiple-choice answer.
 */
package survey.mcq;

public interface McqSurveyListener {
    void onAnswerChanged(String selectedAnswer);
}
