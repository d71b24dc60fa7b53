package colors;

import android.content.res.ColorStateList;
import android.content.res.Resources;

import androidx.core.content.res.ColorStateListInflaterCompat;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

/**
 * Builds a ColorStateList from a color selector's XML (androidx's ColorStateListInflaterCompat),
 * resolving theme attributes with theme when one is given.
 */
public final class ColorStateListParser {
    private ColorStateListParser() {
    }

    public static ColorStateList inflate(Resources resources, XmlPullParser parser, Resources.Theme theme)
            throws XmlPullParserException, IOException {
        return ColorStateListInflaterCompat.createFromXml(resources, parser, theme);
    }
}
