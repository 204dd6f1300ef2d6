package com.contrarywind.interfaces;

/**
 * Stand-in for the Android-PickerView library's IPickerViewData (com.contrarywind.interfaces), written for
 * this project: an item that a picker shows by its text.
 */
public interface IPickerViewData {
    String getPickerViewText();
}
