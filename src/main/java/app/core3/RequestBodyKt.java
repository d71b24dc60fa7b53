/*
 * Converts a string into an OkHttp request body, encoding it as UTF-8 unless the media type names
 * another charset. When a media type has no charset, "; charset=utf-8" is appended and the result
 * reparsed, so the declared type matches the encoded bytes.
 */
package app.core3;

import app.reactive.NullChecks;
import kotlin.text.Charsets;
import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.internal.Util;
import java.nio.charset.Charset;
import java.util.regex.Pattern;

public abstract class RequestBodyKt {
    public static RequestBody toRequestBody(String $this$toRequestBody, MediaType mediaType) {
        NullChecks.checkParameterNotNull("$this$toRequestBody", $this$toRequestBody);
        Charset charset = Charsets.UTF_8;
        if (mediaType != null) {
            MediaType.Companion companion = MediaType.Companion;
            // This returns null when the media type has no charset parameter, which selects the
            // append branch below.
            Charset chosen = mediaType.charset(null);
            if (chosen == null) {
                // Example: "text/plain" becomes "text/plain; charset=utf-8". MediaType.parse
                // returns null if the combined string does not parse, and the body then has no
                // media type.
                MediaType modified = MediaType.parse(mediaType + "; charset=utf-8");
                mediaType = modified;
            } else {
                charset = chosen;
            }
        }
        byte[] bytes = $this$toRequestBody.getBytes(charset);
        NullChecks.throwNpeNotNullMessage("(this as java.lang.String).getBytes(charset)", bytes);
        int length = bytes.length;
        // Offset 0 and the full length always pass, so the body covers every encoded byte.
        Util.checkOffsetAndCount(bytes.length, 0, length);
        return RequestBody.create(bytes, mediaType, 0, length);
    }
}
