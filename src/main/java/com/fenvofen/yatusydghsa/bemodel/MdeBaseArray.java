/*
 * Same envelope as MdeBase, but the payload is a list whose elements may be any subtype of T.
 */
package com.fenvofen.yatusydghsa.bemodel;

import java.util.List;

/**
 * @describe #JSON根对象 -[]
 */
public final class MdeBaseArray<T> {

    private int code;
    private String message;
    private List<? extends T> data;

    public final int getCode() {
        return code;
    }

    public final String getMessage() {
        return message;
    }

    /**
     * Casts List<? extends T> to List<T> without a check. Reading gives T, and the returned list
     * is the stored one, so an add goes into the list passed to setData.
     */
    public final List<T> getData() {
        return (List<T>) data;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final void setData(List<? extends T> data) {
        this.data = data;
    }
}
