/*
 * Carries three display strings set together by the constructor; the fields are public, so callers
 * can bypass the getters and setters.
 */
package com.fenvofen.yatusydghsa.bemodel;

/**
 * @describe 前往提额步骤
 */
public class BeaPermissStr {
    public String perTitle;
    public String perSubtitle;
    public String youTitle;

    /**
     * The argument order is perTitle, perSubtitle, youTitle, and since all three are Strings a
     * swapped call still compiles.
     */
    public BeaPermissStr(String perTitle, String perSubtitle, String youTitle) {
        this.perTitle = perTitle;
        this.perSubtitle = perSubtitle;
        this.youTitle = youTitle;
    }

    public String getPerSubtitle() {
        return perSubtitle;
    }

    public String getPerTitle() {
        return perTitle;
    }

    public String getYouTitle() {
        return youTitle;
    }

    public void setPerSubtitle(String perSubtitle) {
        this.perSubtitle = perSubtitle;
    }

    public void setPerTitle(String perTitle) {
        this.perTitle = perTitle;
    }

    public void setYouTitle(String youTitle) {
        this.youTitle = youTitle;
    }
}
