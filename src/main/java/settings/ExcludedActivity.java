package settings;

/**
 * Marks the SDK's own activities (reporting, chats, surveys): screens the SDK leaves out when it
 * captures or prompts over the host app's screens.
 */
public interface ExcludedActivity {
}
