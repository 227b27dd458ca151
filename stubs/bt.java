/*
 * Stand-in for the UI toolkit's label (obfuscated name bt): an icon and a text, either of which
 * may be missing.
 */
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class bt extends ak {

    String text;
    ca icon;

    public bt(String text) {
        this("Label", text);
    }

    bt(String uiid, String text) {
        super(uiid);
        this.text = text;
    }

    int contentWidth() {
        return iconWidth() + (text == null ? 0 : Font.getDefaultFont().stringWidth(text));
    }

    int contentHeight() {
        return Math.max(icon == null ? 0 : icon.image.getHeight(),
                text == null ? 0 : Font.getDefaultFont().getHeight());
    }

    void paintContent(Graphics g, int left, int top) {
        if (icon != null) {
            g.drawImage(icon.image, left, top, Graphics.TOP | Graphics.LEFT);
        }
        if (text != null) {
            g.drawString(text, left + iconWidth(), top, Graphics.TOP | Graphics.LEFT);
        }
    }

    private int iconWidth() {
        return icon == null ? 0 : icon.image.getWidth();
    }
}
