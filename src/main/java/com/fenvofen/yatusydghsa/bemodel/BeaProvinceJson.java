/*
 * Models a province that holds cities, each with a list of area names, as a three-level tree for
 * an IPickerViewData picker. Only the province level supplies a picker label, which is its name.
 */
package com.fenvofen.yatusydghsa.bemodel;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * @describe 省市区数据，供选择器使用
 */
public class BeaProvinceJson implements IPickerViewData {

    private String name;
    private List<CityBean> city;

    public List<CityBean> getCityList() {
        return city;
    }

    public String getName() {
        return name;
    }

    public void setCityList(List<CityBean> city) {
        this.city = city;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the name field unchanged, so a null name gives a null label.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }


    /**
     * Static nested, so it needs no enclosing province instance, and it implements no picker
     * interface.
     */
    public static class CityBean {
        /**
         * 市-名称-列表
         */
        private String name;
        /**
         * Area names as plain strings, the leaf level of the tree.
         */
        private List<String> area;

        public List<String> getArea() {
            return area;
        }

        public String getName() {
            return name;
        }

        public void setArea(List<String> area) {
            this.area = area;
        }

        public void setName(String name) {
            this.name = name;
        }

    }
}
