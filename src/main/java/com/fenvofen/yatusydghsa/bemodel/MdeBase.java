/*
 * Wraps a response in an int code, a message and a payload of type T. The class and its accessors
 * are final, and getData returns whatever was last set, which is null by default.
 */
package com.fenvofen.yatusydghsa.bemodel;

/**
 * @describe #JSON根对象 总外套
 */
public final class MdeBase<T> {

    private int code;
    private String message;
    private T data;

    public final int getCode() {
        return code;
    }

    public final String getMessage() {
        return message;
    }

    public final T getData() {
        return data;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final void setData(T data) {
        this.data = data;
    }
}
