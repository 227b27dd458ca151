/*
 * Stand-in for the UI toolkit's size (obfuscated name aw).
 */
public class aw {

    final int width;
    final int height;

    public aw(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
