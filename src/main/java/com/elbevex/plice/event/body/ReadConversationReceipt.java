/*
 * Mutable holder pairing an IM identifier string with a type string. Both are set through the
 * constructor and can be replaced through setters, and neither value is checked or interpreted
 * here.
 */
package com.elbevex.plice.event.body;

public class ReadConversationReceipt {
    private String imIdentify;
    private String type;

    public ReadConversationReceipt(String imIdentify, String type) {
        this.imIdentify = imIdentify;
        this.type = type;
    }

    public String getImIdentify() {
        return imIdentify;
    }

    public void setImIdentify(String imIdentify) {
        this.imIdentify = imIdentify;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
