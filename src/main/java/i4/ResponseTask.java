package i4;

import app.api.ApiSuccessResponse;

import java.util.regex.Matcher;

import kotlin.jvm.functions.Function0;

/**
 * Lazy initializer handed to {@code lazy(NONE, ...)}; {@code type} picks what it computes.
 * Type 19: the next page number of an {@link ApiSuccessResponse}, read from the URL under its
 * "next" link with {@link ApiSuccessResponse#PAGE_PATTERN}; null when there is no next link or it
 * has no page number.
 */
public final class ResponseTask implements Function0<Object> {

    public final int type;
    public final Object owner;

    public ResponseTask(int type, Object owner) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 19: {
                Object next = ((ApiSuccessResponse) this.owner).links.get("next");
                if (next == null) {
                    return null;
                }
                Matcher matcher = ApiSuccessResponse.PAGE_PATTERN.matcher((String) next);
                if (!matcher.find() || matcher.groupCount() != 1) {
                    return null;
                }
                try {
                    return Integer.valueOf(Integer.parseInt(matcher.group(1)));
                } catch (NumberFormatException e) {
                    return null;
                }
            }
            default:
                throw new IllegalArgumentException("Unknown task type " + this.type);
        }
    }
}
