/*
 * Represents a community post: avatar, phone, time, text, a list of PostImaList images, a
 * FollowBet named fabulousNum and a comment count. The constructor fills all seven fields, each
 * getter and setter reads or replaces one, and toString prints them all. The list and the
 * FollowBet are kept as the references passed in, so changes the caller makes to them show through
 * this object.
 */
package com.fenvofen.yatusydghsa.bemodel;

import android.graphics.drawable.Drawable;

import java.util.List;

/**
 * @describe 社区主题
 */
public class Commuty {
    public Drawable titleIma;
    public String comPhone;
    public String comTime;
    public String comContent;
    /**
     * Stored as given and may be null or empty; toString prints it through List.toString, which
     * calls each element's toString.
     */
    public List<PostImaList> imaList;
    /**
     * FollowBet holds an int sum and a boxed isMe, and a shared instance changed elsewhere also
     * changes here.
     */
    public FollowBet fabulousNum;
    /**
     * A string, unlike the int sum inside fabulousNum, so arithmetic on it needs parsing first.
     */
    public String commentNum;

    public Commuty(Drawable titleIma, String comPhone, String comTime, String comContent, List<PostImaList> imaList, FollowBet fabulousNum, String commentNum) {
        this.titleIma = titleIma;
        this.comPhone = comPhone;
        this.comTime = comTime;
        this.comContent = comContent;
        this.imaList = imaList;
        this.fabulousNum = fabulousNum;
        this.commentNum = commentNum;
    }

    public String getComContent() {
        return comContent;
    }

    public String getComPhone() {
        return comPhone;
    }

    public String getComTime() {
        return comTime;
    }

    public String getCommentNum() {
        return commentNum;
    }

    public FollowBet getFabulousNum() {
        return fabulousNum;
    }

    public List<PostImaList> getImaList() {
        return imaList;
    }

    public Drawable getTitleIma() {
        return titleIma;
    }

    public void setComContent(String comContent) {
        this.comContent = comContent;
    }

    public void setComPhone(String comPhone) {
        this.comPhone = comPhone;
    }

    public void setComTime(String comTime) {
        this.comTime = comTime;
    }

    public void setCommentNum(String commentNum) {
        this.commentNum = commentNum;
    }

    public void setFabulousNum(FollowBet fabulousNum) {
        this.fabulousNum = fabulousNum;
    }

    public void setImaList(List<PostImaList> imaList) {
        this.imaList = imaList;
    }

    public void setTitleIma(Drawable titleIma) {
        this.titleIma = titleIma;
    }

    @Override
    public String toString() {
        // Concatenation calls toString on the Drawable, the list and the FollowBet, and null
        // fields print as null. FollowBet has no toString, so it prints as its class name and hash
        // code.
        return "Commuty{" +
                "titleIma=" + titleIma +
                ", comPhone='" + comPhone + '\'' +
                ", comTime='" + comTime + '\'' +
                ", comContent='" + comContent + '\'' +
                ", imaList=" + imaList +
                ", fabulousNum=" + fabulousNum +
                ", commentNum='" + commentNum + '\'' +
                '}';
    }
}
