/*
 * Holds a login or registration reply: an int code, a message and a nested data block with token
 * fields, user id, nick name, phone, status and expiry. The outer class is Serializable with a
 * fixed serialVersionUID, so Java serialization can write it.
 */
package com.fenvofen.yatusydghsa.bemodel;

import java.io.Serializable;

/**
 * @describe 登录 注册返回BEAN
 */
public class MdeLogin implements Serializable {
    /**
     * A fixed version id, so serialized data still reads back after compatible field changes.
     */
    private static final long serialVersionUID = 8214918134400113168L;

    public int code;

    public String message;

    public MdeLogin.data data;

    @Override
    public String toString() {
        return "LoginModel{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * The lowercase class name data is also the field name, and MdeLogin.data in the field's type
     * refers to this class.
     */
    public static class data {

        public String access_token;

        public String token_type;

        public String userId;

        public String nickName;

        public String phone;

        public String status;


        /**
         * Kept as a string, so any time arithmetic needs parsing first.
         */
        public String expires_in;


        @Override
        public String toString() {
            return "data{" +
                    "access_token='" + access_token + '\'' +
                    ", token_type='" + token_type + '\'' +
                    ", userId='" + userId + '\'' +
                    ", nickName='" + nickName + '\'' +
                    ", phone='" + phone + '\'' +
                    ", status='" + status + '\'' +
                    ", expires_in='" + expires_in + '\'' +
                    '}';
        }
    }
}
