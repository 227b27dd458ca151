/**
 * Places children left to right and wraps to a new row when a child does not fit.
 * <p/>
 * Margin and padding sides are indexed 0 top, 1 left, 2 bottom, 3 right.
 */
public final class FlowLayout extends cg {

    private int gap = 0;
    // 3 aligns each row to the end, 4 centres it, any other value leaves it at the start
    private int alignment = 1;
    /**
     * When true, distributeExtra widens the children of each finished row to use up its leftover
     * width; only setFill changes it, and equals compares it.
     */
    private boolean fill;

    /**
     * Creates a FlowLayout with rows kept at the start.
     */
    public FlowLayout() {
    }

    /**
     * Creates a FlowLayout with the given row alignment.
     */
    public FlowLayout(int align) {
        alignment = align;
    }

    /**
     * Lays out the children of the given container row by row.
     */
    public final void a_2(h container) {
        // x starts at the container's side-1 value from a_11().a, taken with the container's r_3()
        // flag, and marks where the next child on the current row begins.
        int x = container.a_11().a(container.r_3(), 1);
        // width is a_16() minus d_3(), the side-3 value and the starting x; every row is measured
        // against it.
        int width = container.a_16() - container.d_3() - container.a_11().a(container.r_3(), 3) - x;
        boolean rtl = container.r_3();
        if (rtl) {
            x += container.d_3();
        }
        // initX keeps the row start, so each wrapped row restarts from it and right-to-left
        // positions are mirrored against it.
        int initX = x;
        int y = container.a_11().a(false, 0);
        int maxComponentHeight = 0;
        // rowStart is the first child of the current row; the half-open range rowStart..iter is
        // what alignRow and distributeExtra receive.
        int rowStart = 0;
        int componentCount = container.c_8();
        for (int iter = 0; iter < componentCount; iter++) {
            ak p = container.a(iter);
            br margin = p.a_11();

            // The width passed to p.h is capped at width minus the child's side-1 and side-3
            // values: with width 200 and sides 5 and 5, a child reporting 250 is given 190.
            int prefW = Math.min(width - (margin.b(false, 1) + margin.b(false, 3)), p.l());
            p.h(prefW);
            p.i(p.m());
            // A child wraps only when x has moved off the row start and its right edge would pass
            // width, so the first child of a row stays on it even when wider.
            if (x != container.a_11().a(rtl, 1) && x + p.l() > width) {
                // The finished row is aligned with width - x as its free space and stretched if
                // fill is set, before this child opens the next row.
                alignRow(container, 0, y, width - x, maxComponentHeight, rowStart, iter);
                distributeExtra(container, width, rowStart, iter);
                int childX = initX + p.a_11().b(false, 1);
                y += maxComponentHeight;
                if (rtl) {
                    // Right to left, the child is mirrored: width 200, initX 10, childX 15 and
                    // p.l() 50 give 200 + 10 - 5 - 50 = 155, never below the side-1 value.
                    p.e(Math.max(width + initX - (childX - initX) - p.l(), margin.b(false, 1)));
                } else {
                    p.e(childX);
                }
                p.f(y + p.a_11().b(false, 0));
                maxComponentHeight = p.m()
                        + p.a_11().b(false, 0)
                        + p.a_11().b(false, 2);
                x = childX + (p.l() + p.a_11().b(false, 3));
                rowStart = iter;
            } else {
                int childX = x + p.a_11().b(false, 1);
                if (rtl) {
                    p.e(Math.max(width + initX - (childX - initX) - p.l(), margin.b(false, 1)));
                } else {
                    p.e(childX);
                }
                p.f(y + p.a_11().b(p.r_3(), 0));
                x = childX + (p.l() + p.a_11().b(false, 3));
                maxComponentHeight = Math.max(
                        maxComponentHeight,
                        p.m()
                                + p.a_11().b(false, 0)
                                + p.a_11().b(false, 2));
            }
        }

        // The last row never meets the wrap test, so it is finished here; with no children both
        // ranges are empty and nothing moves.
        alignRow(container, 0, y, width - x,
                maxComponentHeight, rowStart, componentCount);
        distributeExtra(container, width, rowStart, componentCount);
    }

    private void distributeExtra(h parent, int width, int startIndex, int endIndex) {
        if (fill) {
            int leftover = width;
            for (int iter = startIndex; iter < endIndex; iter++) {
                leftover -= parent.a(iter).j() + parent.a(iter).a_11().b(false, 1)
                        + parent.a(iter).a_11().b(false, 3);
            }
            if (leftover > 0 && endIndex - startIndex > 0) {
                // share goes to every child but the last, which gets share plus the remainder:
                // leftover 23 over 3 children gives share 7 and back 9.
                int share = leftover / (endIndex - startIndex);
                int back = share + leftover % (endIndex - startIndex);

                if (share > 0) {
                    boolean rtl = parent.r_3();
                    // x sums the growth already given, so each child shifts clear of its widened
                    // predecessors; left to right the shifts in the example are 0, 7 and 14.
                    int x = 0;
                    for (int iter = startIndex; iter < endIndex - 1; iter++) {
                        ak p = parent.a(iter);

                        p.h(p.j() + share);

                        if (rtl) {
                            x += share;
                            p.e(p.h_2() - x);
                        } else {
                            p.e(p.h_2() + x);
                            x += share;
                        }
                    }
                    ak p = parent.a(endIndex - 1);
                    if (rtl) {
                        p.e(p.h_2() - (x + back));
                    } else {
                        p.e(p.h_2() + x);
                    }
                    p.h(p.j() + back);
                    return;
                }
                // When leftover is smaller than the child count, share is 0 and back equals
                // leftover, so only the last child grows and nothing moves.
                ak p = parent.a(endIndex - 1);
                p.h(p.j() + back);
            }
        }
    }

    private void alignRow(h parent, int x,
            int y, int remainingWidth, int maxHeight,
            int rowStartIndex, int rowEndIndex) {
        // x arrives as 0 and becomes the offset added to each row child: remainingWidth 40 gives
        // 40 for alignment 3 and 20 for 4, negated when r_3() is true.
        switch (alignment) {
            case 3:
                if (parent.r_3()) {
                    x -= remainingWidth;
                } else {
                    x += remainingWidth;
                }
                break;
            case 4:
                if (parent.r_3()) {
                    x -= remainingWidth / 2;
                } else {
                    x += remainingWidth / 2;
                }
                break;
            default:
                break;
        }
        br pr = parent.a_11();
        int horizontalParentPadding = pr.a_7(1) + pr.a_7(3);
        for (int iter = rowStartIndex; iter < rowEndIndex; iter++) {
            ak p = parent.a(iter);
            br pm = p.a_11();
            int horizontalMargins = pm.b(false, 1) + pm.b(false, 3);
            // A child whose width plus side-1 and side-3 values reaches the parent's j() minus the
            // padding sum keeps its place.
            if (p.j() + horizontalMargins < parent.j() - horizontalParentPadding) {
                p.e(p.h_2() + x);
            }
            p.f(y + p.a_11().b(false, 0));
        }
    }

    /**
     * Computes the preferred size of the given container.
     */
    public final aw a(h parent) {
        // widthTarget is read before parent.d() runs, so for a zero width the wrap test below
        // compares 0 against the padding sum.
        int widthTarget = parent.j();
        if (widthTarget == 0) {
            parent.d();
        }
        int width = 0;
        int height = 0;
        int currentRowWidth = 0;
        int countChildren = parent.c_8();
        br pr = parent.a_11();
        int horizontalParentPadding = pr.a_7(1) + pr.a_7(3);

        for (int iter = 0; iter < countChildren; iter++) {
            ak cmp = parent.a(iter);
            height = Math.max(height, cmp.m() + cmp.a_11().b(false, 0) + cmp.a_11().b(false, 2));
            int componentWidth = cmp.l() + cmp.a_11().b(false, 3) + cmp.a_11().b(false, 1);
            currentRowWidth += componentWidth;

            // Wrap lines whenever needed
            if (widthTarget > horizontalParentPadding && currentRowWidth > widthTarget && iter > 0) {
                // Each wrap adds the height of the child that opens the new row, and the running
                // row width restarts from that child's width.
                height += cmp.m() + cmp.a_11().b(false, 0) + cmp.a_11().b(false, 2);
                width = Math.max(currentRowWidth, width);
                currentRowWidth = componentWidth;
            }
        }

        width = Math.max(currentRowWidth, width);
        return new aw(width + parent.a_11().a(false, 1) + parent.a_11().a(false, 3),
                height + parent.a_11().a(false, 0) + parent.a_11().a(false, 2));
    }

    /**
     * {@inheritDoc}
     */
    public final String toString() {
        return "FlowLayout";
    }

    /**
     * Sets whether the children stretch to fill each row.
     */
    public final void setFill(boolean fill) {
        this.fill = fill;
    }

    /**
     * {@inheritDoc}
     */
    public final boolean equals(Object o) {
        // && stops before the casts when super.equals is false; otherwise alignment and fill must
        // also match.
        return super.equals(o)
                && ((FlowLayout) o).alignment == alignment
                && ((FlowLayout) o).fill == fill;
    }
}
