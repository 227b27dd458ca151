/*
 * Stand-in for the UI toolkit's table layout constraint (obfuscated name k), made by an.a_4().
 */
public class k {

    int span = 1;
    int percent;
    // 0 fills the cell; 1 start, 3 end, 4 centre keep the preferred width
    int align;

    /**
     * The number of columns the cell spans.
     */
    public void a(int span) {
        this.span = span;
    }

    /**
     * The cell's width as a percentage of the table's inner width.
     */
    public void b(int percent) {
        this.percent = percent;
    }

    /**
     * The alignment of the component in its cell.
     */
    public void c(int align) {
        this.align = align;
    }
}
