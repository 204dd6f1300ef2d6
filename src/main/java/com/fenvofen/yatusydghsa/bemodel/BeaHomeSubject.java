/*
 * Holds one page of home-list results: paging fields plus a list of MdeHomePageFgList entries, all
 * public and assigned directly.
 */
package com.fenvofen.yatusydghsa.bemodel;

import java.util.List;

/**
 * @describe 内容的总实体类
 */
public class BeaHomeSubject {

    public String total;
    public String pageNum;
    /**
     * Boxed Boolean that stays null until assigned, and unboxing a null in a condition throws
     * NullPointerException.
     */
    public Boolean hasNextPage;
    public String nextPage;
    public List<MdeHomePageFgList> list;

    @Override
    public String toString() {
        // The list prints through List.toString, so each entry prints through
        // MdeHomePageFgList.toString.
        return "HomeSubject{" +
                "total='" + total + '\'' +
                ", list=" + list +
                ", pageNum='" + pageNum + '\'' +
                ", hasNextPage=" + hasNextPage +
                ", nextPage='" + nextPage + '\'' +
                '}';
    }
}
