/*
 * Stand-in for the UI toolkit's dialog (obfuscated name by): a form shown modally over the current
 * screen, sized to its content, for a set time.
 */
public class by extends bv {

    bq transition;
    int tint;
    private long timeout;

    public by(String title) {
        super("Dialog", title);
    }

    /**
     * The transition that shows the dialog.
     */
    public void a(bq transition) {
        this.transition = transition;
    }

    /**
     * The ARGB tint laid over the screen behind the dialog; 0 for none.
     */
    public void m(int tint) {
        this.tint = tint;
    }

    /**
     * How long the dialog shows, in milliseconds.
     */
    public void a(long timeout) {
        this.timeout = timeout;
    }

    /**
     * Shows the dialog and returns when its time has run out, with the screen before it back.
     */
    public void y() {
        ab.showDialog(this);
        long end = System.currentTimeMillis() + timeout;
        try {
            for (long left; (left = end - System.currentTimeMillis()) > 0; ) {
                boolean fading = transition != null && transition.alpha() < 255;
                Thread.sleep(fading ? Math.min(left, 40) : left);
                ab.repaintScreen();
            }
        } catch (InterruptedException e) {
        }
        ab.hideDialog(this);
    }
}
