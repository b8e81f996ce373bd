/*
 * Holds a group chat's settings and member list, and is not a greenDAO entity. Only name and users
 * can be read back, while the other fields have setters only.
 */
package com.gtdev5.zgjt.bean;

import java.util.List;

/**
 * 群聊资料：名字、人数、免打扰、显示昵称、聊天背景和群成员
 */
public class GroupInfo {

    private String name;
    /**
     * Set on its own and never derived from users.size(); nothing here keeps the two in step.
     */
    private int people_num;
    private boolean mian_da_rao;
    private boolean is_show_name;
    private String chat_background_path;
    /**
     * Null until setUsers is called, and stored by reference, so later edits to the passed list
     * show here.
     */
    private List<GroupUserBean> users;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPeople_num(int people_num) {
        this.people_num = people_num;
    }

    public void setMian_da_rao(boolean mian_da_rao) {
        this.mian_da_rao = mian_da_rao;
    }

    public void setIs_show_name(boolean is_show_name) {
        this.is_show_name = is_show_name;
    }

    public void setChat_background_path(String chat_background_path) {
        this.chat_background_path = chat_background_path;
    }

    public List<GroupUserBean> getUsers() {
        return users;
    }

    public void setUsers(List<GroupUserBean> users) {
        this.users = users;
    }
}
