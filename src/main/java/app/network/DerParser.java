package app.network;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;

/*package*/ class DerParser
{
    private final InputStream in;

    public DerParser(byte[] encoding)
    {
        in = new ByteArrayInputStream(encoding);
    }

    /**
     * Reads one tag, length and value. The full content must be present, otherwise IOException is
     * thrown.
     */
    public DerElement readElement() throws IOException
    {
        // Only a single tag byte is read. High tag number forms are not decoded.
        int tag = in.read();
        if (tag == -1)
            throw new IOException("Invalid DER: stream too short, missing tag");

        int length = getLength();

        byte[] value = new byte[length];
        if (length > 0 && in.read(value) < length)
            throw new IOException("Invalid DER: stream too short");

        return new DerElement(tag, length, value);
    }

    private int getLength() throws IOException
    {
        // Value length coded in first octet
        // If bit 8 of first octet is "0" (short form) bits 7-1 give the
        // length.
        // If bit 8 of first octet is "1" (long form) bits 7-1 give the
        // number of following octets which give the length.
        int i = in.read();
        if (i == -1)
            throw new IOException("Invalid DER: length missing");

        // Short form: for example, 0x05 means five content bytes.
        if ((i & ~0x7F) == 0)
            return i;

        // Long form: for example, 0x82 0x01 0x00 means two length bytes giving 256. At most four
        // length bytes are accepted, and 0xFF is rejected.
        int num = i & 0x7F;

        if (i >= 0xFF || num > 4)
            throw new IOException("Invalid DER: length field too big " + "("
                    + i + ")");

        byte[] bytes = new byte[num];
        if (in.read(bytes) < num)
            throw new IOException("Invalid DER: length too short");

        return new BigInteger(1, bytes).intValue();
    }
}
