/*
 * Streams Java values as JSON through an Android JsonWriter wrapped around the given Writer.
 * encodeValue picks a JSON form by runtime type: null, numbers, byte arrays as Base64, other
 * arrays and collections as JSON arrays, and maps as objects, then registered object or value
 * encoders, enums by name, and finally the fallback encoder. Encoders call back into the add and
 * write methods, which all share the one JsonWriter, so nesting in the output follows the call
 * stack. Most writes first call checkActive, which throws once active is false.
 */
package app.json;

import android.util.Base64;
import android.util.JsonWriter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import encoding.EncodingException;
import encoding.FieldDescriptor;
import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;
import encoding.ValueEncoder;
import encoding.ValueEncoderContext;

public final class JsonValueWriter implements ObjectEncoderContext, ValueEncoderContext {
  public final JsonWriter writer;
  public final Map<Class<?>, ObjectEncoder<?>> objectEncoders;
  public final Map<Class<?>, ValueEncoder<?>> valueEncoders;
  public final ObjectEncoder<Object> fallbackEncoder;
  public final boolean ignoreNullValues;
  /**
   * Starts true; when false, checkActive throws IllegalStateException on every guarded write.
   */
  public boolean active = true;

  public JsonValueWriter(
      @NonNull Writer writer,
      @NonNull HashMap objectEncoders,
      @NonNull HashMap valueEncoders,
      FallbackEncoder fallbackEncoder,
      boolean ignoreNullValues) {
    // Every write goes through this single JsonWriter, so callers must keep name and value calls
    // paired in JSON order.
    this.writer = new JsonWriter(writer);
    this.objectEncoders = objectEncoders;
    this.valueEncoders = valueEncoders;
    this.fallbackEncoder = fallbackEncoder;
    this.ignoreNullValues = ignoreNullValues;
  }

  @NonNull
  @Override
  public final ObjectEncoderContext addObject(
      @NonNull FieldDescriptor descriptor, @Nullable Object obj)
      throws IOException {
    // Delegates to encodeNamedValue, so a null obj is either skipped or written as null, depending
    // on ignoreNullValues.
    return encodeNamedValue(obj, descriptor.name);
  }

  @NonNull
  @Override
  public final ObjectEncoderContext addInt(
      @NonNull FieldDescriptor descriptor, int value)
      throws IOException {
    // Writes the field name and then the number; unlike addObject, primitive fields are never
    // skipped by ignoreNullValues.
    String key = descriptor.name;
    checkActive();
    JsonWriter jsonWriter = writer;

      jsonWriter.name(key);
    checkActive();

      jsonWriter.value(value);

    return this;
  }

  @NonNull
  @Override
  public final ObjectEncoderContext addLong(
      @NonNull FieldDescriptor descriptor, long value)
      throws IOException {
    String key = descriptor.name;
    checkActive();
    JsonWriter jsonWriter = writer;

      jsonWriter.name(key);
    checkActive();

      jsonWriter.value(value);

    return this;
  }

  @NonNull
  @Override
  public final ValueEncoderContext writeString(@Nullable String str) throws IOException {
    // Writes a bare value with no name, for use in arrays, at the top level or after a name that
    // has already been written; JsonWriter writes a null str as JSON null.
    checkActive();
    JsonWriter jsonWriter = writer;

      jsonWriter.value(str);

    return this;
  }

  @NonNull
  @Override
  public final ObjectEncoderContext addBoolean(
      @NonNull FieldDescriptor descriptor, boolean bool)
      throws IOException {
    String key = descriptor.name;
    checkActive();
    JsonWriter jsonWriter = writer;

      jsonWriter.name(key);
    checkActive();

      jsonWriter.value(bool);

    return this;
  }

  @NonNull
  @Override
  public final ValueEncoderContext writeBoolean(boolean bool) throws IOException {
    checkActive();
    JsonWriter jsonWriter = writer;

      jsonWriter.value(bool);

    return this;
  }

  @NonNull
  public final JsonValueWriter encodeValue(@Nullable Object obj) throws IOException {
    JsonWriter jsonWriter = writer;
    // Null is written as JSON null regardless of ignoreNullValues; skipping happens only in
    // encodeNamedValue.
    if (obj == null) {
      jsonWriter.nullValue();
    } else if (obj instanceof Number) {
      // Every Number, boxed or big, goes through JsonWriter's value(Number) overload.
      jsonWriter.value((Number) obj);
    } else if (obj.getClass().isArray()) {
      if (obj instanceof byte[]) {
        byte[] bytes = (byte[]) obj;
        checkActive();

          // Base64.NO_WRAP gives one string with no line breaks. Example: bytes {1,2,3} become
          // "AQID".
          jsonWriter.value(Base64.encodeToString(bytes, Base64.NO_WRAP));

      } else {
        jsonWriter.beginArray();
        // Primitive arrays are written element by element with the matching JsonWriter overloads,
        // and int values are widened to long; for example, new int[]{1, 2} gives [1,2].
        if (obj instanceof int[]) {
          for (int value : (int[]) obj) {
            jsonWriter.value((long) value);
          }
        } else if (obj instanceof long[]) {
          for (long value : (long[]) obj) {
            checkActive();

              jsonWriter.value(value);

          }
        } else if (obj instanceof double[]) {
          for (double value : (double[]) obj) {
            jsonWriter.value(value);
          }
        } else if (obj instanceof boolean[]) {
          for (boolean value : (boolean[]) obj) {
            jsonWriter.value(value);
          }
        } else if (obj instanceof Number[]) {
          // Boxed number arrays recurse, so a null element becomes JSON null.
          for (Number number : (Number[]) obj) {
            encodeValue(number);
          }
        } else {
          // Any other array is cast to Object[], and each element recurses through encodeValue, so
          // nested arrays and maps nest in the output.
          Object[] objArr = (Object[]) obj;
          for (Object element : objArr) {

              encodeValue(element);

          }
        }

          jsonWriter.endArray();

      }
    } else if (obj instanceof Collection) {
      Collection collection = (Collection) obj;

        jsonWriter.beginArray();

      // Elements are written in the order the collection's iterator yields them.
      Iterator it = collection.iterator();
      while (it.hasNext()) {

          encodeValue(it.next());

      }

        jsonWriter.endArray();

    } else if (obj instanceof Map) {
      Map map = (Map) obj;

        jsonWriter.beginObject();

      // Each entry becomes a name/value member through encodeNamedValue, so null values follow
      // ignoreNullValues; for example, a map of "a" to 1 writes "a":1.
      for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
        Object key = entry.getKey();
        try {
          // A non-String key fails this cast, and the failure is rethrown as EncodingException
          // naming the key and its class.
          String str = (String) key;
          encodeNamedValue(entry.getValue(), str);
        } catch (ClassCastException ex) {
          throw new EncodingException(String.format(
              "Only String keys are currently supported in maps, got %s of type %s instead.",
              new Object[] { key, key.getClass() }), ex);
        }
      }

        jsonWriter.endObject();

    } else {
      Class cls = obj.getClass();
      ObjectEncoder objectEncoder = (ObjectEncoder) objectEncoders.get(cls);
      if (objectEncoder != null) {

          // An object encoder gets an object that is already open and adds named fields through
          // this context's add methods; endObject runs after encode returns.
          jsonWriter.beginObject();

        objectEncoder.encode(obj, this);

          jsonWriter.endObject();

      } else {
        // Value encoders write one bare value themselves, with no surrounding object, as
        // StringEncoder, BooleanEncoder and DateEncoder do.
        ValueEncoder valueEncoder = (ValueEncoder) valueEncoders.get(cls);
        if (valueEncoder != null) {

            valueEncoder.encode(obj, this);

        } else if (obj instanceof Enum) {
          // An enum with no registered encoder is written as its constant name; for example, a
          // constant RED becomes "RED".
          String name = ((Enum) obj).name();
          checkActive();

            jsonWriter.value(name);

        } else {

            // The fallback runs inside an opened object; if it throws, as FallbackEncoder does,
            // endObject is not reached.
            jsonWriter.beginObject();

          fallbackEncoder.encode(obj, this);

            jsonWriter.endObject();

        }
      }
    }
    return this;
  }

  @NonNull
  public final JsonValueWriter encodeNamedValue(@Nullable Object obj, @NonNull String name) throws IOException {
    JsonValueWriter jsonValueWriter;

      if (ignoreNullValues) {
        if (obj == null) {
          return this;
        }
        checkActive();

          writer.name(name);

      } else {
        checkActive();

          writer.name(name);

      }
      if (obj == null) {

          writer.nullValue();

        jsonValueWriter = this;
      } else {
        // Non-null values recurse through encodeValue, which returns this, so this method always
        // returns this writer.
        jsonValueWriter = encodeValue(obj);
      }

    return jsonValueWriter;
  }

  /**
   * Throws IllegalStateException, not IOException, so callers that catch only IOException will not
   * catch this error.
   */
  public final void checkActive() throws IOException {
    if (!active) {
      throw new IllegalStateException(
          "Parent context used since this context was created. Cannot use this context anymore.");
    }
  }
}
