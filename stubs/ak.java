/*
 * Stand-in for the UI toolkit's component (obfuscated name ak), which came bundled in the MIDlet
 * and no registry serves. Geometry is relative to the parent's top-left corner.
 */
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class ak {

    private final br style;
    private int x;
    private int y;
    private int width;
    private int height;
    h parent;
    boolean focusable;

    ak(String uiid) {
        style = new br(uiid);
    }

    /**
     * The style, from the theme for this kind of component.
     */
    public br a_11() {
        return style;
    }

    /**
     * Preferred width: content plus padding.
     */
    public int l() {
        return contentWidth() + style.a(false, 1) + style.a(false, 3);
    }

    /**
     * Preferred height: content plus padding.
     */
    public int m() {
        return contentHeight() + style.a(false, 0) + style.a(false, 2);
    }

    public void h(int width) {
        this.width = width;
    }

    public void i(int height) {
        this.height = height;
    }

    public void e(int x) {
        this.x = x;
    }

    public void f(int y) {
        this.y = y;
    }

    public int j() {
        return width;
    }

    public int h_2() {
        return x;
    }

    int top() {
        return y;
    }

    int height() {
        return height;
    }

    /**
     * Whether the component lays out right to left, as the theme says.
     */
    public boolean r_3() {
        return style.rtl;
    }

    int contentWidth() {
        return 0;
    }

    int contentHeight() {
        return 0;
    }

    /**
     * Paints the component at the origin of g; the focused one in inverted colours.
     */
    void paint(Graphics g) {
        bv form = form();
        boolean focused = form != null && form.focused == this;
        g.setColor(focused ? style.fgColor : style.bgColor);
        g.fillRect(0, 0, width, height);
        g.setColor(focused ? style.bgColor : style.fgColor);
        g.setFont(Font.getDefaultFont());
        paintContent(g, style.a(false, 1), style.a(false, 0));
    }

    void paintContent(Graphics g, int left, int top) {
    }

    /**
     * What Fire or a tap does to the component when it has the focus.
     */
    void fire() {
    }

    bv form() {
        ak component = this;
        while (component != null && !(component instanceof bv)) {
            component = component.parent;
        }
        return (bv) component;
    }

    /**
     * The top of the component within its form's content.
     */
    int topInForm() {
        int sum = 0;
        for (ak component = this; !(component instanceof bv); component = component.parent) {
            sum += component.y;
        }
        return sum;
    }
}
