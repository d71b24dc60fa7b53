package app.core3;

import app.reactive.NullChecks;
import app.regex.Charsets;
import http.BytesBody;
import http.ContentType;
import httputil.RangeChecks;
import java.nio.charset.Charset;
import java.util.regex.Pattern;

public abstract class RequestBodyKt {
    /**
     * Encodes the string with the charset that mediaType names, or with UTF-8. A null mediaType
     * gets UTF-8 and stays null.
     */
    public static BytesBody toRequestBody(String $this$toRequestBody, ContentType mediaType) {
        NullChecks.checkParameterNotNull("$this$toRequestBody", $this$toRequestBody);
        Charset charset = Charsets.UTF8;
        if (mediaType != null) {
            Pattern pattern = ContentType.pattern;
            Charset chosen = mediaType.charset(null);
            // When no charset is declared, utf-8 is appended so the header matches the bytes. For
            // example, "text/plain" becomes "text/plain; charset=utf-8".
            if (chosen == null) {
                ContentType modified = MediaTypes.parse(mediaType + "; charset=utf-8");
                mediaType = modified;
            } else {
                charset = chosen;
            }
        }
        byte[] bytes = $this$toRequestBody.getBytes(charset);
        NullChecks.throwNpeNotNullMessage("(this as java.lang.String).getBytes(charset)", bytes);
        int length = bytes.length;
        RangeChecks.check(bytes.length, 0, length);
        return new BytesBody(mediaType, bytes, length, 0);
    }
}
