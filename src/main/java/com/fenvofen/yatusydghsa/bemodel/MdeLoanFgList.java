/*
 * Describes one product row with the same eight string fields and constructor order as
 * MdeHomePageFgList, but with no toString. BeaLoanSubject keeps a list of these, and getters and
 * setters cover all eight fields.
 */
package com.fenvofen.yatusydghsa.bemodel;

/**
 * @describe 借款 ->子页->类别条
 */
public class MdeLoanFgList {

        /**
         * The only public field; the rest are reachable only through their accessors.
         */
        public String proId;
        private String iconUrl;
        private String productName;
        private String proType;
        private String proUrl;
        /**
         * maxAmount, maxTer and monthRate are strings, so numeric use needs parsing, and comparing
         * the raw values is lexicographic.
         */
        private String maxAmount;
        private String maxTer;
        private String monthRate;

    /**
     * Argument order matches MdeHomePageFgList, so one set of values can build either type.
     */
    public MdeLoanFgList(String proId, String iconUrl, String productName, String proType, String proUrl, String maxAmount, String maxTer, String monthRate) {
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
}
