package app.camera;

import java.nio.charset.StandardCharsets;

import codec.Codec;

/**
 * The string codec of the service locator: a string is stored as its UTF-8 bytes.
 */
public final class CameraInfoHolder implements Codec {

  @Override
  public Object encode(Object value) {
    return ((String) value).getBytes(StandardCharsets.UTF_8);
  }

  @Override
  public Object decode(Object bytes) {
    return new String((byte[]) bytes, StandardCharsets.UTF_8);
  }
}
