package parsing;

import com.google.gson.JsonParseException;

/**
 * Thrown when Gson cannot make an instance of a type (no usable constructor); the message says
 * which type and why.
 */
public final class LanguageTagParser extends JsonParseException {
    public LanguageTagParser(String message) {
        super(message);
    }
}
