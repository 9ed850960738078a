/*
 * Holds one parsed DER element (tag byte, length, raw content) and interprets it: the low five tag
 * bits give the tag number, bit 0x20 marks a constructed element whose content is parsed by a new
 * DerParser, and INTEGER content (tag 2) becomes a BigInteger.
 */
package app.network;

import java.io.IOException;
import java.math.BigInteger;

public class DerElement
{
    public final int tagByte;
    public final int tagNumber;
    public final int length;
    public final byte[] content;

    public DerElement(int tagByte, int length, byte[] content)
    {
        this.tagByte = tagByte;
        this.tagNumber = tagByte & 0x1F;
        this.length = length;
        this.content = content;
    }

    public int getTagNumber()
    {
        return tagNumber;
    }

    public boolean isConstructed()
    {
        return (tagByte & 0x20) == 0x20;
    }

    public DerParser getSubParser() throws IOException
    {
        if (!isConstructed())
            throw new IOException("Invalid DER: can't parse primitive entity");
        return new DerParser(content);
    }

    public BigInteger getInteger() throws IOException
    {
        if (tagNumber != 2)
            throw new IOException("Invalid DER: object is not integer");
        // Two's complement, so content 00 80 reads as 128 while 80 alone reads as -128.
        return new BigInteger(content);
    }
}
