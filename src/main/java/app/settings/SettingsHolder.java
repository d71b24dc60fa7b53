/*
 * Lazily created, process-wide settings object with two flags that both start false. Creation and
 * lookup are synchronized on the class, and createInstance checks again so repeated calls keep the
 * first instance.
 */
package app.settings;

public final class SettingsHolder
{
    public static SettingsHolder instance;
    
    public boolean featureEnabled;
    public boolean featureShown;

    public String tag;

    public static synchronized SettingsHolder getInstance()
    {
        if (instance == null)
            createInstance();

        return instance;
    }

    public static synchronized void createInstance()
    {
        if (instance == null) {
            final SettingsHolder settings = new SettingsHolder();
            settings.featureEnabled = false;
            settings.featureShown = false;

            instance = settings;
        }
    }
}
