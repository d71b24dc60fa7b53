/*
 * Converts between a list of strings and one comma-separated string with backslash escaping,
 * exposed as a ValueConverter singleton.
 */
package session.model;

import collections.CollectionUtils;
import collections.CollectionUtilsKt;
import kotlin.collections.EmptyList;

import app.converters.ValueConverter;

import app.migration.SwitchLambda;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.Regex;
import app.regex.StringUtils;

import java.util.ArrayList;
import java.util.List;

public final class ListConverter implements ValueConverter {
    public static final ListConverter INSTANCE = new ListConverter();

    /**
     * A comma splits unless a backslash precedes it, except when the text right before it is \/\ ,
     * which stands for an escaped backslash.
     */
    public static final Regex SPLIT_PATTERN = new Regex("((?<!\\\\),)|((?<=\\\\/\\\\),)");

    // Splits on unescaped commas and unescapes each element
    public static List parseList(String str) {
        List result;
        // Empty input yields an empty list rather than a list holding one empty element.
        if (str.length() == 0) {
            result = EmptyList.INSTANCE;
        } else {
            Iterable parts = SPLIT_PATTERN.split(str, 0);
            ArrayList list = new ArrayList<>(CollectionUtils.sizeOrDefault(parts));
            for (String part : (Iterable<String>) parts) {
                // Example: a,b\,c splits into a and b\,c, and the second becomes b,c; x\/\,y
                // splits into x\/\ and y, and x\/\ becomes x\.
                list.add(StringUtils.replace(StringUtils.replace(part, "\\,", ","), "\\/\\", "\\"));
            }
            result = list;
        }
        return result;
    }


    @Override
    public Object convertFromString(Object value) {
        return parseList((String)value);
    }

    @Override
    public Object convertToString(Object value) {
        List list = (List) value;
        Intrinsics.checkNotNullParameter(list, "type1");
        // Elements are joined with commas, and each element is passed through SwitchLambda(7,
        // this) first.
        return CollectionUtilsKt.joinToString(list, ",", null, null, new SwitchLambda(7, this), 30);
    }

}
