/*
 * Holds status, phone, avAmount and fakeLinks as public strings, each null until assigned, with a
 * toString that quotes all four.
 */
package com.fenvofen.yatusydghsa.bemodel;

/**
 * @describe 放贷里的主题类
 */
public class MdeHomeTitle{

    public String status;
    public String phone;
    public String avAmount;
    public String fakeLinks;

    @Override
    public String toString() {
        return "HomeTitle{" +
                "status='" + status + '\'' +
                ", phone='" + phone + '\'' +
                ", avAmount='" + avAmount + '\'' +
                ", fakeLinks='" + fakeLinks + '\'' +
                '}';
    }
}
