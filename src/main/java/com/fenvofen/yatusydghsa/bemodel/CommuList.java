/*
 * Represents one community entry: an avatar Drawable, a phone, a send time, the content text and a
 * FollowBet with a count and a flag. The constructor sets all five fields, which are public as
 * well as behind getters and setters. The FollowBet is stored by reference, so changing its sum
 * through one holder shows in every holder of the same object.
 */
package com.fenvofen.yatusydghsa.bemodel;

import android.graphics.drawable.Drawable;

/**
 * @describe $社区-集合
 */
public class CommuList {
    public Drawable commuTitleIma;
    public String myPhone;
    public String sendTime;
    public String sendContent;
    /**
     * Held by reference, and setFollowNum swaps the whole object rather than copying its values.
     */
    public FollowBet followNum;

    public CommuList(Drawable commuTitleIma, String myPhone, String sendTime, String sendContent, FollowBet followNum) {
        this.commuTitleIma = commuTitleIma;
        this.myPhone = myPhone;
        this.sendTime = sendTime;
        this.sendContent = sendContent;
        this.followNum = followNum;
    }

    public Drawable getCommuTitleIma() {
        return commuTitleIma;
    }

    public FollowBet getFollowNum() {
        return followNum;
    }

    public String getMyPhone() {
        return myPhone;
    }

    public String getSendContent() {
        return sendContent;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setCommuTitleIma(Drawable commuTitleIma) {
        this.commuTitleIma = commuTitleIma;
    }

    public void setFollowNum(FollowBet followNum) {
        this.followNum = followNum;
    }

    public void setMyPhone(String myPhone) {
        this.myPhone = myPhone;
    }

    public void setSendContent(String sendContent) {
        this.sendContent = sendContent;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }
}
