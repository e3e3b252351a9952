/*
 * Value encoder that casts its input to Boolean and writes it as a bare JSON boolean through a
 * ValueEncoderContext.
 */
package app.json;

import java.io.IOException;

import encoding.ValueEncoder;
import encoding.ValueEncoderContext;

public final class BooleanEncoder implements ValueEncoder {

  public BooleanEncoder() {
  }

  @Override
  public final void encode(Object obj, Object encoderContext) throws IOException {
    Boolean bool = (Boolean) obj;
    ValueEncoderContext context = (ValueEncoderContext) encoderContext;

      context.writeBoolean(bool.booleanValue());
  }
}
