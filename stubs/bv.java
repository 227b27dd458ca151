/*
 * Stand-in for the UI toolkit's form (obfuscated name bv): a title bar over content that scrolls
 * when it is taller than the screen, with commands and action listeners.
 */
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class bv extends h {

    final Vector commands = new Vector();
    final String title;
    private final br titleStyle = new br("Title");
    private final Vector listeners = new Vector();
    ak focused;
    int scrollY;

    public bv(String title) {
        this("Form", title);
    }

    bv(String uiid, String title) {
        super(uiid);
        this.title = title;
    }

    /**
     * Adds a listener for the form's commands.
     */
    public void a(bh listener) {
        listeners.addElement(listener);
    }

    /**
     * Adds a command to the form.
     */
    public void f(ay command) {
        commands.addElement(command);
    }

    /**
     * Makes the form the shown screen.
     */
    public void y() {
        ab.show(this);
    }

    void notifyListeners(ay command) {
        al event = new al(command);
        for (int i = 0; i < listeners.size(); i++) {
            ((bh) listeners.elementAt(i)).actionPerformed(event);
        }
    }

    int titleHeight() {
        return Font.getDefaultFont().getHeight() + titleStyle.a_7(0) + titleStyle.a_7(2);
    }

    /**
     * Places the form, title included, and lays its content out below the title.
     */
    void place(int x, int y, int width, int height) {
        e(x);
        f(y);
        h(width);
        i(height - titleHeight());
        d();
        layout();
        if (focused == null) {
            moveFocus(1);
        }
    }

    /**
     * Moves the focus to the next or previous focusable component and scrolls it into view.
     */
    void moveFocus(int step) {
        Vector chain = new Vector();
        addFocusable(chain);
        int index = chain.indexOf(focused) + step;
        if (index >= 0 && index < chain.size()) {
            focused = (ak) chain.elementAt(index);
            int top = focused.topInForm();
            scrollY = Math.max(Math.min(scrollY, top), top + focused.height() - height());
        }
    }

    /**
     * Paints the title and the visible part of the content at the origin of g.
     */
    void paintForm(Graphics g) {
        int titleHeight = titleHeight();
        g.setColor(titleStyle.bgColor);
        g.fillRect(0, 0, j(), titleHeight);
        g.setColor(titleStyle.fgColor);
        g.setFont(Font.getDefaultFont());
        g.drawString(title, titleStyle.a_7(1), titleStyle.a_7(0), Graphics.TOP | Graphics.LEFT);
        g.clipRect(0, titleHeight, j(), height());
        g.setColor(a_11().bgColor);
        g.fillRect(0, titleHeight, j(), height());
        g.translate(0, titleHeight - scrollY);
        paint(g);
        g.translate(0, scrollY - titleHeight);
        int scrollbar = d_3();
        if (scrollbar > 0) {
            g.setColor(a_11().fgColor);
            g.fillRect(j() - scrollbar, titleHeight + scrollY * height() / m(), scrollbar,
                    height() * height() / m());
        }
    }
}
