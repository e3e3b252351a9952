/*
 * Value encoder that casts its input to String and writes it as a bare JSON string through a
 * ValueEncoderContext.
 */
package app.json;

import java.io.IOException;

import encoding.ValueEncoder;
import encoding.ValueEncoderContext;

public final class StringEncoder implements ValueEncoder {

  public StringEncoder() {
  }

  @Override
  public final void encode(Object obj, Object encoderContext) throws IOException {
    String string = (String) obj;
    ValueEncoderContext context = (ValueEncoderContext) encoderContext;

      context.writeString(string);
  }
}
