/*
 * Holds one page of loan results: paging fields plus a list of MdeLoanFgList entries, all public
 * and assigned directly.
 */
package com.fenvofen.yatusydghsa.bemodel;

import java.util.List;

/**
 * @describe $我的-借款集合
 */
public class BeaLoanSubject {

    public String total;
    public String pageNum;
    public Boolean hasNextPage;
    public String nextPage;
    public List<MdeLoanFgList> list;

    @Override
    public String toString() {
        // MdeLoanFgList defines no toString, so each list entry prints as its class name and hash
        // code.
        return "MineSubject{" +
                "total='" + total + '\'' +
                ", list=" + list +
                ", pageNum='" + pageNum + '\'' +
                ", hasNextPage=" + hasNextPage +
                ", nextPage='" + nextPage + '\'' +
                '}';
    }


}
