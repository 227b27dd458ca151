/*
 * Runs as a MIDlet that fetches a banner through a q loader and, when one arrives, shows a form of
 * cell and subscriber identifiers read from system properties, with the banner above and below
 * them. startApp loads a resource pack and calls Banner() to fill the banner fields. It then
 * either shows an error dialog and ends the app when no banner came back, or builds the form with
 * mainform. The six static getters each walk a fixed list of property keys until one gives a
 * usable value, and the MCC and MNC getters fall back to slicing the IMSI. Commands arrive in
 * actionPerformed, which matches them by reference against the four command fields.
 */
import java.io.IOException;

import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class VVSNetMonitor extends MIDlet implements bh {

    /**
     * Each command is created once in the constructor and compared by reference in
     * actionPerformed, so the same instances must be the ones attached to the form; their labels
     * are the Russian words for Exit, About, Update and Go.
     */
    private ay exitCmd, aboutCmd, updateCmd, goCmd;
    /**
     * Replaced on every Banner() call; destroyApp calls b() on it and the Go command calls a_2()
     * on it.
     */
    private q bannerLoader;
    /**
     * Null when bannerLoader.a() returned nothing, which startApp treats as having no connection.
     */
    private am banner;
    /**
     * Banner() sets only one of bannerImage and bannerText per call, chosen by banner.a(); the
     * other keeps its earlier value, null on the first run, and mainform passes both to each
     * banner widget.
     */
    private ca bannerImage;
    private String bannerText;

    public VVSNetMonitor() {
        this.exitCmd = new ay("Выход");
        this.aboutCmd = new ay("О программе");
        this.updateCmd = new ay("Обновить");
        this.goCmd = new ay("Перейти");
    }

    /**
     * Shows an error dialog titled Ошибка whose text reports no internet connection; startApp
     * calls it just before destroyApp and notifyDestroyed when no banner was loaded.
     */
    public void nointernet() {
        av message = new av(1, 5, 0);
        message.a(false);
        message.a_13("Нет подключения к интернету");
        by dialog = new by("Ошибка");
        dialog.a(new bx());
        dialog.a(bq.a(500));
        dialog.a("Center", message);
        dialog.m(0);
        dialog.a(5000L);
        dialog.y();
    }

    public void Banner() {
        // A new loader replaces any earlier one, so destroyApp and the Go command only reach the
        // loader from the latest call.
        bannerLoader = new q(61462, 2, this);
        banner = bannerLoader.a();
        if (banner != null) {
            // A type string of exactly "image" means the payload is cast to an lcdui Image and
            // wrapped by ca.b; any other type is cast to String and kept as text.
            if (banner.a().equals("image")) {
                bannerImage = ca.b((Image) banner.a_2());
            } else {
                bannerText = (String) banner.a_2();
            }
        }
    }

    /**
     * Tries property keys in a fixed order and stops at the first value that is neither null, the
     * text "null" nor empty; the keys cover generic names, vendor-specific names and a few device
     * names.
     */
    public static String getCellId() {
        String cellId = "";
        try {
            // The first lookup is assigned inside the condition, and each deeper level runs only
            // when the key before it gave nothing usable.
            if ((cellId = System.getProperty("Cell-ID")) == null || cellId.equals("null") || cellId.equals("")) {
                cellId = System.getProperty("CellID");
                if (cellId == null || cellId.equals("null") || cellId.equals("")) {
                    cellId = System.getProperty("CELLID");
                    if (cellId == null || cellId.equals("null") || cellId.equals("")) {
                        cellId = System.getProperty("com.nokia.mid.cellid");
                        if (cellId == null || cellId.equals("null") || cellId.equals("")) {
                            cellId = System.getProperty("com.sonyericsson.net.cellid");
                            if (cellId == null || cellId.equals("null") || cellId.equals("")) {
                                cellId = System.getProperty("phone.cid");
                                if (cellId == null || cellId.equals("null") || cellId.equals("")) {
                                    cellId = System.getProperty("com.samsung.cellid");
                                    if (cellId == null || cellId.equals("null") || cellId.equals("")) {
                                        cellId = System.getProperty("com.siemens.cellid");
                                        if (cellId == null || cellId.equals("null") || cellId.equals("")) {
                                            // The plain cid key is tried before the remaining
                                            // vendor keys, and the check below runs whether or not
                                            // this lookup happened.
                                            cellId = System.getProperty("cid");
                                        }
                                        if (cellId == null || cellId.equals("null") || cellId.equals("")) {
                                            cellId = System.getProperty("com.lg.cellid");
                                            if (cellId == null || cellId.equals("null") || cellId.equals("")) {
                                                cellId = System.getProperty("com.lge.cellid");
                                                if (cellId == null || cellId.equals("null") || cellId.equals("")) {
                                                    cellId = System.getProperty("com.lg.cid");
                                                    if (cellId == null || cellId.equals("null") || cellId.equals("")) {
                                                        cellId = System.getProperty("com.lge.cid");
                                                        if (cellId == null || cellId.equals("null") || cellId.equals("")) {
                                                            cellId = System.getProperty("device.cellid");
                                                            if (cellId == null || cellId.equals("null") || cellId.equals("")) {
                                                                cellId = System.getProperty("com.lg.net.cellid");
                                                                if (cellId == null || cellId.equals("null") || cellId.equals("")) {
                                                                    cellId = System.getProperty("com.lge.net.cellid");
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {
            // Any exception from a lookup ends the search and returns the value held at that
            // point; only null becomes empty, so a last result of the text "null" is returned as
            // it is.
            return cellId == null ? "" : cellId;
        }
        return cellId == null ? "" : cellId;
    }

    /**
     * Same search pattern as getCellId over location area code keys, ending with phone.lai; the
     * result is the raw property text, with null mapped to empty.
     */
    public static String getLAC() {
        String lac = "";
        try {
            if ((lac = System.getProperty("phone.lac")) == null || lac.equals("null") || lac.equals("")) {
                lac = System.getProperty("com.nokia.mid.lac");
                if (lac == null || lac.equals("null") || lac.equals("")) {
                    lac = System.getProperty("com.sonyericsson.net.lac");
                    if (lac == null || lac.equals("null") || lac.equals("")) {
                        lac = System.getProperty("LocAreaCode");
                        if (lac == null || lac.equals("null") || lac.equals("")) {
                            lac = System.getProperty("com.samsung.lac");
                            if (lac == null || lac.equals("null") || lac.equals("")) {
                                lac = System.getProperty("com.siemens.lac");
                                if (lac == null || lac.equals("null") || lac.equals("")) {
                                    lac = System.getProperty("com.lg.lac");
                                    if (lac == null || lac.equals("null") || lac.equals("")) {
                                        lac = System.getProperty("com.lge.lac");
                                        if (lac == null || lac.equals("null") || lac.equals("")) {
                                            lac = System.getProperty("phone.lai");
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {
            return lac == null ? "" : lac;
        }
        return lac == null ? "" : lac;
    }

    /**
     * Same search pattern over subscriber identity keys; getMCC and getMNC call this to derive
     * their codes when their own keys give nothing.
     */
    public static String getIMSI() {
        String subscriberID = "";
        try {
            if ((subscriberID = System.getProperty("IMSI")) == null || subscriberID.equals("null") || subscriberID.equals("")) {
                subscriberID = System.getProperty("phone.imsi");
                if (subscriberID == null || subscriberID.equals("null") || subscriberID.equals("")) {
                    subscriberID = System.getProperty("com.nokia.mid.mobinfo.IMSI");
                    if (subscriberID == null || subscriberID.equals("null") || subscriberID.equals("")) {
                        subscriberID = System.getProperty("com.nokia.mid.imsi");
                        if (subscriberID == null || subscriberID.equals("null") || subscriberID.equals("")) {
                            subscriberID = System.getProperty("com.sonyericsson.imsi");
                            if (subscriberID == null || subscriberID.equals("null") || subscriberID.equals("")) {
                                subscriberID = System.getProperty("IMSI");
                                if (subscriberID == null || subscriberID.equals("null") || subscriberID.equals("")) {
                                    subscriberID = System.getProperty("com.samsung.imsi");
                                    if (subscriberID == null || subscriberID.equals("null") || subscriberID.equals("")) {
                                        subscriberID = System.getProperty("com.siemens.imsi");
                                        if (subscriberID == null || subscriberID.equals("null") || subscriberID.equals("")) {
                                            subscriberID = System.getProperty("imsi");
                                            if (subscriberID == null || subscriberID.equals("null") || subscriberID.equals("")) {
                                                subscriberID = System.getProperty("com.lg.imsi");
                                                if (subscriberID == null || subscriberID.equals("null") || subscriberID.equals("")) {
                                                    subscriberID = System.getProperty("com.lge.imsi");
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {
            return subscriberID == null ? "" : subscriberID;
        }
        return subscriberID == null ? "" : subscriberID;
    }

    /**
     * Searches country code keys in order; after the third key it derives the code from the IMSI,
     * and only when that gives nothing does it move on to the remaining keys.
     */
    public static String getMCC() {
        String MCC = "";
        try {
            // MCC starts empty, so this test always passes and the search always begins with
            // phone.mcc.
            if (MCC.equals("null") || MCC.equals("")) {
                MCC = System.getProperty("phone.mcc");
                if (MCC == null || MCC.equals("null") || MCC.equals("")) {
                    MCC = System.getProperty("com.sonyericsson.net.mcc");
                    if (MCC == null || MCC.equals("null") || MCC.equals("")) {
                        MCC = System.getProperty("com.sonyericsson.net.cmcc");
                        if (MCC == null || MCC.equals("null") || MCC.equals("")) {
                            // the first three IMSI digits are the country code
                            String imsi = getIMSI();
                            if (imsi.equals("")) {
                                imsi = "";
                            } else {
                                // An IMSI of 310150123456789 gives 310; an IMSI shorter than three
                                // characters makes substring throw, and the catch returns the
                                // value MCC held from the last key, null becoming empty.
                                imsi = imsi.substring(0, 3);
                            }
                            MCC = imsi;
                            // A non-empty IMSI slice ends the chain here, so the keys below are
                            // read only when getIMSI() returned empty.
                            if (MCC == null || MCC.equals("null") || MCC.equals("")) {
                                MCC = System.getProperty("mcc");
                                if (MCC == null || MCC.equals("null") || MCC.equals("")) {
                                    MCC = System.getProperty("com.lg.mcc");
                                    if (MCC == null || MCC.equals("null") || MCC.equals("")) {
                                        MCC = System.getProperty("com.lge.mcc");
                                        if (MCC == null || MCC.equals("null") || MCC.equals("")) {
                                            MCC = System.getProperty("com.samsung.cmcc");
                                            if (MCC == null || MCC.equals("null") || MCC.equals("")) {
                                                MCC = System.getProperty("com.lg.net.mcc");
                                                if (MCC == null || MCC.equals("null") || MCC.equals("")) {
                                                    MCC = System.getProperty("com.lge.net.mcc");
                                                    if (MCC == null || MCC.equals("null") || MCC.equals("")) {
                                                        MCC = System.getProperty("com.lg.net.hmcc");
                                                        if (MCC == null || MCC.equals("null") || MCC.equals("")) {
                                                            MCC = System.getProperty("com.lge.net.hmcc");
                                                            if (MCC == null || MCC.equals("null") || MCC.equals("")) {
                                                                MCC = System.getProperty("com.lg.net.cmcc");
                                                                if (MCC == null || MCC.equals("null") || MCC.equals("")) {
                                                                    MCC = System.getProperty("com.lge.net.cmcc");
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {
            return MCC == null ? "" : MCC;
        }
        return MCC == null ? "" : MCC;
    }

    /**
     * Searches network code keys, trying the IMSI slice right after phone.mnc and again after two
     * further keys, then the rest of the keys.
     */
    public static String getMNC() {
        String MNC = "";
        try {
            if (MNC.equals("null") || MNC.equals("")) {
                MNC = System.getProperty("phone.mnc");
                if (MNC == null || MNC.equals("null") || MNC.equals("")) {
                    // IMSI digits four and five are the network code
                    String imsi = getIMSI();
                    if (imsi.equals("")) {
                        imsi = "";
                    } else {
                        // Characters at indexes 3 and 4 are taken, so 310150123456789 gives 15; an
                        // IMSI shorter than five characters makes substring throw, and the catch
                        // returns the value MNC held before the slice.
                        imsi = imsi.substring(3, 5);
                    }
                    MNC = imsi;
                    if (MNC == null || MNC.equals("null") || MNC.equals("")) {
                        MNC = System.getProperty("com.sonyericsson.net.mnc");
                        if (MNC == null || MNC.equals("null") || MNC.equals("")) {
                            MNC = System.getProperty("com.sonyericsson.net.cmnc");
                            if (MNC == null || MNC.equals("null") || MNC.equals("")) {
                                // Reached only when the first slice was empty and two further keys
                                // failed; the same slice is computed again from a fresh getIMSI()
                                // call.
                                String imsi2 = getIMSI();
                                if (imsi2.equals("")) {
                                    imsi2 = "";
                                } else {
                                    imsi2 = imsi2.substring(3, 5);
                                }
                                MNC = imsi2;
                                if (MNC == null || MNC.equals("null") || MNC.equals("")) {
                                    MNC = System.getProperty("mnc");
                                    if (MNC == null || MNC.equals("null") || MNC.equals("")) {
                                        MNC = System.getProperty("com.lg.mnc");
                                        if (MNC == null || MNC.equals("null") || MNC.equals("")) {
                                            MNC = System.getProperty("com.lge.mnc");
                                            if (MNC == null || MNC.equals("null") || MNC.equals("")) {
                                                MNC = System.getProperty("com.samsung.cmnc");
                                                if (MNC == null || MNC.equals("null") || MNC.equals("")) {
                                                    MNC = System.getProperty("com.samsung.mnc");
                                                    if (MNC == null || MNC.equals("null") || MNC.equals("")) {
                                                        MNC = System.getProperty("com.lg.net.mnc");
                                                        if (MNC == null || MNC.equals("null") || MNC.equals("")) {
                                                            MNC = System.getProperty("com.lge.net.mnc");
                                                            if (MNC == null || MNC.equals("null") || MNC.equals("")) {
                                                                MNC = System.getProperty("com.lg.net.hmnc");
                                                                if (MNC == null || MNC.equals("null") || MNC.equals("")) {
                                                                    MNC = System.getProperty("com.lge.net.hmnc");
                                                                    if (MNC == null || MNC.equals("null") || MNC.equals("")) {
                                                                        MNC = System.getProperty("com.lg.net.cmnc");
                                                                        if (MNC == null || MNC.equals("null") || MNC.equals("")) {
                                                                            MNC = System.getProperty("com.lge.net.cmnc");
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {
            return MNC == null ? "" : MNC;
        }
        return MNC == null ? "" : MNC;
    }

    /**
     * Same search pattern over device identity keys, trying generic names and vendor-specific
     * names and ending with device.imei and device.IMEI.
     */
    public static String getIMEI() {
        String imei = "";
        try {
            if ((imei = System.getProperty("com.imei")) == null || imei.equals("null") || imei.equals("")) {
                imei = System.getProperty("phone.imei");
                if (imei == null || imei.equals("null") || imei.equals("")) {
                    imei = System.getProperty("com.nokia.IMEI");
                    if (imei == null || imei.equals("null") || imei.equals("")) {
                        imei = System.getProperty("com.nokia.mid.imei");
                        if (imei == null || imei.equals("null") || imei.equals("")) {
                            imei = System.getProperty("com.nokia.mid.imei");
                            if (imei == null || imei.equals("null") || imei.equals("")) {
                                imei = System.getProperty("com.sonyericsson.imei");
                                if (imei == null || imei.equals("null") || imei.equals("")) {
                                    imei = System.getProperty("IMEI");
                                    if (imei == null || imei.equals("null") || imei.equals("")) {
                                        imei = System.getProperty("com.motorola.IMEI");
                                        if (imei == null || imei.equals("null") || imei.equals("")) {
                                            imei = System.getProperty("com.samsung.imei");
                                            if (imei == null || imei.equals("null") || imei.equals("")) {
                                                imei = System.getProperty("com.siemens.imei");
                                                if (imei == null || imei.equals("null") || imei.equals("")) {
                                                    imei = System.getProperty("imei");
                                                    if (imei == null || imei.equals("null") || imei.equals("")) {
                                                        imei = System.getProperty("com.lge.imei");
                                                        if (imei == null || imei.equals("null") || imei.equals("")) {
                                                            imei = System.getProperty("com.lg.imei");
                                                            if (imei == null || imei.equals("null") || imei.equals("")) {
                                                                imei = System.getProperty("device.imei");
                                                                if (imei == null || imei.equals("null") || imei.equals("")) {
                                                                    imei = System.getProperty("device.IMEI");
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {
            return imei == null ? "" : imei;
        }
        return imei == null ? "" : imei;
    }

    public void startApp() {
        // ab.a(this) runs before anything else; the pack step then reads the entry named first by
        // a_2() and hands what a_4 returns to ah.a().
        ab.a(this);
        try {
            // An IOException from loading /3rs.res or reading its entry is swallowed, so start-up
            // goes on to Banner() without the pack.
            bs resourcePack = bs.a("/3rs.res");
            ah.a().a(resourcePack.a_4(resourcePack.a_2()[0]));
        } catch (IOException e) {}
        // Banner() must run before mainform, which reads the banner fields it sets.
        Banner();
        // A null banner ends the app after the error dialog; destroyApp is called before
        // notifyDestroyed so the loader's b() runs first.
        if (banner == null) {
            nointernet();
            destroyApp(false);
            notifyDestroyed();
        } else {
            mainform();
        }
    }

    public void mainform() {
        // Top and bottom banner widgets share goCmd and get the same image and text, one of which
        // may be null.
        g topBanner = new g(goCmd);
        topBanner.a(bannerImage);
        topBanner.a_13(bannerText);

        g botBanner = new g(goCmd);
        botBanner.a(bannerImage);
        botBanner.a_13(bannerText);

        bv mainForm = new bv("VVS NetMonitor");
        mainForm.a(new an(8, 2));

        // The two banner cells get constraints with a(2) and c(4), and the twelve label and value
        // cells below each get b(50); cells go in as top banner, then label and value for each
        // identifier, then bottom banner.
        k topData = an.a_4();
        topData.a(2);
        topData.c(4);
        mainForm.a(topData, topBanner);

        bt labelCellId = new bt("CellId:");
        bt labelLAC = new bt("LAC:");
        bt labelIMSI = new bt("IMSI:");
        bt labelMCC = new bt("MCC:");
        bt labelMNC = new bt("MNC:");
        bt labelIMEI = new bt("IMEI:");

        // Each getter runs here, so the values are a snapshot taken when the form is built; getMCC
        // and getMNC each call getIMSI again on their own.
        av valueCellId = new av(getCellId());
        av valueLAC = new av(getLAC());
        av valueIMSI = new av(getIMSI());
        av valueMCC = new av(getMCC());
        av valueMNC = new av(getMNC());
        av valueIMEI = new av(getIMEI());

        k labelCellIdData = an.a_4();
        labelCellIdData.b(50);
        mainForm.a(labelCellIdData, labelCellId);

        k valueCellIdData = an.a_4();
        valueCellIdData.b(50);
        mainForm.a(valueCellIdData, valueCellId);

        k labelLACData = an.a_4();
        labelLACData.b(50);
        mainForm.a(labelLACData, labelLAC);

        k valueLACData = an.a_4();
        valueLACData.b(50);
        mainForm.a(valueLACData, valueLAC);

        k labelIMSIData = an.a_4();
        labelIMSIData.b(50);
        mainForm.a(labelIMSIData, labelIMSI);

        k valueIMSIData = an.a_4();
        valueIMSIData.b(50);
        mainForm.a(valueIMSIData, valueIMSI);

        k labelMCCData = an.a_4();
        labelMCCData.b(50);
        mainForm.a(labelMCCData, labelMCC);

        k valueMCCData = an.a_4();
        valueMCCData.b(50);
        mainForm.a(valueMCCData, valueMCC);

        k labelMNCData = an.a_4();
        labelMNCData.b(50);
        mainForm.a(labelMNCData, labelMNC);

        k valueMNCData = an.a_4();
        valueMNCData.b(50);
        mainForm.a(valueMNCData, valueMNC);

        k labelIMEIData = an.a_4();
        labelIMEIData.b(50);
        mainForm.a(labelIMEIData, labelIMEI);

        k valueIMEIData = an.a_4();
        valueIMEIData.b(50);
        mainForm.a(valueIMEIData, valueIMEI);

        k botData = an.a_4();
        botData.a(2);
        botData.c(4);
        mainForm.a(botData, botBanner);

        // Passes this MIDlet, which implements bh and handles commands in actionPerformed.
        mainForm.a(this);

        // mainform is reached only after Banner() left banner non-null, and nothing shown clears
        // it later, so this test passes on every path here; Update, Exit and About follow in that
        // order.
        if (banner != null) {
            mainForm.f(goCmd);
        }
        mainForm.f(updateCmd);
        mainForm.f(exitCmd);
        mainForm.f(aboutCmd);
        mainForm.y();
    }

    public void pauseApp() {
    }

    /**
     * The catch covers a loader that was never created, as when the app is destroyed before
     * startApp ran Banner(), as well as any failure inside b().
     */
    public void destroyApp(boolean unconditional) {
        try {
            bannerLoader.b();
        } catch (Exception e) {}
    }

    public void actionPerformed(al e) {
        // Each check compares this a_2() result with a command field by reference; the checks are
        // separate ifs, but a source matches at most one field since each field is its own
        // instance.
        ay source = e.a_2();
        if (source == exitCmd) {
            destroyApp(false);
            notifyDestroyed();
        }
        if (source == goCmd) {
            // Go is handed to the loader from the latest Banner() call.
            bannerLoader.a_2();
        }
        if (source == aboutCmd) {
            // About shows a dialog titled О программе with author and translator credits, passing
            // the message through a_17 rather than the "Center" slot used by nointernet.
            av message = new av(1, 5, 0);
            message.a(false);
            message.a_13("Автор:\nIvan P.Sidorov.\nnetmon.example\nauthor@mail.example\n\nПеревод: [T.R.N] aka translator1");
            by dialog = new by("О программе");
            dialog.a_17(message);
            dialog.m(0);
            dialog.a(4000L);
            dialog.y();
        }
        if (source == updateCmd) {
            // Update rebuilds the whole form, so every identifier is read again, while the banner
            // fields keep the values set in startApp.
            mainform();
        }
    }
}
