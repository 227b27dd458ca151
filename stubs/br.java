/*
 * Stand-in for the UI toolkit's style (obfuscated name br): the colours, padding and margin of
 * one kind of component, read from the theme when the component is made.
 * Sides are indexed 0 top, 1 left, 2 bottom, 3 right; right-to-left swaps 1 and 3.
 */
public class br {

    final int fgColor;
    final int bgColor;
    final boolean rtl;
    private final int[] padding;
    private final int[] margin;

    br(String uiid) {
        ah manager = ah.a();
        fgColor = color(manager.value(uiid, "fgColor"), 0x000000);
        bgColor = color(manager.value(uiid, "bgColor"), 0xffffff);
        padding = sides(manager.value(uiid, "padding"), 1);
        margin = sides(manager.value(uiid, "margin"), 0);
        rtl = "true".equals(manager.value(uiid, "rtl"));
    }

    /**
     * Padding on the given side.
     */
    public int a(boolean rtl, int side) {
        return padding[swap(rtl, side)];
    }

    /**
     * Margin on the given side.
     */
    public int b(boolean rtl, int side) {
        return margin[swap(rtl, side)];
    }

    /**
     * Padding on the given side, left to right.
     */
    public int a_7(int side) {
        return padding[side];
    }

    private static int swap(boolean rtl, int side) {
        return rtl && side % 2 == 1 ? 4 - side : side;
    }

    private static int color(String hex, int fallback) {
        return hex == null ? fallback : Integer.parseInt(hex.trim(), 16);
    }

    private static int[] sides(String list, int fallback) {
        int[] values = {fallback, fallback, fallback, fallback};
        for (int side = 0; list != null && side < 4; side++) {
            int comma = list.indexOf(',');
            values[side] = Integer.parseInt((comma < 0 ? list : list.substring(0, comma)).trim());
            list = comma < 0 ? null : list.substring(comma + 1);
        }
        return values;
    }
}
