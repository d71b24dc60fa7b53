package app.login.otp;

/**
 * Injector type of one Hilt fragment: HiltFragmentBase.injectFragment casts the fragment's component
 * to it before injecting. Declares no members; FragmentComponentImpl implements it.
 */
public interface OtpVerificationV4Component {
}
