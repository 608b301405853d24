package com.peltelin.driver.util;

/**
 * Brands the app tells apart, named as RomUtil detects their ROMs.
 */
public final class BrandConstants {
    /**
     * Each value is the RomUtil constant itself, so brand and ROM checks compare identical
     * strings.
     */
    public static final String MIUI_BRAND = RomUtil.MIUI;
    public static final String QIKU_BRAND = RomUtil.QIKU;
    public static final String EMUI_BRAND = RomUtil.EMUI;
    public static final String FLYME_BRAND = RomUtil.FLYME;
    public static final String SMARTISAN_BRAND = RomUtil.SMARTISAN;

    private BrandConstants() {
    }
}
