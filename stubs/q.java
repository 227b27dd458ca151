/*
 * Plain stand-in for the ad network's banner loader (obfuscated name q); ad services are not
 * rebuilt. It GETs the banner from the address in the setting banner.url, with the site and the
 * format as query parameters: an image reply is an image banner, any other reply a text banner.
 */
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class q {

    private final int site;
    private final int format;
    private final MIDlet midlet;
    private String address;
    private HttpConnection connection;

    public q(int site, int format, MIDlet midlet) {
        this.site = site;
        this.format = format;
        this.midlet = midlet;
    }

    /**
     * Loads a banner; null without the setting, an answer, or on an error.
     */
    public am a() {
        String url = System.getProperty("banner.url");
        if (url == null) {
            return null;
        }
        try {
            address = url + (url.indexOf('?') < 0 ? '?' : '&') + "site=" + site + "&format=" + format;
            connection = (HttpConnection) Connector.open(address);
            if (connection.getResponseCode() != HttpConnection.HTTP_OK) {
                return null;
            }
            InputStream in = connection.openInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            for (int read; (read = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, read);
            }
            in.close();
            byte[] body = bytes.toByteArray();
            String type = connection.getType();
            if (type != null && type.startsWith("image/")) {
                return new am("image", Image.createImage(body, 0, body.length));
            }
            return new am("text", new String(body, "UTF-8"));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Asks the phone to open the banner's address.
     */
    public void a_2() {
        try {
            midlet.platformRequest(address);
        } catch (Exception e) {
        }
    }

    /**
     * Closes the connection that a() kept.
     */
    public void b() {
        try {
            connection.close();
        } catch (Exception e) {
        }
        connection = null;
    }
}
