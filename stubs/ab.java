/*
 * Stand-in for the UI toolkit's display binding (obfuscated name ab), which came bundled in the
 * MIDlet and no registry serves. One Canvas paints the shown form and a dialog over it; keys and
 * taps go to them; the form's commands are the canvas's lcdui commands; chosen commands reach the
 * form's listeners on a thread of the toolkit's own.
 */
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextBox;
import javax.microedition.midlet.MIDlet;

public class ab extends Canvas implements CommandListener, Runnable {

    static ab canvas;

    private final Display display;
    private final Vector events = new Vector();
    private final Command ok = new Command("OK", Command.OK, 1);
    Vector shownCommands = new Vector();
    bv form;
    by dialog;
    private TextBox editor;
    private av edited;

    private ab(MIDlet midlet) {
        display = Display.getDisplay(midlet);
        setCommandListener(this);
    }

    /**
     * Binds the toolkit to the MIDlet's display.
     */
    public static void a(MIDlet midlet) {
        canvas = new ab(midlet);
        new Thread(canvas).start();
    }

    static void show(bv form) {
        form.place(0, 0, canvas.getWidth(), canvas.getHeight());
        canvas.form = form;
        canvas.showCommands(form.commands);
        canvas.display.setCurrent(canvas);
        canvas.repaint();
    }

    static void showDialog(by dialog) {
        int screenWidth = canvas.getWidth();
        int screenHeight = canvas.getHeight();
        int width = Math.min(dialog.l(), screenWidth - 8);
        dialog.place(0, 0, width, screenHeight);
        int height = Math.min(dialog.titleHeight() + dialog.m(), screenHeight - 8);
        dialog.place((screenWidth - width) / 2, (screenHeight - height) / 2, width, height);
        if (dialog.transition != null) {
            dialog.transition.start();
        }
        canvas.dialog = dialog;
        canvas.showCommands(dialog.commands);
        canvas.display.setCurrent(canvas);
        canvas.repaint();
    }

    static void hideDialog(by dialog) {
        if (canvas.dialog == dialog) {
            canvas.dialog = null;
            canvas.showCommands(canvas.form != null ? canvas.form.commands : new Vector());
            canvas.repaint();
        }
    }

    static void repaintScreen() {
        canvas.repaint();
    }

    /**
     * Opens the phone's TextBox on the area's text; its OK puts the text back.
     */
    static void edit(av area) {
        String text = area.text == null ? "" : area.text;
        canvas.editor = new TextBox("", text, Math.max(256, text.length()), area.constraint);
        canvas.editor.addCommand(canvas.ok);
        canvas.editor.setCommandListener(canvas);
        canvas.edited = area;
        canvas.display.setCurrent(canvas.editor);
    }

    /**
     * Hands the command to the form's listeners on the toolkit's thread.
     */
    static void post(bv form, ay command) {
        synchronized (canvas.events) {
            canvas.events.addElement(new Object[] {form, command});
            canvas.events.notify();
        }
    }

    public void run() {
        while (true) {
            Object[] event;
            synchronized (events) {
                while (events.isEmpty()) {
                    try {
                        events.wait();
                    } catch (InterruptedException e) {
                        return;
                    }
                }
                event = (Object[]) events.elementAt(0);
                events.removeElementAt(0);
            }
            ((bv) event[0]).notifyListeners((ay) event[1]);
        }
    }

    public void commandAction(Command command, Displayable shown) {
        if (shown == editor) {
            edited.a_13(editor.getString());
            display.setCurrent(this);
            return;
        }
        bv target = target();
        for (int i = 0; target != null && i < shownCommands.size(); i++) {
            if (((ay) shownCommands.elementAt(i)).command == command) {
                post(target, (ay) shownCommands.elementAt(i));
            }
        }
    }

    private void showCommands(Vector commands) {
        for (int i = 0; i < shownCommands.size(); i++) {
            removeCommand(((ay) shownCommands.elementAt(i)).command);
        }
        shownCommands = commands;
        for (int i = 0; i < commands.size(); i++) {
            addCommand(((ay) commands.elementAt(i)).command);
        }
    }

    private bv target() {
        return dialog != null ? dialog : form;
    }

    protected void keyPressed(int keyCode) {
        bv target = target();
        int action = getGameAction(keyCode);
        if (target != null && (action == UP || action == DOWN)) {
            target.moveFocus(action == UP ? -1 : 1);
        } else if (target != null && action == FIRE && target.focused != null) {
            target.focused.fire();
        }
        repaint();
    }

    protected void pointerPressed(int x, int y) {
        bv target = target();
        if (target != null) {
            ak component = target.componentAt(x - target.h_2(),
                    y - target.top() - target.titleHeight() + target.scrollY);
            if (component != null && component.focusable) {
                target.focused = component;
                component.fire();
            }
        }
        repaint();
    }

    protected void paint(Graphics g) {
        int width = getWidth();
        int height = getHeight();
        g.setColor(0xffffff);
        g.fillRect(0, 0, width, height);
        bv shownForm = form;
        if (shownForm != null) {
            g.translate(shownForm.h_2(), shownForm.top());
            shownForm.paintForm(g);
            g.translate(-g.getTranslateX(), -g.getTranslateY());
            g.setClip(0, 0, width, height);
        }
        by shownDialog = dialog;
        if (shownDialog == null) {
            return;
        }
        if (shownDialog.tint != 0) {
            int[] row = new int[width];
            for (int i = 0; i < width; i++) {
                row[i] = shownDialog.tint;
            }
            for (int y = 0; y < height; y++) {
                g.drawRGB(row, 0, width, 0, y, width, 1, true);
            }
        }
        int alpha = shownDialog.transition == null ? 255 : shownDialog.transition.alpha();
        int dialogWidth = shownDialog.j();
        int dialogHeight = shownDialog.titleHeight() + shownDialog.height();
        if (alpha < 255) {
            // fades in: drawn off screen, then laid over the screen with the transition's opacity
            Image image = Image.createImage(dialogWidth, dialogHeight);
            shownDialog.paintForm(image.getGraphics());
            int[] rgb = new int[dialogWidth * dialogHeight];
            image.getRGB(rgb, 0, dialogWidth, 0, 0, dialogWidth, dialogHeight);
            for (int i = 0; i < rgb.length; i++) {
                rgb[i] = alpha << 24 | rgb[i] & 0xffffff;
            }
            g.drawRGB(rgb, 0, dialogWidth, shownDialog.h_2(), shownDialog.top(), dialogWidth,
                    dialogHeight, true);
        } else {
            g.translate(shownDialog.h_2(), shownDialog.top());
            shownDialog.paintForm(g);
            g.translate(-g.getTranslateX(), -g.getTranslateY());
            g.setClip(0, 0, width, height);
        }
        g.setColor(shownDialog.a_11().fgColor);
        g.drawRect(shownDialog.h_2() - 1, shownDialog.top() - 1, dialogWidth + 1, dialogHeight + 1);
    }
}
