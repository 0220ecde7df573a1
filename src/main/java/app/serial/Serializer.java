/*
 * Converts values to a byte array and back with Java object streams; serialize reports I/O
 * failures unchecked, while deserialize passes them on checked.
 */
package app.serial;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.UncheckedIOException;

/**
 * Turns a saved game into bytes and back, with Java serialization.
 */
public class Serializer<T> {

  public byte[] serialize(T value) {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
      out.writeObject(value);
    } catch (IOException e) {
      // Wrapped so callers of serialize need no throws clause; an unserializable value surfaces
      // here as a NotSerializableException inside it.
      throw new UncheckedIOException(e);
    }
    return bytes.toByteArray();
  }

  @SuppressWarnings("unchecked")
  public T deserialize(byte[] data) throws IOException, ClassNotFoundException {
    try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data))) {
      return (T) in.readObject();
    }
  }

}
