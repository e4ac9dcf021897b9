/*
 * Stores the signed-in user's profile as a greenDAO entity, one field per USER column, with a
 * no-argument constructor and a getter and setter for each field. The all-field constructor takes
 * its arguments in column order, which is how UserDao.readEntity builds a User from a cursor.
 */
package com.elbevex.plice.db.entry;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 当前登录的用户
 */
@Entity
public class User {
    /**
     * A boxed Long, so null can mean not yet stored; on insert, UserDao writes SQLite's row id
     * back here.
     */
    @Id
    private Long id;
    /**
     * 登录token
     */
    private String key;
    private String pk;
    private String userType;
    /**
     * A primitive, so it is never null; it maps to the NOT NULL REGISTERED column as 1 or 0.
     */
    private boolean registered;
    private String nickname;
    private String avatar;
    private String phone;
    /**
     * 警号
     */
    private String no;

    public User(Long id, String key, String pk, String userType, boolean registered,
                String nickname, String avatar, String phone, String no) {
        this.id = id;
        this.key = key;
        this.pk = pk;
        this.userType = userType;
        this.registered = registered;
        this.nickname = nickname;
        this.avatar = avatar;
        this.phone = phone;
        this.no = no;
    }

    /**
     * Lets callers build a User field by field through the setters.
     */
    public User() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getKey() {
        return this.key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getPk() {
        return this.pk;
    }

    public void setPk(String pk) {
        this.pk = pk;
    }

    public String getUserType() {
        return this.userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    /**
     * Named getRegistered rather than isRegistered; UserDao calls it by this name.
     */
    public boolean getRegistered() {
        return this.registered;
    }

    public void setRegistered(boolean registered) {
        this.registered = registered;
    }

    public String getNickname() {
        return this.nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return this.avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getPhone() {
        return this.phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getNo() {
        return this.no;
    }

    public void setNo(String no) {
        this.no = no;
    }
}
