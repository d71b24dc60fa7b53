package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

import android.database.sqlite.SQLiteDatabase;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import app.store.SdkSettings;
import logging.Logger2;

/**
 * Small shared helpers that the shrinker gathered under one name: message building, logging a
 * failure under an SDK tag, inflating a list row, running a migration's statements. No library
 * holds this class; the name is kept because the app's files call it by it.
 */
public final class k2_2 {
    private k2_2() {
    }

    /**
     * prefix followed by the number, e.g. ("negative size: ", -1) gives "negative size: -1".
     */
    public static String u(String prefix, int value) {
        return prefix + value;
    }

    /**
     * e.g. ("index: ", 5, ", size: ", 3) gives "index: 5, size: 3".
     */
    public static String v(String first, int firstValue, String second, int secondValue) {
        return first + firstValue + second + secondValue;
    }

    /**
     * A builder already holding the five parts in order, for the caller to go on appending to.
     */
    public static StringBuilder y(String a, String b, String c, String d, String e) {
        StringBuilder builder = new StringBuilder();
        builder.append(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
        builder.append(e);
        return builder;
    }

    /**
     * Appends the four parts to builder in order; value goes through String.valueOf.
     */
    public static void H(StringBuilder builder, String a, String b, String c, Object value) {
        builder.append(a);
        builder.append(b);
        builder.append(c);
        builder.append(value);
    }

    /**
     * The capacity a builder needs for value's text plus extra characters.
     */
    public static int o(Object value, int extra) {
        return String.valueOf(value).length() + extra;
    }

    /**
     * Null-safe equality: two nulls are equal.
     */
    public static boolean K(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    /**
     * The element offset places from the end, e.g. offset 1 gives the last element.
     */
    public static Object s(List list, int offset) {
        return list.get(list.size() - offset);
    }

    /**
     * Inflates layout with parent's context into root.
     */
    public static View p(ViewGroup parent, int layout, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attachToRoot);
    }

    /**
     * Runs each statement on database in order.
     */
    public static void B(SQLiteDatabase database, String... statements) {
        for (String statement : statements) {
            database.execSQL(statement);
        }
    }

    /**
     * Logs message followed by the error's message as an error under tag.
     */
    public static void I(Throwable error, StringBuilder message, String tag) {
        message.append(error.getMessage());
        Logger2.e(tag, message.toString());
    }

    /**
     * Logs message followed by the error's message as an error under tag, with the error's
     * stack trace.
     */
    public static void F(Throwable error, StringBuilder message, String tag) {
        message.append(error.getMessage());
        Logger2.e(tag, message.toString(), error);
    }

    /**
     * The SDK's settings (its colours, token, environment and the rest).
     */
    public static SdkSettings q() {
        return SdkSettings.getInstance();
    }

    /** The operation changing watcherId's watch of the repro screenshots directory (kind as in ReproDirOperation). */
    public static app.repro.ReproDirOperation A(app.repro.ReproManager manager, app.repro.ReproManager directory, int watcherId, int kind) {
        return new app.repro.ReproDirOperation(directory, watcherId, kind);
    }
}
