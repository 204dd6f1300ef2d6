/*
 * Pairs an int count with a boxed flag; the accessors for isMe are named getMe and setMe, and
 * setSum accepts any int, negatives included.
 */
package com.fenvofen.yatusydghsa.bemodel;

/**
 * @describe 点赞集合
 */
public class FollowBet {
    public int sum;
    public Boolean isMe;

    public FollowBet(int sum, Boolean isMe) {
        this.sum = sum;
        this.isMe = isMe;
    }

    public Boolean getMe() {
        return isMe;
    }

    public int getSum() {
        return sum;
    }

    public void setMe(Boolean me) {
        isMe = me;
    }

    public void setSum(int sum) {
        this.sum = sum;
    }
}
