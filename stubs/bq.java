/*
 * Stand-in for the UI toolkit's transition (obfuscated name bq): a fade-in of a given length.
 */
public class bq {

    private final int duration;
    private long start;

    private bq(int duration) {
        this.duration = duration;
    }

    /**
     * A fade of the given length in milliseconds.
     */
    public static bq a(int duration) {
        return new bq(duration);
    }

    void start() {
        start = System.currentTimeMillis();
    }

    /**
     * The opacity, 0 to 255, of what fades in.
     */
    int alpha() {
        long passed = System.currentTimeMillis() - start;
        return passed >= duration ? 255 : (int) (255 * passed / duration);
    }
}
