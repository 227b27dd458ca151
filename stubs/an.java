/*
 * Stand-in for the UI toolkit's table layout (obfuscated name an): cells fill row by row in the
 * order the children are added, each row as tall as its tallest cell. Constraints are k objects.
 */
public class an extends cg {

    private final int columns;

    public an(int rows, int columns) {
        this.columns = columns;
    }

    /**
     * A new cell constraint.
     */
    public static k a_4() {
        return new k();
    }

    public void a_2(h parent) {
        br padding = parent.a_11();
        boolean rtl = parent.r_3();
        int left = padding.a(rtl, 1);
        int[] starts = startColumns(parent);
        int[] widths = columnWidths(parent, starts,
                parent.a_16() - parent.d_3() - left - padding.a(rtl, 3));
        int y = padding.a(false, 0);
        int rowHeight = 0;
        for (int i = 0; i < parent.c_8(); i++) {
            ak child = parent.a(i);
            k cell = cell(parent, i);
            int column = starts[i];
            if (column == 0) {
                y += rowHeight;
                rowHeight = 0;
            }
            int x = left;
            int width = 0;
            for (int col = 0; col < columns && col < column + cell.span; col++) {
                if (col < column) {
                    x += widths[col];
                } else {
                    width += widths[col];
                }
            }
            br margin = child.a_11();
            x += margin.b(rtl, 1);
            width -= margin.b(rtl, 1) + margin.b(rtl, 3);
            int childWidth = cell.align == 0 ? width : Math.min(width, child.l());
            if (cell.align == 4) {
                x += (width - childWidth) / 2;
            } else if (cell.align == 3) {
                x += width - childWidth;
            }
            child.e(x);
            child.f(y + margin.b(false, 0));
            child.h(childWidth);
            child.i(child.m());
            rowHeight = Math.max(rowHeight, child.m() + margin.b(false, 0) + margin.b(false, 2));
        }
    }

    public aw a(h parent) {
        int width = 0;
        int height = 0;
        int rowHeight = 0;
        int[] starts = startColumns(parent);
        for (int i = 0; i < parent.c_8(); i++) {
            ak child = parent.a(i);
            k cell = cell(parent, i);
            if (starts[i] == 0) {
                height += rowHeight;
                rowHeight = 0;
            }
            br margin = child.a_11();
            int cellWidth = child.l() + margin.b(false, 1) + margin.b(false, 3);
            width = Math.max(width, cell.percent > 0 ? cellWidth * 100 / cell.percent
                    : cellWidth * columns / cell.span);
            rowHeight = Math.max(rowHeight, child.m() + margin.b(false, 0) + margin.b(false, 2));
        }
        br padding = parent.a_11();
        return new aw(width + padding.a_7(1) + padding.a_7(3),
                height + rowHeight + padding.a_7(0) + padding.a_7(2));
    }

    /**
     * The column each child's cell starts at, filling row by row; 0 starts a row.
     */
    private int[] startColumns(h parent) {
        int[] starts = new int[parent.c_8()];
        int column = 0;
        for (int i = 0; i < starts.length; i++) {
            int span = cell(parent, i).span;
            column = column > 0 && column + span > columns ? 0 : column;
            starts[i] = column;
            column += span;
        }
        return starts;
    }

    /**
     * Columns given a percentage take that share of the inner width; the others share the rest.
     */
    private int[] columnWidths(h parent, int[] starts, int innerWidth) {
        int[] percents = new int[columns];
        for (int i = 0; i < starts.length; i++) {
            k cell = cell(parent, i);
            if (cell.span == 1 && starts[i] < columns) {
                percents[starts[i]] = Math.max(percents[starts[i]], cell.percent);
            }
        }
        int[] widths = new int[columns];
        int rest = innerWidth;
        int free = 0;
        for (int col = 0; col < columns; col++) {
            widths[col] = innerWidth * percents[col] / 100;
            rest -= widths[col];
            free += percents[col] == 0 ? 1 : 0;
        }
        for (int col = 0; col < columns; col++) {
            if (percents[col] == 0) {
                widths[col] = rest / free;
            }
        }
        return widths;
    }

    private static k cell(h parent, int index) {
        Object constraint = parent.constraint(index);
        return constraint instanceof k ? (k) constraint : new k();
    }
}
