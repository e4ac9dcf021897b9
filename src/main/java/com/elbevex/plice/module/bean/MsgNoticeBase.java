/*
 * Read-only Gson models for the notice list; noticeList is null when its key is missing.
 */
package com.elbevex.plice.module.bean;

import java.util.List;

/**
 * 消息通知列表
 */
public class MsgNoticeBase {

    private List<MsgNoticeBean> noticeList; // 消息列表

    public List<MsgNoticeBean> getNoticeList() {
        return noticeList;
    }

    public static class MsgNoticeBean {

        /**
         * A missing msgType stays at the int default 0, the enterprise-invitation value.
         */
        private int msgType; // 0 企业邀请, 1 通知通报, 其他 系统通知
        private String createTime;
        private String content;
        private String subtitle;
        private String relationId; // 关联id（企业邀请时用于 personal/notice/invite）

        public int getMsgType() {
            return msgType;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getContent() {
            return content;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getRelationId() {
            return relationId;
        }
    }
}
