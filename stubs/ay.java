/*
 * Stand-in for the UI toolkit's command (obfuscated name ay), shown as an lcdui command on the
 * phone's soft keys or menu.
 */
import javax.microedition.lcdui.Command;

public class ay {

    final String label;
    final Command command;

    public ay(String label) {
        this.label = label;
        command = new Command(label, Command.SCREEN, 1);
    }
}
