/*
 * Holds one repayment row: a boxed flag and three strings, set by the constructor and exposed both
 * as public fields and through getters and setters. The amount and due date stay as text, so no
 * parsing or formatting happens here.
 */
package com.fenvofen.yatusydghsa.bemodel;

/**
 * @describe 还款明细-本期账单
 */
public class BeaRepayDetail {

    /**
     * Boxed Boolean that may be null, and getIsLight returns it as is, so callers that unbox it
     * must check first.
     */
    public Boolean isLight;
    public String whichIssue;
    public String repaymentAmount;
    public String dueDate;

    public BeaRepayDetail(Boolean isLight, String whichIssue, String repaymentAmount, String dueDate) {
        this.isLight = isLight;
        this.whichIssue = whichIssue;
        this.repaymentAmount = repaymentAmount;
        this.dueDate = dueDate;
    }

    public String getDueDate() {
        return dueDate;
    }

    public Boolean getIsLight() {
        return isLight;
    }

    public String getRepaymentAmount() {
        return repaymentAmount;
    }

    public String getWhichIssue() {
        return whichIssue;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    /**
     * The parameter is named light, so the assignment needs no this. prefix.
     */
    public void setIsLight(Boolean light) {
        isLight = light;
    }

    public void setRepaymentAmount(String repaymentAmount) {
        this.repaymentAmount = repaymentAmount;
    }

    public void setWhichIssue(String whichIssue) {
        this.whichIssue = whichIssue;
    }
}
