package com.elbevex.plice.module.bean;

/**
 * 禁毒巡检检查项
 */
public class DrugPatrolItemBean {

    private String optionContent; // 检查项内容
    private boolean selected; // 是否勾选

    public String getOptionContent() {
        return optionContent;
    }

    public boolean isSelected() {
        return selected;
    }
}
