/*
 * Stand-in for the UI toolkit's border layout (obfuscated name bx): the "Center" child, the only
 * place used, fills the container's inner area.
 */
public class bx extends cg {

    public void a_2(h parent) {
        ak center = center(parent);
        if (center != null) {
            br padding = parent.a_11();
            br margin = center.a_11();
            boolean rtl = parent.r_3();
            int left = padding.a(rtl, 1) + margin.b(rtl, 1);
            int top = padding.a(false, 0) + margin.b(false, 0);
            center.e(left);
            center.f(top);
            center.h(parent.a_16() - parent.d_3() - left - padding.a(rtl, 3) - margin.b(rtl, 3));
            center.i(parent.height() - top - padding.a(false, 2) - margin.b(false, 2));
        }
    }

    public aw a(h parent) {
        br padding = parent.a_11();
        int width = padding.a_7(1) + padding.a_7(3);
        int height = padding.a_7(0) + padding.a_7(2);
        // Children under other constraints are neither placed nor counted here, unlike the
        // toolkit's border layout, which also places North, South, East and West.
        ak center = center(parent);
        if (center != null) {
            br margin = center.a_11();
            width += center.l() + margin.b(false, 1) + margin.b(false, 3);
            height += center.m() + margin.b(false, 0) + margin.b(false, 2);
        }
        return new aw(width, height);
    }

    private static ak center(h parent) {
        for (int i = 0; i < parent.c_8(); i++) {
            if ("Center".equals(parent.constraint(i))) {
                return parent.a(i);
            }
        }
        return null;
    }
}
