/*
 * Stand-in for the UI toolkit's resource file (obfuscated name bs): themes in the plainest text
 * format, a "[name]" line and then "key=value" lines.
 */
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.Vector;

public class bs {

    private final Vector names = new Vector();
    private final Hashtable themes = new Hashtable();

    /**
     * Reads the resource file at the path in the JAR.
     */
    public static bs a(String path) throws IOException {
        InputStream in = bs.class.getResourceAsStream(path);
        if (in == null) {
            throw new IOException("no resource " + path);
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[512];
        for (int read; (read = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, read);
        }
        in.close();
        bs file = new bs();
        Hashtable theme = null;
        String rest = new String(bytes.toByteArray(), "UTF-8");
        while (rest.length() > 0) {
            int end = rest.indexOf('\n') < 0 ? rest.length() : rest.indexOf('\n');
            String line = rest.substring(0, end).trim();
            rest = rest.substring(Math.min(end + 1, rest.length()));
            int equals = line.indexOf('=');
            if (line.startsWith("[") && line.endsWith("]")) {
                theme = new Hashtable();
                file.names.addElement(line.substring(1, line.length() - 1));
                file.themes.put(line.substring(1, line.length() - 1), theme);
            } else if (theme != null && equals > 0) {
                theme.put(line.substring(0, equals).trim(), line.substring(equals + 1).trim());
            }
        }
        return file;
    }

    /**
     * The names of the themes, in the order of the file.
     */
    public String[] a_2() {
        String[] list = new String[names.size()];
        names.copyInto(list);
        return list;
    }

    /**
     * The named theme: keys to values.
     */
    public Hashtable a_4(String name) {
        return (Hashtable) themes.get(name);
    }
}
