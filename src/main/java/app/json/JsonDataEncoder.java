/*
 * Holds the settings for JSON encoding: two class-keyed registries, one of object encoders and one
 * of value encoders, plus a fallback encoder and a null-skipping flag. The constructor seeds value
 * encoders for String, Boolean and Date, and registerEncoder adds object encoders. Each insertion
 * removes the class from the other map, so through these methods a class is held in only one
 * registry at a time.
 */
package app.json;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

import config.EncoderConfig;
import encoding.ObjectEncoder;
import encoding.ValueEncoder;
import encoding.ValueEncoderContext;

public final class JsonDataEncoder implements EncoderConfig<JsonDataEncoder> {
  public static final FallbackEncoder defaultFallbackEncoder = new FallbackEncoder();
  public static final StringEncoder stringEncoder = new StringEncoder();
  public static final BooleanEncoder booleanEncoder = new BooleanEncoder();
  public static final DateEncoder dateEncoder = new DateEncoder();
  public final HashMap objectEncoders = new HashMap();
  public final HashMap valueEncoders = new HashMap();
  public final FallbackEncoder fallbackEncoder;

  public boolean nullValuesIgnored = false;

  public JsonDataEncoder() {
    this.fallbackEncoder = defaultFallbackEncoder;
    valueEncoders.put(String.class, stringEncoder);
    objectEncoders.remove(String.class);
    valueEncoders.put(Boolean.class, booleanEncoder);
    objectEncoders.remove(Boolean.class);
    valueEncoders.put(Date.class, dateEncoder);
    objectEncoders.remove(Date.class);
  }

  /**
   * Replaces any earlier object encoder for cls and drops any value encoder for it, then returns
   * this so calls can be chained.
   */
  @NonNull
  public final EncoderConfig registerEncoder(@NonNull Class cls, @NonNull ObjectEncoder objectEncoder) {
    objectEncoders.put(cls, objectEncoder);
    valueEncoders.remove(cls);
    return this;
  }

  public static final class DateEncoder implements ValueEncoder {
    /**
     * Fixed ISO-8601 pattern with milliseconds and a literal Z, printed in UTC; for example, epoch
     * 0 formats as 1970-01-01T00:00:00.000Z.
     */
    public static final SimpleDateFormat isoFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);

    static {
      isoFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    @Override
    public final void encode(@NonNull Object obj, @NonNull Object encoder) throws IOException {
      Date date = (Date) obj;
      ValueEncoderContext context = (ValueEncoderContext) encoder;
      context.writeString(isoFormat.format(date));
    }
  }
}
