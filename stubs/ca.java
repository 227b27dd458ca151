/*
 * Stand-in for the UI toolkit's image (obfuscated name ca): a MIDP image used as an icon.
 */
import javax.microedition.lcdui.Image;

public class ca {

    final Image image;

    private ca(Image image) {
        this.image = image;
    }

    public static ca b(Image image) {
        return new ca(image);
    }
}
