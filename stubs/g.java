/*
 * Stand-in for the UI toolkit's button (obfuscated name g): a focusable label that sends its
 * command to the form's listeners on Fire or a tap.
 */
public class g extends bt {

    private final ay command;

    public g(ay command) {
        super("Button", command.label);
        this.command = command;
        focusable = true;
    }

    /**
     * Sets the icon; null for none.
     */
    public void a(ca icon) {
        this.icon = icon;
    }

    /**
     * Sets the text; null for none.
     */
    public void a_13(String text) {
        this.text = text;
    }

    void fire() {
        ab.post(form(), command);
    }
}
