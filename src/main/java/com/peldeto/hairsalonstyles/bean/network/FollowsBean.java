/*
 * Read-only holder: FollowsBean has no members of its own, and FollowBean exposes four strings
 * through getters only; with no setters or constructor here, each field stays null unless
 * something outside the class fills it.
 */
package com.peldeto.hairsalonstyles.bean.network;

/**
 * Holder of the followed or following user type.
 */
public class FollowsBean {

    public static class FollowBean {
        private String headurl;
        private String name;
        private String nick;
        private String fanspid;

        public String getHeadurl() {
            return headurl;
        }

        public String getName() {
            return name;
        }

        public String getNick() {
            return nick;
        }

        public String getFanspid() {
            return fanspid;
        }
    }
}
