/*
 * Reads a DER-encoded PKCS#1 RSA private key into an RSAPrivateCrtKeySpec. The outer element must
 * be a SEQUENCE (tag 16); its content is read in order as version, modulus, public and private
 * exponents, both primes, both CRT exponents and the coefficient.
 */
package app.network;

import java.io.IOException;
import java.math.BigInteger;
import java.security.spec.RSAPrivateCrtKeySpec;

public class PrivateKeyParser
{
    public RSAPrivateCrtKeySpec keySpec;

    public PrivateKeyParser(byte[] data) throws IOException
    {
        parseKey(data);
    }

    public RSAPrivateCrtKeySpec getKeySpec()
    {
        return keySpec;
    }

    public final void parseKey(byte[] data) throws IOException
    {
        DerParser parser = new DerParser(data);
        DerElement element = parser.readElement();
        if (element.getTagNumber() != 16)
        {
            throw new IOException("Invalid DER: not a sequence");
        }

        // Each INTEGER read below throws IOException if its tag is not 2 or the data runs short;
        // elements after the coefficient are ignored.
        parser = element.getSubParser();
        // skip the version element
        parser.readElement();
        BigInteger modulus = parser.readElement().getInteger();
        BigInteger publicExponent = parser.readElement().getInteger();
        BigInteger privateExponent = parser.readElement().getInteger();
        BigInteger prime1 = parser.readElement().getInteger();
        BigInteger prime2 = parser.readElement().getInteger();
        BigInteger exponent1 = parser.readElement().getInteger();
        BigInteger exponent2 = parser.readElement().getInteger();
        BigInteger coefficient = parser.readElement().getInteger();

        this.keySpec = new RSAPrivateCrtKeySpec(modulus, publicExponent, privateExponent, prime1, prime2, exponent1,
                exponent2, coefficient);
    }

}
