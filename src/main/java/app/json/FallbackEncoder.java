/*
 * Last-resort object encoder: it writes nothing and always throws EncodingException naming the
 * value's canonical class name.
 */
package app.json;

import encoding.EncodingException;
import encoding.ObjectEncoder;

public final class FallbackEncoder implements ObjectEncoder {

  public FallbackEncoder() {
  }

  @Override
  public final void encode(Object obj, Object encoder) {
    throw new EncodingException(
        "Couldn't find encoder for type " + obj.getClass().getCanonicalName());
  }
}
