/*
 * Stand-in for the UI toolkit's layout base (obfuscated name cg).
 */
public abstract class cg {

    /**
     * Lays out the children of the container.
     */
    public abstract void a_2(h container);

    /**
     * The preferred size of the container, padding included.
     */
    public abstract aw a(h container);

    /**
     * Layouts of the same class are equal; subclasses add their own settings.
     */
    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass();
    }
}
