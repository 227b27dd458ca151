/*
 * Stand-in for the UI toolkit's text area (obfuscated name av): text broken at new lines and
 * wrapped at words to its width. An editable area takes the focus, and Fire opens the phone's
 * TextBox to edit it.
 */
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class av extends ak {

    String text;
    final int constraint;
    private final int rows;
    private final int columns;

    public av(String text) {
        this(1, 1, 0);
        this.text = text;
    }

    public av(int rows, int columns, int constraint) {
        super("TextArea");
        this.rows = rows;
        this.columns = columns;
        this.constraint = constraint;
        focusable = true;
    }

    /**
     * Sets whether the text can be edited.
     */
    public void a(boolean editable) {
        focusable = editable;
    }

    /**
     * Sets the text.
     */
    public void a_13(String text) {
        this.text = text;
        if (parent != null) {
            parent.d();
        }
    }

    int contentWidth() {
        Font font = Font.getDefaultFont();
        int width = columns * font.charWidth('M');
        Vector lines = lines(Integer.MAX_VALUE);
        for (int i = 0; i < lines.size(); i++) {
            width = Math.max(width, font.stringWidth((String) lines.elementAt(i)));
        }
        return width;
    }

    int contentHeight() {
        Vector lines = lines(j() > 0 ? innerWidth() : contentWidth());
        return Math.max(rows, lines.size()) * Font.getDefaultFont().getHeight();
    }

    void paintContent(Graphics g, int left, int top) {
        Vector lines = lines(innerWidth());
        for (int i = 0; i < lines.size(); i++) {
            g.drawString((String) lines.elementAt(i), left, top + i * g.getFont().getHeight(),
                    Graphics.TOP | Graphics.LEFT);
        }
    }

    void fire() {
        ab.edit(this);
    }

    private int innerWidth() {
        return j() - a_11().a(false, 1) - a_11().a(false, 3);
    }

    /**
     * The lines of the text at the given width: broken at '\n', wrapped at the last space that
     * fits, and within a word too long for a line.
     */
    private Vector lines(int width) {
        Font font = Font.getDefaultFont();
        Vector lines = new Vector();
        String rest = text == null ? "" : text;
        while (true) {
            int newLine = rest.indexOf('\n');
            String paragraph = newLine < 0 ? rest : rest.substring(0, newLine);
            do {
                int end = paragraph.length();
                while (end > 1 && font.substringWidth(paragraph, 0, end) > width) {
                    int space = paragraph.lastIndexOf(' ', end - 1);
                    end = space > 0 ? space : end - 1;
                }
                lines.addElement(paragraph.substring(0, end));
                paragraph = paragraph.substring(end).trim();
            } while (paragraph.length() > 0);
            if (newLine < 0) {
                return lines;
            }
            rest = rest.substring(newLine + 1);
        }
    }
}
