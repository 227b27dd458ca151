/*
 * Lays out fixed-size boxes in a container through FlowLayout and checks the positions, widths and
 * preferred sizes that come out, as well as FlowLayout's equality. Every test goes through
 * laidOut, which builds, sizes and lays out the container. theme() writes into one Hashtable that
 * ah holds as the whole theme, so a key a test adds steers every later layout in that test.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Hashtable;

import org.junit.Before;
import org.junit.Test;

/**
 * FlowLayout on the toolkit's containers, with no padding or margins unless a test sets them.
 */
public class FlowLayoutTest {

    /**
     * JUnit makes a fresh test object for each test, so each test starts from a new, empty table.
     * Installing it in plainTheme drops keys, such as Container.padding, that an earlier test
     * added.
     */
    private final Hashtable theme = new Hashtable();

    @Before
    public void plainTheme() {
        theme("padding", "0,0,0,0");
    }

    /**
     * ah keeps this very table, not a copy, so the put already changes the theme; handing it over
     * again also covers the first call from plainTheme.
     */
    private void theme(String key, String value) {
        theme.put(key, value);
        ah.a().a(theme);
    }

    /**
     * The "Box" id is what the "Box.margin" key below targets. l and m are overridden, so the
     * preferred size stays fixed whatever padding the theme gives.
     */
    private static ak box(int width, int height) {
        return new ak("Box") {
            public int l() {
                return width;
            }

            public int m() {
                return height;
            }
        };
    }

    /** A container of the given width with boxes 30 wide, laid out by the layout (null: its default). */
    private static h laidOut(FlowLayout layout, int width, int... heights) {
        h container = new h("Container");
        if (layout != null) {
            container.a(layout);
        }
        for (int height : heights) {
            container.a_17(box(30, height));
        }
        // A fixed height of 1000 leaves the width as the only size each test varies.
        container.h(width);
        container.i(1000);
        container.layout();
        return container;
    }

    @Test
    public void childrenWrapIntoRowsAsTallAsTheirTallestChild() {
        // Width 70 fits two 30-wide boxes (60), so the third wraps to x 0. It lands at y 20, the
        // height of the first row's tallest box, not at the first box's 10.
        h container = laidOut(null, 70, 10, 20, 15);
        assertEquals(0, container.a(0).h_2());
        assertEquals(30, container.a(1).h_2());
        assertEquals(0, container.a(2).h_2());
        assertEquals(0, container.a(1).top());
        assertEquals(20, container.a(2).top());
    }

    @Test
    public void rowsAlignToTheEndTheCentreOrTheStart() {
        // Two boxes take 60 of 100, leaving 40. Alignment 3 puts the first box at 40, alignment 4
        // at half of that, 20, and alignment 1 at 0.
        assertEquals(40, laidOut(new FlowLayout(3), 100, 10, 10).a(0).h_2());
        assertEquals(20, laidOut(new FlowLayout(4), 100, 10, 10).a(0).h_2());
        assertEquals(0, laidOut(new FlowLayout(1), 100, 10, 10).a(0).h_2());
        // The second padding value acts as the left side, moving the start-aligned box to x 5.
        theme("Container.padding", "0,5,0,0");
        assertEquals(5, laidOut(new FlowLayout(1), 100, 10).a(0).h_2());
    }

    @Test
    public void fillSharesTheLeftoverAndGivesTheLastChildTheRest() {
        FlowLayout fill = new FlowLayout();
        fill.setFill(true);
        // Three 30-wide boxes in 100 leave 10, so each box gains 3. That gives x 0 and 33 with
        // width 33, and the last box takes 100 - 66 = 34 so the row ends at the edge.
        h container = laidOut(fill, 100, 10, 10, 10);
        assertEquals(0, container.a(0).h_2());
        assertEquals(33, container.a(1).h_2());
        assertEquals(66, container.a(2).h_2());
        assertEquals(33, container.a(1).j());
        assertEquals(34, container.a(2).j());
        FlowLayout noFill = new FlowLayout();
        noFill.setFill(false);
        assertEquals(30, laidOut(noFill, 100, 10, 10, 10).a(2).j());
        // With margins of 2 on the left and right, the last filled box ends at 100 less its right
        // margin, 98. The same fill layout object is reused after the theme change.
        theme("Box.margin", "0,2,0,2");
        ak last = laidOut(fill, 100, 10, 10).a(1);
        assertEquals(98, last.h_2() + last.j());
    }

    @Test
    public void preferredSizeForOneRowAndForWrappedRows() {
        // Width 0 only builds the container here. The preferred size for one row is both widths
        // side by side, 60, by the taller box, 20.
        h container = laidOut(null, 0, 10, 20);
        aw size = new FlowLayout().a(container);
        assertEquals(60, size.width);
        assertEquals(20, size.height);
        // At width 50 the two 30-wide boxes no longer share a row, and the expected preferred
        // height becomes 40.
        container.h(50);
        assertEquals(40, new FlowLayout().a(container).height);
    }

    @Test
    public void layoutsWithTheSameAlignmentAndFillAreEqual() {
        assertTrue(new FlowLayout(3).equals(new FlowLayout(3)));
        assertFalse(new FlowLayout(3).equals(new FlowLayout(4)));
        FlowLayout fill = new FlowLayout();
        fill.setFill(true);
        assertFalse(fill.equals(new FlowLayout()));
        assertFalse(new FlowLayout().equals(new bx()));
    }
}
