/*
 * Describes one product entry as eight strings: id, icon URL, name, type, product URL, maxAmount,
 * maxTer and monthRate. The constructor fills every field, getters and setters cover each one, and
 * toString prints them all. BeaHomeSubject keeps a list of these, so printing a subject prints
 * each entry through this toString.
 */
package com.fenvofen.yatusydghsa.bemodel;

/**
 * @describe 子页->内容
 */
public class MdeHomePageFgList {

    /**
     * Public while the others are private, so proId can be read or written directly as well as
     * through its accessors.
     */
    public String proId;
    private String iconUrl;
    private String productName;
    /**
     * A String, though toString prints it without quotes, unlike the fields beside it.
     */
    private String proType;
    private String proUrl;
    /**
     * Amounts and rates are kept as text, so sorting them compares strings; for example "900"
     * sorts after "1000".
     */
    private String maxAmount;
    private String maxTer;
    private String monthRate;

    /**
     * Eight String parameters in a row, so arguments must follow the order proId, iconUrl,
     * productName, proType, proUrl, maxAmount, maxTer, monthRate, because a swap still compiles.
     */
    public MdeHomePageFgList(String proId, String iconUrl, String productName, String proType, String proUrl, String maxAmount, String maxTer, String monthRate) {
        this.proId = proId;
        this.iconUrl = iconUrl;
        this.productName = productName;
        this.proType = proType;
        this.proUrl = proUrl;
        this.maxAmount = maxAmount;
        this.maxTer = maxTer;
        this.monthRate = monthRate;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getMaxAmount() {
        return maxAmount;
    }

    public String getMaxTer() {
        return maxTer;
    }

    public String getMonthRate() {
        return monthRate;
    }

    public String getProId() {
        return proId;
    }

    public String getProType() {
        return proType;
    }

    public String getProUrl() {
        return proUrl;
    }

    public String getProductName() {
        return productName;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setMaxAmount(String maxAmount) {
        this.maxAmount = maxAmount;
    }

    public void setMaxTer(String maxTer) {
        this.maxTer = maxTer;
    }

    public void setMonthRate(String monthRate) {
        this.monthRate = monthRate;
    }

    public void setProId(String proId) {
        this.proId = proId;
    }

    public void setProType(String proType) {
        this.proType = proType;
    }

    public void setProUrl(String proUrl) {
        this.proUrl = proUrl;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    @Override
    public String toString() {
        return "HomePageFgListBean{" +
                "proId='" + proId + '\'' +
                ", iconUrl='" + iconUrl + '\'' +
                ", productName='" + productName + '\'' +
                ", proType=" + proType +
                ", proUrl='" + proUrl + '\'' +
                ", maxAmount='" + maxAmount + '\'' +
                ", maxTer='" + maxTer + '\'' +
                ", monthRate='" + monthRate + '\'' +
                '}';
    }
}
