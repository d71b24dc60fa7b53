/*
 * Wraps an integer status code in a typed holder and offers one shared predefined instance,
 * UNKNOWN.
 */
package tokenmapping;

import base.TypedHolder;

public final class ResultCode extends TypedHolder {

    public static final ResultCode UNKNOWN =  new ResultCode(13);

    public ResultCode(int statusCode) {
        super(statusCode);
    }
}
