/*
 * Stand-in for the UI toolkit's action listener (obfuscated name bh).
 */
public interface bh {

    void actionPerformed(al event);
}
