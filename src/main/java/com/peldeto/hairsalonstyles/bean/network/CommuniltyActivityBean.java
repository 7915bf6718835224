package com.peldeto.hairsalonstyles.bean.network;

/**
 * The community's activity list; ActivityBean is one activity with English and Chinese texts and
 * the name of its bundled icon (act0..act8).
 */
public class CommuniltyActivityBean extends BaseBean {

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
