/*
 * Plain stand-in for the ad network's banner (obfuscated name am): its kind, "image" or "text",
 * and its payload, an Image or a String.
 */
public class am {

    private final String kind;
    private final Object payload;

    am(String kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    public String a() {
        return kind;
    }

    public Object a_2() {
        return payload;
    }
}
