/*
 * Holds a phone string and a boxed canFollow flag. The no-argument constructor leaves both null
 * for later setters, and the other constructor sets both at once.
 */
package com.fenvofen.yatusydghsa.bemodel;

/**
 * @describe 社区---我的提示信息
 */
public class FollowResult {
    public String phoneDigital;
    public Boolean canFollow;

    public FollowResult() {
    }

    public FollowResult(String phoneDigital, Boolean canFollow) {
        this.phoneDigital = phoneDigital;
        this.canFollow = canFollow;
    }

    /**
     * Returns the boxed value, which is null after the empty constructor until it is set.
     */
    public Boolean getCanFollow() {
        return canFollow;
    }

    public String getPhoneDigital() {
        return phoneDigital;
    }

    public void setCanFollow(Boolean canFollow) {
        this.canFollow = canFollow;
    }

    public void setPhoneDigital(String phoneDigital) {
        this.phoneDigital = phoneDigital;
    }
}
