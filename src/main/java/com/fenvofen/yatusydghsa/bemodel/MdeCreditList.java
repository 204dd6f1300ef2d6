/*
 * Describes one credit entry row: two Drawables, a label, a completion string and three strings
 * ll1 to ll3. A seven-argument constructor sets them all, and getters and setters read or replace
 * each one. isComplete is a String, not a boolean, so any check on it compares text.
 */
package com.fenvofen.yatusydghsa.bemodel;

import android.graphics.drawable.Drawable;

/**
 * @describe 借款认证信息
 */
public class MdeCreditList {
    private Drawable imaUrl;
    private String Imatext;
    private String isComplete;
    private String ll1;
    private String ll2;
    private String ll3;
    /**
     * A second Drawable, separate from imaUrl; both are held as passed.
     */
    private Drawable ok_image;

    /**
     * The order is imaUrl, imatext, isComplete, ll1, ll2, ll3, ok_image. The five String
     * parameters sit side by side, so a swap still compiles.
     */
    public MdeCreditList(Drawable imaUrl, String imatext, String isComplete, String ll1, String ll2, String ll3, Drawable ok_image) {
        this.imaUrl = imaUrl;
        Imatext = imatext;
        this.isComplete = isComplete;
        this.ll1 = ll1;
        this.ll2 = ll2;
        this.ll3 = ll3;
        this.ok_image = ok_image;
    }

    public Drawable getImaUrl() {
        return imaUrl;
    }

    public String getImatext() {
        return Imatext;
    }

    public String getIsComplete() {
        return isComplete;
    }

    public String getLl1() {
        return ll1;
    }

    public String getLl2() {
        return ll2;
    }

    public String getLl3() {
        return ll3;
    }

    public Drawable getOk_image() {
        return ok_image;
    }

    public void setImaUrl(Drawable imaUrl) {
        this.imaUrl = imaUrl;
    }

    public void setImatext(String imatext) {
        Imatext = imatext;
    }

    public void setIsComplete(String isComplete) {
        this.isComplete = isComplete;
    }

    public void setLl1(String ll1) {
        this.ll1 = ll1;
    }

    public void setLl2(String ll2) {
        this.ll2 = ll2;
    }

    public void setLl3(String ll3) {
        this.ll3 = ll3;
    }

    public void setOk_image(Drawable ok_image) {
        this.ok_image = ok_image;
    }
}
