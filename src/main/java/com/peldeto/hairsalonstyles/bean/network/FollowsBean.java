package com.peldeto.hairsalonstyles.bean.network;

/**
 * A user's follow list; FollowBean is one followed or following user.
 */
public class FollowsBean extends BaseBean {

    public static class FollowBean {
        private String fanspid;
        private String name;
        private String nick;
        private String headurl;

        public String getFanspid() {
            return fanspid;
        }

        public String getName() {
            return name;
        }

        public String getNick() {
            return nick;
        }

        public String getHeadurl() {
            return headurl;
        }
    }
}
