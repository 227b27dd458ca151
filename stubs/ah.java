/*
 * Stand-in for the UI toolkit's UI manager (obfuscated name ah), which came bundled in the MIDlet
 * and no registry serves: it holds the theme that components take their style from.
 */
import java.util.Hashtable;

public class ah {

    private static final ah instance = new ah();
    private Hashtable theme = new Hashtable();

    public static ah a() {
        return instance;
    }

    /**
     * Makes the table the theme: keys "UIID.key", or a plain "key" for every kind of component.
     */
    public void a(Hashtable theme) {
        this.theme = theme;
    }

    String value(String uiid, String key) {
        Object value = theme.get(uiid + "." + key);
        return (String) (value != null ? value : theme.get(key));
    }
}
