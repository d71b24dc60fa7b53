/*
 * Immutable record of an app session's token, OS, device, app and SDK versions, locale and screen
 * size, with field-by-field equality, hashing and text. Only device is required non-null at
 * construction. Every other field may be null, and a null field counts as equal to another null.
 */
package session.model;

import annotation.ui.AnnotationUtils;

import kotlin.jvm.internal.Intrinsics;

public final class SessionAppData {
    public final String appToken;
    public final String os;
    public final String device;
    public final String appVersion;

    public final String sdkVersion;

    public final String locale;

    public final String screenSize;

    public SessionAppData(String appToken, String os, String device, String appVersion, String sdkVersion, String locale, String screenSize) {
        Intrinsics.checkNotNullParameter(device, "device");
        this.appToken = appToken;
        this.os = os;
        this.device = device;
        this.appVersion = appVersion;
        this.sdkVersion = sdkVersion;
        this.locale = locale;
        this.screenSize = screenSize;
    }

    /**
     * Compares fields in declaration order and returns false at the first one that differs;
     * Intrinsics.areEqual treats two nulls as equal.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SessionAppData)) {
            return false;
        } else {
            SessionAppData appData = (SessionAppData)other;
            if(!Intrinsics.areEqual(this.appToken, appData.appToken)) {
                return false;
            } else if(!Intrinsics.areEqual(this.os, appData.os)) {
                return false;
            } else if(!Intrinsics.areEqual(this.device, appData.device)) {
                return false;
            } else if(!Intrinsics.areEqual(this.appVersion, appData.appVersion)) {
                return false;
            } else if(!Intrinsics.areEqual(this.sdkVersion, appData.sdkVersion)) {
                return false;
            } else if(!Intrinsics.areEqual(this.locale, appData.locale)) {
                return false;
            } else if(!Intrinsics.areEqual(this.screenSize, appData.screenSize)) {
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Follows a multiply-by-31 chain across the seven fields in declaration order, with a null
     * field counting as 0. os and device are folded in through AnnotationUtils.hashSeed rather
     * than inline.
     */
    public int hashCode() {
        String appToken = this.appToken;
        int result = (appToken == null ? 0 : appToken.hashCode()) * 31;
        int osHash = AnnotationUtils.hashSeed(this.os, result, 31);
        int deviceHash = AnnotationUtils.hashSeed(this.device, osHash, 31);
        String appVersion = this.appVersion;
        int appVersionHash = (deviceHash + (appVersion == null ? 0 : appVersion.hashCode())) * 31;
        String sdkVersion = this.sdkVersion;
        int sdkVersionHash = (appVersionHash + (sdkVersion == null ? 0 : sdkVersion.hashCode())) * 31;
        String locale = this.locale;
        // Example: with locale and screenSize both null, this step gives sdkVersionHash times 31,
        // and the return then adds 0.
        int localeHash = (sdkVersionHash + (locale == null ? 0 : locale.hashCode())) * 31;
        String screenSize = this.screenSize;
        return localeHash + (screenSize != null ? screenSize.hashCode() : 0);
    }

    public String toString() {
        // Every field, including null ones, is written into the string by name.
        return "SessionAppData(appToken=" + this.appToken + ", os=" + this.os + ", device=" + this.device + ", appVersion=" + this.appVersion + ", sdkVersion=" + this.sdkVersion + ", locale=" + this.locale + ", screenSize=" + this.screenSize + ")";
    }

}
