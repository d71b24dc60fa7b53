package imagetype;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;

/**
 * Asks one image header parser for the type of an image (the source is the reader's own); the
 * caller tries the parsers in turn until one knows the type.
 */
public interface TypeReader {
    ImageHeaderParser.ImageType getImageType(ImageHeaderParser parser) throws IOException;
}
