/*
 * Groups three step strings, borDemand and an id as public fields, each null until assigned.
 */
package com.fenvofen.yatusydghsa.bemodel;

/**
 * @describe 提额-joinData
 */
public class BeaSumStepAccount {

    public String firstStep;
    public String secondStep;
    public String thirdStep;
    public String borDemand;
    public String id;

    @Override
    public String toString() {
        // Prints under the label data with every field quoted, so a null field shows as 'null'.
        return "data{" +
                "firstStep='" + firstStep + '\'' +
                ", secondStep='" + secondStep + '\'' +
                ", thirdStep='" + thirdStep + '\'' +
                ", borDemand='" + borDemand + '\'' +
                ", id='" + id + '\'' +
                '}';
    }
}
