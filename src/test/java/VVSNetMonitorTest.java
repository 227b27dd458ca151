/*
 * Runs the VVSNetMonitor MIDlet end to end on MicroEmulator's headless runner. start sets the
 * phone properties, plus an optional banner address on the loopback server, and launches the
 * MIDlet. The tests then read the screen through the static ab.canvas and choose commands or press
 * keys on it. ab hands chosen commands to listeners on its own thread, so waitFor polls for their
 * effects. The server and the message log are shared by all tests, while banner.url and the phone
 * keys are cleared after each one.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.Callable;

import javax.microedition.lcdui.Canvas;
import javax.microedition.midlet.MIDlet;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.ui.Message;

import com.sun.net.httpserver.HttpServer;

/**
 * The MIDlet's jobs, each started afresh on MicroEmulator's headless device, with a loopback
 * server for the banner.
 */
public class VVSNetMonitorTest {

    private static HttpServer server;
    /**
     * Collects the text of every message the emulator reports; the banner test counts entries to
     * see each request made. Vector's methods are synchronized.
     */
    private static final Vector<String> messages = new Vector<>();
    private static final String[] PHONE = {"com.nokia.mid.cellid", "phone.lac", "IMSI", "phone.imei"};

    @BeforeClass
    public static void serveBanners() throws Exception {
        // Port 0 lets the system pick a free port, which is read back through getAddress when
        // building addresses.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String file = exchange.getRequestURI().getPath();
            exchange.getResponseHeaders().set("Content-Type", file.endsWith(".png") ? "image/png" : "text/plain");
            // The path resolves against the working directory, so the banner files must sit under
            // stubs/banner there. If a file is missing, readAllBytes throws before any 200
            // response is sent.
            byte[] body = Files.readAllBytes(Paths.get("stubs/banner" + file));
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        Message.addListener((level, title, text, thrown) -> messages.add(text));
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    @After
    public void clearProperties() {
        System.clearProperty("banner.url");
        for (String key : PHONE) {
            System.clearProperty(key);
        }
    }

    /**
     * A null banner leaves banner.url unset, which the no-banner test relies on. The fixed values
     * feed the expected rows, for example MCC 250 and MNC 01 taken from the IMSI digits.
     */
    private static MIDlet start(String banner) throws Exception {
        if (banner != null) {
            System.setProperty("banner.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/" + banner);
        }
        System.setProperty("com.nokia.mid.cellid", "1234");
        System.setProperty("phone.lac", "77");
        System.setProperty("IMSI", "250011234567890");
        System.setProperty("phone.imei", "356938035643809");
        // The system class loader loads the MIDlet from the test class path, and getCurrentMIDlet
        // then returns the instance just started.
        Headless.main(new String[] {"--appclassloader", "system", "VVSNetMonitor"});
        return MIDletBridge.getCurrentMIDlet();
    }

    /**
     * Calls the canvas's commandAction directly with the matching lcdui command, as a soft-key
     * press would. ab then posts it to its own thread, so the effect comes later.
     */
    private static void choose(String label) {
        for (Object command : ab.canvas.shownCommands) {
            if (((ay) command).label.equals(label)) {
                ab.canvas.commandAction(((ay) command).command, ab.canvas);
                return;
            }
        }
        throw new AssertionError("no command " + label);
    }

    /**
     * Polls every 20 ms and fails with the description once 10 seconds pass without the condition
     * holding. Exceptions from the condition propagate.
     */
    private static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            assertTrue("waited for " + what, System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    private static List<Object> shown(h container) {
        Vector<Object> texts = new Vector<>();
        for (int i = 0; i < container.c_8(); i++) {
            ak child = container.a(i);
            // Any child that is not an av is cast to bt, so any other kind of child fails with
            // ClassCastException.
            texts.add(child instanceof av ? ((av) child).text : ((bt) child).text);
        }
        return texts;
    }

    private static List<Object> labels(Vector<?> commands) {
        Vector<Object> labels = new Vector<>();
        for (Object command : commands) {
            labels.add(((ay) command).label);
        }
        return labels;
    }

    @Test
    public void startShowsValuesInTwoColumnsBetweenImageBanners() throws Exception {
        start("banner.png");
        bv form = ab.canvas.form;
        assertEquals("VVS NetMonitor", form.title);
        // Labels and values alternate, with the two banners' null texts at both ends.
        assertEquals(Arrays.asList(null, "CellId:", "1234", "LAC:", "77", "IMSI:", "250011234567890",
                "MCC:", "250", "MNC:", "01", "IMEI:", "356938035643809", null), shown(form));
        assertNotNull(((g) form.a(0)).icon);
        assertNotNull(((g) form.a(13)).icon);
        // A label and its value share a row, and the value starts about halfway across the form,
        // within a twentieth of its width.
        assertEquals(form.a(1).top(), form.a(2).top());
        assertEquals(form.a_16() / 2, form.a(2).h_2(), form.a_16() / 20);
        // The Russian labels are Go, Refresh, Exit and About, in this order.
        assertEquals(Arrays.asList("Перейти", "Обновить", "Выход", "О программе"), labels(ab.canvas.shownCommands));
    }

    @Test
    public void refreshShowsChangedValues() throws Exception {
        start("banner.txt");
        bv before = ab.canvas.form;
        System.setProperty("phone.lac", "78");
        choose("Обновить");
        // Refreshing builds a new form object, so a different form shows the refresh ran. Index 4
        // is the LAC value.
        waitFor("a new form", () -> ab.canvas.form != before);
        assertEquals("78", shown(ab.canvas.form).get(4));
    }

    @Test
    public void exitEndsTheMidlet() throws Exception {
        MIDlet midlet = start("banner.txt");
        choose("Выход");
        // The MIDlet counts as ended once the emulator's current MIDlet is no longer this
        // instance.
        waitFor("the MIDlet to end", () -> MIDletBridge.getCurrentMIDlet() != midlet);
    }

    @Test
    public void textBannerOpensItsAddressOnGoAndOnFire() throws Exception {
        start("banner.txt");
        String text = new String(Files.readAllBytes(Paths.get("stubs/banner/banner.txt")), "UTF-8");
        assertEquals(text, shown(ab.canvas.form).get(0));
        assertNull(((g) ab.canvas.form.a(0)).icon);
        // The expected request is the banner's address with this query appended. Go and the Fire
        // key must each add one message ending in it.
        String address = "http://127.0.0.1:" + server.getAddress().getPort() + "/banner.txt?site=61462&format=2";
        messages.clear();
        choose("Перейти");
        waitFor("the request", () -> messages.size() == 1);
        // Fire acts on the focused component, so this relies on the banner holding the focus after
        // start.
        ab.canvas.keyPressed(ab.canvas.getKeyCode(Canvas.FIRE));
        waitFor("the second request", () -> messages.size() == 2);
        assertTrue(messages.get(0).endsWith(address));
        assertTrue(messages.get(1).endsWith(address));
    }

    @Test
    public void aboutShowsTheAuthorForFourSecondsThenTheForm() throws Exception {
        start("banner.txt");
        bv form = ab.canvas.form;
        long shown = System.currentTimeMillis();
        choose("О программе");
        waitFor("the dialog", () -> ab.canvas.dialog != null);
        assertEquals("О программе", ab.canvas.dialog.title);
        assertEquals("Автор:\nIvan P.Sidorov.\nnetmon.example\nauthor@mail.example\n\nПеревод: [T.R.N] aka translator1",
                shown(ab.canvas.dialog).get(0));
        // While the dialog is up, its own command list, empty here, replaces the form's.
        assertTrue(ab.canvas.shownCommands.isEmpty());
        waitFor("the dialog to close", () -> ab.canvas.dialog == null);
        // The dialog closes by itself after at least 4 seconds, and the same form and its exact
        // command vector come back.
        assertTrue(System.currentTimeMillis() - shown >= 4000);
        assertSame(form, ab.canvas.form);
        assertSame(form.commands, ab.canvas.shownCommands);
    }

    @Test
    public void noBannerShowsNoConnectionForFiveSecondsThenEnds() throws Exception {
        long started = System.currentTimeMillis();
        // start runs on its own thread while the test polls the canvas for the dialog. join then
        // waits for that thread before the run is timed.
        Thread phone = new Thread(() -> {
            try {
                start(null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        phone.start();
        waitFor("the dialog", () -> ab.canvas != null && ab.canvas.dialog != null);
        by dialog = ab.canvas.dialog;
        assertEquals("Ошибка", dialog.title);
        assertEquals("Center", dialog.constraint(0));
        assertEquals("Нет подключения к интернету", shown(dialog).get(0));
        // An alpha under 255 means the dialog is still fading in when first seen.
        assertTrue(dialog.transition.alpha() < 255);
        phone.join();
        assertTrue(System.currentTimeMillis() - started >= 5000);
        // After at least 5 seconds without a banner, the MIDlet has ended.
        assertFalse(MIDletBridge.getCurrentMIDlet() instanceof VVSNetMonitor);
    }
}
