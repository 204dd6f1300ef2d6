/*
 * Pairs a Drawable with a text label for one settings row, in the same shape as BeaMineFgList;
 * each setter replaces one value.
 */
package com.fenvofen.yatusydghsa.bemodel;

import android.graphics.drawable.Drawable;

/**
 * @describe $设置-不一样css
 */
public class BeaSettingList {
    private Drawable imaUrl;
    private String Imatext;

    public BeaSettingList(Drawable imaUrl, String imatext) {
        this.imaUrl = imaUrl;
        // The capitalised field name differs from the parameter, so this plain assignment sets the
        // field.
        Imatext = imatext;
    }

    public Drawable getImaUrl() {
        return imaUrl;
    }

    public String getImatext() {
        return Imatext;
    }

    public void setImaUrl(Drawable imaUrl) {
        this.imaUrl = imaUrl;
    }

    public void setImatext(String imatext) {
        Imatext = imatext;
    }
}
