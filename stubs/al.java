/*
 * Stand-in for the UI toolkit's action event (obfuscated name al).
 */
public class al {

    private final ay command;

    al(ay command) {
        this.command = command;
    }

    /**
     * The command that was chosen.
     */
    public ay a_2() {
        return command;
    }
}
