// Stand-in for a protocol-buffers ByteString under its shortened name: its size and the byte at an
// index (c).
package r0;

public final class g_2 {
    private final byte[] bytes;

    public g_2(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public int size() {
        return bytes.length;
    }

    public byte c(int index) {
        return bytes[index];
    }
}
