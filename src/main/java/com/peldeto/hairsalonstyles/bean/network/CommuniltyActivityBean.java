package com.peldeto.hairsalonstyles.bean.network;

/**
 * Holder of the community activity entry type.
 */
public class CommuniltyActivityBean {

    /**
     * One activity: names and descriptions in two languages, and its icon name (act0..act5).
     */
    public static class ActivityBean {
        private String name;
        private String namech;
        private String info;
        private String infoch;
        private String big;

        public String getName() {
            return name;
        }

        public String getNamech() {
            return namech;
        }

        public String getInfo() {
            return info;
        }

        public String getInfoch() {
            return infoch;
        }

        public String getBig() {
            return big;
        }
    }
}
