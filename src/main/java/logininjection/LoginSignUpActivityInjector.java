package logininjection;

/** Marks the activity component that can inject LoginSignUpActivity (see HiltBaseActivity). */
public interface LoginSignUpActivityInjector {
}
