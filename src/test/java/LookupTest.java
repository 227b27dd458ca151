/*
 * Sets system properties and checks which value VVSNetMonitor's static getters report for cell id,
 * LAC, IMSI, IMEI, MCC and MNC. set records every key it sets so that clear removes them after
 * each test. This leaves nothingFoundIsEmpty with none of them present.
 */
import static org.junit.Assert.assertEquals;

import java.util.Vector;

import org.junit.After;
import org.junit.Test;

/**
 * The rules of the public property lookups.
 */
public class LookupTest {

    private final Vector<String> keys = new Vector<>();

    /**
     * Takes key, value pairs, and an odd count throws ArrayIndexOutOfBoundsException on the
     * missing value. A key set twice is recorded twice, which clearing tolerates.
     */
    private void set(String... keysAndValues) {
        for (int i = 0; i < keysAndValues.length; i += 2) {
            keys.add(keysAndValues[i]);
            System.setProperty(keysAndValues[i], keysAndValues[i + 1]);
        }
    }

    @After
    public void clear() {
        for (String key : keys) {
            System.clearProperty(key);
        }
    }

    @Test
    public void theFirstKeyWithAValueWinsAndNullOrEmptyAreSkipped() {
        set("Cell-ID", "null", "CellID", "", "CELLID", "11", "com.lge.net.cellid", "12",
                "phone.lac", "21", "com.lge.lac", "22",
                "phone.imsi", "null", "com.nokia.mid.imsi", "250991234567890", "com.lge.imsi", "31",
                "com.imei", "", "phone.imei", "41", "device.IMEI", "42");
        // The literal string "null" and an empty value both count as absent, so the cell id comes
        // from the third key, 11, and 12 is not reached. IMSI likewise skips "null", and IMEI
        // skips "".
        assertEquals("11", VVSNetMonitor.getCellId());
        assertEquals("21", VVSNetMonitor.getLAC());
        assertEquals("250991234567890", VVSNetMonitor.getIMSI());
        assertEquals("41", VVSNetMonitor.getIMEI());
    }

    @Test
    public void nothingFoundIsEmpty() {
        assertEquals("", VVSNetMonitor.getCellId());
        assertEquals("", VVSNetMonitor.getIMSI());
        assertEquals("", VVSNetMonitor.getMCC());
        assertEquals("", VVSNetMonitor.getMNC());
    }

    @Test
    public void mccAndMncComeFromTheirKeysBeforeImsiDigits() {
        set("IMSI", "250011234567890", "com.sonyericsson.net.cmcc", "310", "mcc", "320", "mnc", "99");
        // MCC comes from its key, 310, and the bare mcc and mnc keys set here never win. MNC has
        // none of its keys set, so it is the IMSI's fourth and fifth digits, 01.
        assertEquals("310", VVSNetMonitor.getMCC());
        assertEquals("01", VVSNetMonitor.getMNC());
        set("com.sonyericsson.net.cmcc", "", "phone.mnc", "02");
        assertEquals("250", VVSNetMonitor.getMCC());
        assertEquals("02", VVSNetMonitor.getMNC());
    }

    @Test
    public void aShortImsiStopsTheLookupEmpty() {
        set("IMSI", "25", "mcc", "320", "mnc", "99");
        // A two-digit IMSI gives empty MCC and MNC, even with the bare mcc and mnc keys set.
        assertEquals("", VVSNetMonitor.getMCC());
        assertEquals("", VVSNetMonitor.getMNC());
    }
}
