// Part of the stand-in for the app's backend (see SapiServer): the object storage that the app's
// uploads go to. A plain socket server, because the OSS SDK writes a custom host's object URLs as
// http://HOST:PORT//KEY, a request line the JDK's HTTP server refuses.
package stubserver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class ObjectStore {

    private final ServerSocket socket;
    private final Map<String, byte[]> objects = new ConcurrentHashMap<>();

    ObjectStore() throws IOException {
        socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread acceptor = new Thread(this::accept, "object-store");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    /** The endpoint for the OSS SDK: a host name, since it needs extra settings for an IP. */
    String endpoint() {
        return "http://localhost:" + socket.getLocalPort();
    }

    /** The stored objects by key. */
    Map<String, byte[]> objects() {
        return objects;
    }

    void stop() throws IOException {
        socket.close();
    }

    private void accept() {
        while (!socket.isClosed()) {
            try (Socket client = socket.accept()) {
                serve(client.getInputStream(), client.getOutputStream());
            } catch (IOException e) {
                // closed, or a broken connection: the next one is served
            }
        }
    }

    private void serve(InputStream in, OutputStream out) throws IOException {
        String[] request = line(in).split(" ");
        if (request.length < 2) {
            return;
        }
        int length = 0;
        boolean chunked = false;
        for (String header = line(in); !header.isEmpty(); header = line(in)) {
            String lower = header.toLowerCase();
            if (lower.startsWith("content-length:")) {
                length = Integer.parseInt(header.substring(15).trim());
            } else if (lower.startsWith("transfer-encoding:") && lower.contains("chunked")) {
                chunked = true;
            } else if (lower.startsWith("expect:") && lower.contains("100-continue")) {
                out.write("HTTP/1.1 100 Continue\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                out.flush();
            }
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        if (chunked) {
            for (int size = Integer.parseInt(line(in).split(";")[0].trim(), 16); size > 0;
                 size = Integer.parseInt(line(in).split(";")[0].trim(), 16)) {
                body.write(read(in, size));
                line(in);
            }
            line(in);
        } else {
            body.write(read(in, length));
        }
        String status;
        String key = URLDecoder.decode(request[1].replaceFirst("^/+", "").replaceFirst("\\?.*", ""), "UTF-8");
        byte[] reply = new byte[0];
        if ("PUT".equals(request[0])) {
            objects.put(key, body.toByteArray());
            status = "200 OK\r\nETag: \"" + Integer.toHexString(Arrays.hashCode(body.toByteArray())) + "\"";
        } else if ("GET".equals(request[0]) && objects.containsKey(key)) {
            // the stored object, for the screens that show an uploaded picture
            reply = objects.get(key);
            status = "200 OK";
        } else {
            status = "GET".equals(request[0]) ? "404 Not Found" : "405 Method Not Allowed";
        }
        out.write(("HTTP/1.1 " + status + "\r\nx-oss-request-id: stub\r\nContent-Length: " + reply.length
                + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
        out.write(reply);
        out.flush();
    }

    private static String line(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        for (int c = in.read(); c != -1 && c != '\n'; c = in.read()) {
            if (c != '\r') {
                b.write(c);
            }
        }
        return new String(b.toByteArray(), StandardCharsets.UTF_8);
    }

    private static byte[] read(InputStream in, int length) throws IOException {
        byte[] bytes = new byte[length];
        for (int done = 0; done < length; ) {
            int n = in.read(bytes, done, length - done);
            if (n < 0) {
                throw new IOException("body ended early");
            }
            done += n;
        }
        return bytes;
    }
}
