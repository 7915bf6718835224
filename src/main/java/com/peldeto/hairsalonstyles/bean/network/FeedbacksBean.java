/*
 * Holds a list of feedback entries. Each FeedbackBean is both a node in an expandable list and a
 * multi-item entry whose view type comes from setMultiType. Its content field stores a small JSON
 * object that setContent packs, and getContentInfo and getUpLoadImageUrl each read one value back
 * out of it. getParam builds the JSON request body for sending an entry, taking pubid from the
 * current user held by UserInfoInstance rather than from the bean.
 */
package com.peldeto.hairsalonstyles.bean.network;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.peldeto.hairsalonstyles.instance.UserInfoInstance;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedbacksBean {

    private List<FeedbackBean> list;

    public List<FeedbackBean> getList() {
        return list;
    }

    public void setList(List<FeedbackBean> list) {
        this.list = list;
    }

    public static class FeedbackBean extends BaseExpandNode implements MultiItemEntity  {
        private String pubid;
        private String userbid;
        private String casepid;
        private String tag;
        private String title;
        private String content;
        private int app;
        private String time;
        private int sex;
        private int age;
        private String name;
        private String headurl;
        private String type;
        /**
         * layoutType and level start at 0 and change only through setMultiType; layoutType is the
         * value that getItemType reports.
         */
        private int layoutType = 0;
        private int level = 0;
        private boolean isFeedback = false;

        public String getPubid() {
            return pubid;
        }

        public void setPubid(String pubid) {
            this.pubid = pubid;
        }

        public String getUserbid() {
            return userbid;
        }

        public void setUserbid(String userbid) {
            this.userbid = userbid;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getCasepid() {
            return casepid;
        }

        public void setCasepid(String casepid) {
            this.casepid = casepid;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setMultiType(int layoutType , int level) {
            this.layoutType = layoutType;
            this.level = level;
        }

        public boolean isFeedback() {
            return isFeedback;
        }

        public void setFeedback(boolean feedback) {
            isFeedback = feedback;
        }

        /**
         * Packs the three values into content as JSON text with keys Types, UpLoadImageUrl and
         * content_info. For example, ("1", "u.jpg", "hi") gives an object holding those three
         * strings. A null argument leaves its key out, because put with a null value removes the
         * key.
         */
        public void setContent(String type, String UpLoadImageUrl, String content_info) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("Types",type);
                jsonObject.put("UpLoadImageUrl",UpLoadImageUrl);
                jsonObject.put("content_info",content_info);
                // content is replaced only after all three puts succeed, so on a JSONException the
                // old content stays as it was.
                this.content = jsonObject.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        public String getContentInfo(){
            String contentInfo = null;
            if (content != null) {
                // When the text does not contain content_info, this returns null without parsing.
                // Otherwise null is also returned if the text is not valid JSON or lacks that key,
                // since the exception is caught. With the setContent example above, the result is
                // "hi".
                if (content.indexOf("content_info") >=0) {
                    try {
                        contentInfo = new JSONObject(content).getString("content_info");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            return contentInfo;
        }

        public String getUpLoadImageUrl(){
            String contentInfo = null;
            if (content != null) {
                // Works the same way as getContentInfo, looking up UpLoadImageUrl instead. It
                // returns null when content is null, does not contain the key, or is not valid
                // JSON.
                if (content.indexOf("UpLoadImageUrl") >=0) {
                    try {
                        contentInfo = new JSONObject(content).getString("UpLoadImageUrl");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            return contentInfo;
        }


        @Override
        public List<BaseNode> getChildNode() {
            // Returns null for child nodes, so this node carries no children to expand.
            return null;
        }



        public JSONObject getParam() {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject();
                // pubid is taken from the current user through UserInfoInstance, not from the
                // pubid field, and title is always sent as a single space.
                jsonObject.put("pubid", UserInfoInstance.getInstance().getUserId());
                jsonObject.put("type", type);
                jsonObject.put("casepid", casepid);
                jsonObject.put("tag", tag);
                jsonObject.put("title", " ");
                // content is sent as the packed JSON text, nested as a string value rather than as
                // an object. A null type, casepid or tag leaves that key out of the body, because
                // put with null removes the key.
                jsonObject.put("content", getContent());
            } catch (JSONException e) {
                e.printStackTrace();
                // If any put fails, callers get null instead of a partly filled object.
                return null;
            }
            return jsonObject;
        }



        public int getApp() {
            return app;
        }

        public void setApp(int app) {
            this.app = app;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getHeadurl() {
            return headurl;
        }

        public void setHeadurl(String headurl) {
            this.headurl = headurl;
        }

        @Override
        public int getItemType() {
            // The view type is layoutType, which stays 0 until setMultiType changes it.
            return layoutType;
        }

        @Override
        public String toString() {
            return "FeedbackBean{" +
                    "pubid='" + pubid + '\'' +
                    ", casepid='" + casepid + '\'' +
                    ", tag='" + tag + '\'' +
                    ", content='" + content + '\'' +
                    '}';
        }
    }
}
