package uisettings;

import mapsinternal.UiSettingsDelegate;

/**
 * The UI settings of a map (gestures, buttons), backed by the maps service's delegate for them.
 */
public final class UiSettings {
    public final int kind;
    public final UiSettingsDelegate delegate;

    public UiSettings(int kind, UiSettingsDelegate delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }
}
