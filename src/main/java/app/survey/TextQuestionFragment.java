/*
 * A concrete, instantiable subclass that takes all of its behaviour from BaseTextQuestionFragment.
 */
package app.survey;

public class TextQuestionFragment extends BaseTextQuestionFragment {
}
