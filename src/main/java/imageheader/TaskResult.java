package imageheader;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;

/**
 * Asks one image header parser for a value of the image (its orientation); the caller tries the
 * parsers in turn until one gives an answer.
 */
public interface TaskResult {
    int read(ImageHeaderParser parser) throws IOException;
}
