/*
 * Stand-in for the UI toolkit's container (obfuscated name h). Its layout is FlowLayout until
 * another is set.
 */
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class h extends ak {

    static final int SCROLLBAR_WIDTH = 3;

    private final Vector children = new Vector();
    private final Vector constraints = new Vector();
    private cg layout = new FlowLayout();
    private boolean laidOut;

    h(String uiid) {
        super(uiid);
    }

    /**
     * The number of children.
     */
    public int c_8() {
        return children.size();
    }

    /**
     * The child at the index.
     */
    public ak a(int index) {
        return (ak) children.elementAt(index);
    }

    Object constraint(int index) {
        return constraints.elementAt(index);
    }

    /**
     * The width to lay the children out in.
     */
    public int a_16() {
        return j();
    }

    /**
     * The scrollbar's width while the content is taller than the container, else 0.
     */
    public int d_3() {
        return m() > height() ? SCROLLBAR_WIDTH : 0;
    }

    /**
     * Marks the preferred size and the layout stale.
     */
    public void d() {
        laidOut = false;
    }

    public void a(cg layout) {
        this.layout = layout;
        d();
    }

    /**
     * Adds a child with a constraint for the layout.
     */
    public void a(Object constraint, ak child) {
        child.parent = this;
        children.addElement(child);
        constraints.addElement(constraint);
        d();
    }

    /**
     * Adds a child without a constraint.
     */
    public void a_17(ak child) {
        a(null, child);
    }

    public int l() {
        return layout.a(this).width;
    }

    public int m() {
        return layout.a(this).height;
    }

    void layout() {
        if (!laidOut) {
            laidOut = true;
            layout.a_2(this);
        }
        for (int i = 0; i < c_8(); i++) {
            if (a(i) instanceof h) {
                ((h) a(i)).layout();
            }
        }
    }

    void paint(Graphics g) {
        layout();
        super.paint(g);
        for (int i = 0; i < c_8(); i++) {
            ak child = a(i);
            g.translate(child.h_2(), child.top());
            child.paint(g);
            g.translate(-child.h_2(), -child.top());
        }
    }

    /**
     * The innermost child at the point, or null.
     */
    ak componentAt(int x, int y) {
        for (int i = c_8() - 1; i >= 0; i--) {
            ak child = a(i);
            int left = x - child.h_2();
            int top = y - child.top();
            if (left >= 0 && top >= 0 && left < child.j() && top < child.height()) {
                return child instanceof h ? ((h) child).componentAt(left, top) : child;
            }
        }
        return null;
    }

    void addFocusable(Vector chain) {
        for (int i = 0; i < c_8(); i++) {
            if (a(i).focusable) {
                chain.addElement(a(i));
            }
            if (a(i) instanceof h) {
                ((h) a(i)).addFocusable(chain);
            }
        }
    }
}
