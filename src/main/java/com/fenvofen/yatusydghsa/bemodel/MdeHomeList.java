/*
 * Holds one list entry in seven private fields. Its only method is toString, and with no
 * constructor or setters the fields stay null unless set by reflection.
 */
package com.fenvofen.yatusydghsa.bemodel;

/**
 * @describe 内容的list
 */
public class MdeHomeList {

    private String imaUrl;
    private String loanName;
    private Boolean fiery;
    /**
     * A boxed Boolean that prints unquoted, while the string fields print in quotes.
     */
    private String applyUrl;
    private String highestMoney;
    private String highestDateLine;
    private String monthlyInterestRate;

    @Override
    public String toString() {
        return "HomeList{" +
                "imaUrl='" + imaUrl + '\'' +
                ", loanName='" + loanName + '\'' +
                ", fiery=" + fiery +
                ", applyUrl='" + applyUrl + '\'' +
                ", highestMoney='" + highestMoney + '\'' +
                ", highestDateLine='" + highestDateLine + '\'' +
                ", monthlyInterestRate='" + monthlyInterestRate + '\'' +
                '}';
    }
}
